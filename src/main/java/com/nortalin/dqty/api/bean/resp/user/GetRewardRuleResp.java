/*
 * Returns a single accumulated reward amount as a BigDecimal on top of BaseResp; the value is null
 * until setTotalRewardMoney is called.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

import java.math.BigDecimal;

public class GetRewardRuleResp extends BaseResp{

	@ApiModelProperty("累计奖励金额")
	private BigDecimal totalRewardMoney;

	public BigDecimal getTotalRewardMoney() {
		return totalRewardMoney;
	}

	public void setTotalRewardMoney(BigDecimal totalRewardMoney) {
		this.totalRewardMoney = totalRewardMoney;
	}
	
}
