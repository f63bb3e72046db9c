/*
 * An empty request type that carries only what BaseReq defines.
 */
package com.nortalin.dqty.api.bean.req.order;

import com.nortalin.dqty.api.bean.BaseReq;

public class NofityChargeResultReq extends BaseReq{
}
