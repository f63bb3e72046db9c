package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 实时比赛; the reply carries only what BaseResp defines.
 */
public class MatchDetailOutsResp extends BaseResp {
}
