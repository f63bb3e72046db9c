package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 微信绑定手机号; carries only what BaseReq defines.
 */
public class WeiXinBindPhoneReq extends BaseReq {
}
