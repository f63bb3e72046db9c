package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 停赛列表; the reply carries only what BaseResp defines.
 */
public class MatchLayOffListResp extends BaseResp {
}
