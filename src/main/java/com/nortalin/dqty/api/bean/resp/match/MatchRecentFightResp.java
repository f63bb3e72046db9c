package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 最近战绩; the reply carries only what BaseResp defines.
 */
public class MatchRecentFightResp extends BaseResp {
}
