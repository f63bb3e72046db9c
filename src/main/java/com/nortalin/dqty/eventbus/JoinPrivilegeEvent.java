/*
 * Event pairing a JoinActResp with a PrivilegeValueBean; both fields start null.
 */
package com.nortalin.dqty.eventbus;

import com.nortalin.dqty.api.bean.resp.JoinActResp;
import com.nortalin.dqty.api.bean.resp.user.PrivilegeValueBean;

public class JoinPrivilegeEvent {
    public JoinActResp joinAct;
    public PrivilegeValueBean privilege;
}
