/*
 * Requests an expert's details and also records which entry point the request came from.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class ProfessorDetailReq extends BaseReq {

	@ApiModelProperty("专家id")
	private String professorId;
	/**
	 * An omitted source reads as 0, which the annotation lists as the first source rather than as
	 * other entry points.
	 */
	@ApiModelProperty("请求来源 0-串关 1-单场 2-其他入口")
	private int reqSource;

	public String getProfessorId() {
		return professorId;
	}

	public int getReqSource() {
		return reqSource;
	}

	public void setProfessorId(String professorId) {
		this.professorId = professorId;
	}

	public void setReqSource(int reqSource) {
		this.reqSource = reqSource;
	}

}
