package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.BasePageReq;

/**
 * One page of the user's VIP purchase records.
 */
public class GetUserAccountLogListReq extends BasePageReq {
}
