package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 联赛让球统计; the reply carries only what BaseResp defines.
 */
public class MatchLeagueHandicapResp extends BaseResp {
}
