/*
 * A paged request for profit records, filtered by one expert id, with paging from BasePageReq.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;

public class ProfessPlanProfitListReq extends BasePageReq {
	@ApiModelProperty("马丁计划专家id")
	private String professorId;

	public String getProfessorId() {
		return professorId;
	}

	public void setProfessorId(String professorId) {
		this.professorId = professorId;
	}
}
