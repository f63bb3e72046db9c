package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 赔付率分析; the reply carries only what BaseResp defines.
 */
public class PreMatchOddsResp extends BaseResp {
}
