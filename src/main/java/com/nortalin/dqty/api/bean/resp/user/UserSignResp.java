package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 签到; the reply carries only what BaseResp defines.
 */
public class UserSignResp extends BaseResp {
}
