package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 强弱队伍; the reply carries only what BaseResp defines.
 */
public class MatchStrongAndWeekResp extends BaseResp {
}
