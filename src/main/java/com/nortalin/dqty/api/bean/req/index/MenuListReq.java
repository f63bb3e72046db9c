/*
 * Paged menu list request that adds no fields of its own to BasePageReq.
 */
package com.nortalin.dqty.api.bean.req.index;

import com.nortalin.dqty.api.bean.BasePageReq;

public class MenuListReq extends BasePageReq {
}
