/*
 * A batch request that follows or unfollows several experts at once, applying one status to every
 * id in the list.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.alibaba.fastjson.annotation.JSONField;
import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

import java.util.List;

/**批量关注专家
 * @Title: ProfessorFollowOrCancelReq.java 
 * @Package com.nortalin.dqty.api.bean.req.scheme 
 */
public class ProfessorFollowOrCancelReq extends BaseReq {

	/**
	 * @Fields professorIds 专家id列表
	 */
	@ApiModelProperty("专家id列表")
	private List<String> professorIds;
	@ApiModelProperty("状态 0-取消关注 1-关注")
	private int status;

	public List<String> getProfessorIds() {
		return professorIds;
	}

	/**
	 * The getter uses an is prefix on an int, so this annotation pins the fastjson property name
	 * to status to match setStatus. An unset status is 0, which is listed as cancel.
	 */
	@JSONField(name = "status")
	public int isStatus() {
		return this.status;
	}

	public void setProfessorIds(List<String> professorIds) {
		this.professorIds = professorIds;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
