package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 玩法总览; the reply carries only what BaseResp defines.
 */
public class BetDistributionResp extends BaseResp {
}
