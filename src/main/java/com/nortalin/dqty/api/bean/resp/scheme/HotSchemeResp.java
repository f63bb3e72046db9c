package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 今日热点; the reply carries only what BaseResp defines.
 */
public class HotSchemeResp extends BaseResp {
}
