/*
 * A paged query that names one match and an odds type, with the paging fields inherited from
 * BasePageReq.
 */
package com.nortalin.dqty.api.bean.req.predictor;

import com.nortalin.dqty.api.bean.BasePageReq;

/**某赛事某赔率相同赔率的预测家列表
 * @Title: MatchSameOddsReq.java
 * @Package com.nortalin.dqty.api.bean.req.predictor
 */
public class MatchSameOddsReq extends BasePageReq {
	/**比赛id*/
	private String matchId;
	/**赔率类型*/
	private int type;

	public String getMatchId() {
		return matchId;
	}

	/**
	 * An unset type reads as 0, because the field is a primitive int.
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
