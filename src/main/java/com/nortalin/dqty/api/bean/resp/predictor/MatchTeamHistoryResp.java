package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 两队历史交锋; the reply carries only what BaseResp defines.
 */
public class MatchTeamHistoryResp extends BaseResp {
}
