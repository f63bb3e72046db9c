package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.BaseReq;

/**马丁计划方案 选择的竞彩方案
 * @Title: ProfessPlanPersonalAssistantReq.java 
 * @Package com.nortalin.dqty.api.bean.req.scheme 
 */
public class ProfessPlanPersonalAssistantReq extends BaseReq{

}
