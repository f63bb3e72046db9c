/*
 * A paged request for one expert's schemes, optionally limited to a scheme category.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;

public class ProfessorSchemeListReq extends BasePageReq {
	@ApiModelProperty("专家id")
	private String professorId;
	/**
	 * 0-串关 1-单场 null-不限
	 */
	@ApiModelProperty("方案大类别 0-串关 1-单场 null-不限")
	private Integer schemeCategory;

	public String getProfessorId() {
		return professorId;
	}

	/**
	 * Returns null when no category was set, which the field's comments treat as no limit.
	 */
	public Integer getSchemeCategory() {
		return schemeCategory;
	}

	public void setProfessorId(String professorId) {
		this.professorId = professorId;
	}

	public void setSchemeCategory(Integer schemeCategory) {
		this.schemeCategory = schemeCategory;
	}

}
