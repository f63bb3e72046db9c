package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 各公司赔率查询; carries only what BaseReq defines.
 */
public class MatchOddsSBReq extends BaseReq {
}
