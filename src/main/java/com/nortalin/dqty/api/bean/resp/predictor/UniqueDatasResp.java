package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 独家指数; the reply carries only what BaseResp defines.
 */
public class UniqueDatasResp extends BaseResp {
}
