/*
 * Invitation-record response that extends BaseResp. It carries the inviter's two money amounts as
 * BigDecimal, an avatar prefix string, one page of UserRecommedLogBean entries and a total count.
 * Each field is set separately.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.user.UserRecommedLogBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 邀请记录返回
 *
 */
public class GetUserRecommedLogListResp extends BaseResp{

	@ApiModelProperty("邀请者的现金红包")
	private BigDecimal redMoney;
	
	@ApiModelProperty("邀请者的抵扣金")
	private BigDecimal deductionMoney;
	
	@ApiModelProperty("用户头像前缀")
	private String picPrefix;
	
	@ApiModelProperty("邀请记录列表")
	private List<UserRecommedLogBean> logList;
	
	@ApiModelProperty("总条数")
	private int total;

	public BigDecimal getDeductionMoney() {
		return deductionMoney;
	}

	public List<UserRecommedLogBean> getLogList() {
		return logList;
	}

	public String getPicPrefix() {
		return picPrefix;
	}

	public BigDecimal getRedMoney() {
		return redMoney;
	}

	public int getTotal() {
		return total;
	}

	public void setDeductionMoney(BigDecimal deductionMoney) {
		this.deductionMoney = deductionMoney;
	}

	public void setLogList(List<UserRecommedLogBean> logList) {
		this.logList = logList;
	}

	public void setPicPrefix(String picPrefix) {
		this.picPrefix = picPrefix;
	}

	public void setRedMoney(BigDecimal redMoney) {
		this.redMoney = redMoney;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	
}
