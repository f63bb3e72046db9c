package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 球员伤停词条; the reply carries only what BaseResp defines.
 */
public class MatchTeamInfoResp extends BaseResp {
}
