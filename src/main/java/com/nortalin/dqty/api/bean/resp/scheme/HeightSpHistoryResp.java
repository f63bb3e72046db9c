package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 点赞历史; the reply carries only what BaseResp defines.
 */
public class HeightSpHistoryResp extends BaseResp {
}
