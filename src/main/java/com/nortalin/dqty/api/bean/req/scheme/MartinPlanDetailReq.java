/*
 * Requests one plan's details, keyed by plan id and the current user.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

/**马丁计划详情
 * @Title: MartinPlanDetailReq.java
 * @Package com.nortalin.dqty.api.bean.req.scheme
 */
public class MartinPlanDetailReq extends BaseReq{
	@ApiModelProperty("计划ID")
	private String planId;
	@ApiModelProperty("当前用户ID")
	private String userId;


	public String getPlanId() {
		return planId;
	}

	/**
	 * Overrides the BaseReq accessors, so the user id is kept in this class's own field.
	 */
	@Override
	public String getUserId() {
		return userId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
