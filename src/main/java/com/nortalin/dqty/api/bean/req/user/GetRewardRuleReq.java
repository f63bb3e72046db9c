package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 邀请奖励规则; the user id comes from BaseReq.
 */
public class GetRewardRuleReq extends BaseReq {
}
