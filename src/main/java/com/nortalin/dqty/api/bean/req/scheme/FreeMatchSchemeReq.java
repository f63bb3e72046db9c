package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.BasePageReq;

/**免费方案（竞彩方案）列表
 * @Title: FreeMatchSchemeReq.java 
 * @Package com.nortalin.dqty.api.bean.req.scheme 
 */
public class FreeMatchSchemeReq extends BasePageReq {
}
