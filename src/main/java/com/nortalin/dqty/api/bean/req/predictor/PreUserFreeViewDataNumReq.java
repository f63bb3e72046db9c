package com.nortalin.dqty.api.bean.req.predictor;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 免费查看数据天数查询; carries only what BaseReq defines.
 */
public class PreUserFreeViewDataNumReq extends BaseReq {
}
