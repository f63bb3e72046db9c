package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 历史交锋; the reply carries only what BaseResp defines.
 */
public class MatchHistoryFightResp extends BaseResp {
}
