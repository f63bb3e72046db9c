/*
 * A paged request for one expert's recommended schemes. The expert id is required, and a list of
 * type codes is optional.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.NotEmpty;

import java.util.ArrayList;

/**查询专家推荐竞彩方案列表
 * @Title: ProfessRecommendSchemeListReq.java 
 * @Package com.nortalin.dqty.api.bean.req.scheme 
 */
public class ProfessRecommendSchemeListReq extends BasePageReq {
	@ApiModelProperty("专家id")
    @NotEmpty
	private String professorId;

	/**
	 * A concrete ArrayList type, left null when the caller sends no types.
	 */
	private ArrayList<Integer> typeList;

	public String getProfessorId() {
		return professorId;
	}

	public ArrayList<Integer> getTypeList() {
		return typeList;
	}

	public void setProfessorId(String professorId) {
		this.professorId = professorId;
	}

	public void setTypeList(ArrayList<Integer> typeList) {
		this.typeList = typeList;
	}

}
