/*
 * A paged query for the schemes of one required match, optionally narrowed by scheme category and
 * by a list of type codes.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.NotEmpty;

import java.util.ArrayList;

public class MatchSchemeReq extends BasePageReq {
	@ApiModelProperty("比赛Id")
	@NotEmpty
	private String matchId;

	/**
	 * Left null when omitted, so no category limit is sent.
	 */
	@ApiModelProperty("方案大类别 0串关  1 单场  null-不限")
	private Integer schemeCategory;

	/**
	 * Declared as ArrayList rather than List, so the setter needs that concrete type. The field
	 * stays null when no type list is given.
	 */
	private ArrayList<Integer> typeList;

	public String getMatchId() {
		return matchId;
	}

	public Integer getSchemeCategory() {
		return schemeCategory;
	}

	public ArrayList<Integer> getTypeList() {
		return typeList;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public void setSchemeCategory(Integer schemeCategory) {
		this.schemeCategory = schemeCategory;
	}

	public void setTypeList(ArrayList<Integer> typeList) {
		this.typeList = typeList;
	}

}
