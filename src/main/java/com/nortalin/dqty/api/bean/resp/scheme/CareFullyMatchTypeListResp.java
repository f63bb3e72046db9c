package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 关注排名类型; the reply carries only what BaseResp defines.
 */
public class CareFullyMatchTypeListResp extends BaseResp {
}
