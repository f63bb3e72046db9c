package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 数据相似率; the reply carries only what BaseResp defines.
 */
public class MatchSameRuleResp extends BaseResp {
}
