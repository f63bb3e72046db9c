package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 数据推荐模型; the reply carries only what BaseResp defines.
 */
public class MatchModelListResp extends BaseResp {
}
