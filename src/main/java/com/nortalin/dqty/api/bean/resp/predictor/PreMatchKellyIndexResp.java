package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 凯利指数; the reply carries only what BaseResp defines.
 */
public class PreMatchKellyIndexResp extends BaseResp {
}
