package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 保存赛程结果; the reply carries only what BaseResp defines.
 */
public class AddMySchemeResp extends BaseResp {
}
