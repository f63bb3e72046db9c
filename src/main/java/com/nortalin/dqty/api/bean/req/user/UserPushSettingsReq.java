package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 消息推送设置; carries only what BaseReq defines.
 */
public class UserPushSettingsReq extends BaseReq {
}
