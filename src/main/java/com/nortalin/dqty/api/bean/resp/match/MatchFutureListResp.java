package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 未来比赛; the reply carries only what BaseResp defines.
 */
public class MatchFutureListResp extends BaseResp {
}
