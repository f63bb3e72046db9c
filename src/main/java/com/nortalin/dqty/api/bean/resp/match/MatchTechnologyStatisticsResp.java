package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 技术统计; the reply carries only what BaseResp defines.
 */
public class MatchTechnologyStatisticsResp extends BaseResp {
}
