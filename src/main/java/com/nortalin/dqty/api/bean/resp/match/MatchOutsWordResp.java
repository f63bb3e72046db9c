package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 文字直播; the reply carries only what BaseResp defines.
 */
public class MatchOutsWordResp extends BaseResp {
}
