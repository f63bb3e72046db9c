/*
 * Requests one scheme's details as seen by a given user; both ids are marked NotEmpty.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotEmpty;

/**方案详情
 * @Title: ProfessSchemeDetailReq.java 
 * @Package com.nortalin.dqty.api.bean.req.scheme 
 */
public class ProfessSchemeDetailReq extends BaseReq {
	@ApiModelProperty("方案id")
    @NotEmpty
	private String schemeId;
	@ApiModelProperty("用户id")
    @NotEmpty
	private String userId;

	public String getSchemeId() {
		return schemeId;
	}
	/**
	 * Overrides the BaseReq accessors, so the required user id is stored in this class's own
	 * field.
	 */
	@Override
	public String getUserId() {
		return userId;
	}

	public void setSchemeId(String schemeId) {
		this.schemeId = schemeId;
	}
	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
