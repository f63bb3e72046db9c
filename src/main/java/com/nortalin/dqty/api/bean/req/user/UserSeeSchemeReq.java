package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.BasePageReq;

/**
 * One page of the schemes the user has bought; user id and paging come from BasePageReq.
 */
public class UserSeeSchemeReq extends BasePageReq {
}
