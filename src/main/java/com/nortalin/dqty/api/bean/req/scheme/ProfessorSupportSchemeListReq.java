/*
 * A paged request for a user's scheme list of one scheme type, with an optional query date string.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.NotEmpty;
import com.nortalin.dqty.api.bean.NotNull;

/**专家大盘方案列表
 * @Title: ProfessorSupportSchemeListReq.java 
 * @Package com.nortalin.dqty.api.bean.req.scheme 
 */
public class ProfessorSupportSchemeListReq extends BasePageReq {

	@ApiModelProperty("用户id")
	@NotEmpty
	private String userId;

	/**
	 * Boxed and marked NotNull, so a missing type shows up as null rather than as a default 0.
	 */
	@ApiModelProperty("方案类型 1普通方案（高命中）2 马丁计划方案（高收益）3-高赔方案 8-亚指方案")
	@NotNull
	private Integer schemeType;


	/**
	 * Kept as a raw string with no annotation; no date format is parsed or checked here.
	 */
	private String queryDate;

	public String getQueryDate() {
		return queryDate;
	}

	public Integer getSchemeType() {
		return schemeType;
	}

	@Override
	public String getUserId() {
		return userId;
	}

	public void setQueryDate(String queryDate) {
		this.queryDate = queryDate;
	}

	public void setSchemeType(Integer schemeType) {
		this.schemeType = schemeType;
	}

	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
