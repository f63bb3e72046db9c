package com.nortalin.dqty.api.bean.req.match;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 数据推荐模型查询; carries only what BaseReq defines.
 */
public class MatchModelListReq extends BaseReq {
}
