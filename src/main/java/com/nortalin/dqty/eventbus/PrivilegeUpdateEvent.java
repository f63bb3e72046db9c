/*
 * Event carrying a PrivilegeValueBean together with a message string, both null initially.
 */
package com.nortalin.dqty.eventbus;

import com.nortalin.dqty.api.bean.resp.user.PrivilegeValueBean;

public class PrivilegeUpdateEvent {
    public PrivilegeValueBean privilege;
    public String message;
}
