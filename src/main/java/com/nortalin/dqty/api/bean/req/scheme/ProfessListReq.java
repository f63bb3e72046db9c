/*
 * A paged request that adds nothing to BasePageReq.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.BasePageReq;

public class ProfessListReq extends BasePageReq {

}
