package com.nortalin.dqty.api.bean.commonBean.user;

import com.nortalin.dqty.api.bean.BasePageReq;

/**
 * Request of the schemes a user has bought, one page at a time.
 */
public class GetUserSeeSchemeListReq extends BasePageReq {
}
