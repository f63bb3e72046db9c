package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 模型浏览权限; the reply carries only what BaseResp defines.
 */
public class UserModelPrivilegeResp extends BaseResp {
}
