package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 实时比赛与文字直播查询; carries only what BaseReq defines.
 */
public class MatchOutsWordReq extends BaseReq {
}
