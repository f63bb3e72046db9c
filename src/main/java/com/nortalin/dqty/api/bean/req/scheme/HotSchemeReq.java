/*
 * An empty request type that carries only the fields BaseReq defines.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.BaseReq;

public class HotSchemeReq extends BaseReq {
}
