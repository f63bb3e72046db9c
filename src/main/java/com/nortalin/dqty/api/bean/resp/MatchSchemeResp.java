package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 赛事方案; the reply carries only what BaseResp defines.
 */
public class MatchSchemeResp extends BaseResp {
}
