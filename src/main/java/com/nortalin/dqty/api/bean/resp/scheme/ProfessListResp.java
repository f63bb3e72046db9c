package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 专家列表; the reply carries only what BaseResp defines.
 */
public class ProfessListResp extends BaseResp {
}
