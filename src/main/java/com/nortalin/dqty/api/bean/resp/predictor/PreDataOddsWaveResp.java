package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 欧指波动; the reply carries only what BaseResp defines.
 */
public class PreDataOddsWaveResp extends BaseResp {
}
