package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 可点赞; the reply carries only what BaseResp defines.
 */
public class HeightSpResp extends BaseResp {
}
