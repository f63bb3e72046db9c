package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 签到; carries only what BaseReq defines.
 */
public class UserSignReq extends BaseReq {
}
