/*
 * Names one match and a play type for a Kelly index lookup. Unlike the paged requests, it extends
 * BaseReq directly.
 */
package com.nortalin.dqty.api.bean.req.predictor;

import com.nortalin.dqty.api.bean.BaseReq;

/**凯利指数
 * @Title: PreMatchKellyIndexReq.java 
 * @Package com.nortalin.dqty.api.bean.req.predictor 
 */
public class PreMatchKellyIndexReq extends BaseReq{
	/**比赛id*/
	private String matchId;
	/**玩法类型*/
	private int type;

	public String getMatchId() {
		return matchId;
	}

	/**
	 * Defaults to 0 when unset.
	 */
	public int getType() {
		return type;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public void setType(int type) {
		this.type = type;
	}


}
