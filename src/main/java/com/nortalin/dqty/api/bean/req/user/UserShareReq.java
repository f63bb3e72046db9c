package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 分享中心; carries only what BaseReq defines.
 */
public class UserShareReq extends BaseReq {
}
