package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 消息推送设置; the reply carries only what BaseResp defines.
 */
public class UserPushSettingsResp extends BaseResp {
}
