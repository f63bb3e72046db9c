/*
 * Requests a match's common data, keyed by match id and optionally by the requesting user.
 */
package com.nortalin.dqty.api.bean.req.predictor;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotEmpty;

public class PreCommonDataReq extends BaseReq{
    /**
     * The required key is marked NotEmpty; userId has no such mark.
     */
    @ApiModelProperty("比赛id")
    @NotEmpty
    private String matchId;
	@ApiModelProperty("用户id")
	private String userId;

    public String getMatchId() {
        return matchId;
    }
	/**
	 * Overrides BaseReq, so the user id lives in this class's own field.
	 */
	@Override
	public String getUserId() {
		return userId;
	}

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
