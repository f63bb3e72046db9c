package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 验证码; the reply carries only what BaseResp defines.
 */
public class UserValidCodeResp extends BaseResp {
}
