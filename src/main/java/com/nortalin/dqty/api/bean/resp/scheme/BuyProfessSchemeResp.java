package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.BaseResp;

/**
 * 购买专家方案; the reply carries only what BaseResp defines.
 */
public class BuyProfessSchemeResp extends BaseResp {
}
