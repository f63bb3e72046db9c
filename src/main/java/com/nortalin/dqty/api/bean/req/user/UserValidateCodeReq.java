package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 验证码; carries only what BaseReq defines.
 */
public class UserValidateCodeReq extends BaseReq {
}
