package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 绑定手机号结果; the reply carries only what BaseResp defines.
 */
public class WeiXinBindPhoneResp extends BaseResp {
}
