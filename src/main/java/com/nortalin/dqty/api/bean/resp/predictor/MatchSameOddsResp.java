package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 欧指赔率相近率; the reply carries only what BaseResp defines.
 */
public class MatchSameOddsResp extends BaseResp {
}
