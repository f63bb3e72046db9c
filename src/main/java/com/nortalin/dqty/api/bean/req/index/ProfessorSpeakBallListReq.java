package com.nortalin.dqty.api.bean.req.index;

import com.nortalin.dqty.api.bean.BasePageReq;

/**
 * 专家说球列表, one page; the user id and paging come from BasePageReq.
 */
public class ProfessorSpeakBallListReq extends BasePageReq {
}
