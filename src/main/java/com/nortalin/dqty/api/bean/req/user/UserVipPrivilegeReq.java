package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 用户VIP特权; carries only what BaseReq defines.
 */
public class UserVipPrivilegeReq extends BaseReq {
}
