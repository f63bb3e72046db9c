package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 信息全方位; the reply carries only what BaseResp defines.
 */
public class MatchOmnibearingResp extends BaseResp {
}
