package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * @desc 大数据预测胜平负
 */
public class MatchBigDataPredictReq extends BaseReq {
}
