/*
 * A paged request that carries one expert id alongside the inherited paging fields; the id is the
 * only field it adds.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;

/**获用户已购专家竞彩方案列表
 * @Title: ProfessorSchemeWithUserReq.java 
 * @Package com.nortalin.dqty.api.bean.req.scheme 
 */
public class ProfessorSchemeWithUserReq extends BasePageReq {

	@ApiModelProperty("专家id")
	private String professorId;

	public String getProfessorId() {
		return professorId;
	}

	public void setProfessorId(String professorId) {
		this.professorId = professorId;
	}

}
