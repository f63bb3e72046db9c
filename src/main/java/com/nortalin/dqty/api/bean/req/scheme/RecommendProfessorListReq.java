/*
 * A paged request that adds one random number field, stored and returned exactly as given.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BasePageReq;

public class RecommendProfessorListReq extends BasePageReq {
	@ApiModelProperty("随机数")
	private int randNumber;

	public int getRandNumber() {
		return randNumber;
	}

	public void setRandNumber(int randNumber) {
		this.randNumber = randNumber;
	}
}
