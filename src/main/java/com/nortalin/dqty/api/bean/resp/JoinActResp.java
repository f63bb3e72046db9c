package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 参加活动结果; the reply carries only what BaseResp defines.
 */
public class JoinActResp extends BaseResp {
}
