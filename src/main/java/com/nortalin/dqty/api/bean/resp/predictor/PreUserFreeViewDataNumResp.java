package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 免费查看数据天数; the reply carries only what BaseResp defines.
 */
public class PreUserFreeViewDataNumResp extends BaseResp {
}
