package com.nortalin.dqty.api.bean.req.index;

import com.nortalin.dqty.api.bean.BaseReq;

/**
 * 专家说球列表; the user id comes from BaseReq.
 */
public class ProfessorSpeakBallListReq extends BaseReq {
}
