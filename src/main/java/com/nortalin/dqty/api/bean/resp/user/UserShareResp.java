package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 分享中心; the reply carries only what BaseResp defines.
 */
public class UserShareResp extends BaseResp {
}
