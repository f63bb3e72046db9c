/*
 * A paged request that chooses which ranking list to read by topType.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;

/**专家排行榜专家列表
 * @Title: ProfessorTopInfoReq.java 
 * @Package com.nortalin.dqty.api.bean.req.scheme 
 */
public class ProfessorTopInfoReq extends BasePageReq {

	/**
	 * A primitive int, so an omitted type reads as 0, the first listed ranking.
	 */
	@ApiModelProperty(value = "排行榜类型（0-顶部排行榜 1-大神榜 2-转运榜）")
	private int topType;

	public int getTopType() {
		return topType;
	}

	public void setTopType(int topType) {
		this.topType = topType;
	}

}
