package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 冷门预测; the reply carries only what BaseResp defines.
 */
public class DarkhorseDataResp extends BaseResp {
}
