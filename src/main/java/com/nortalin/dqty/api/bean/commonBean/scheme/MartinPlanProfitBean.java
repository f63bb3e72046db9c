/*
 * Summarises one user's plan profit for display: user id, nickname and avatar, plan id and name,
 * run count, total staked, total profit or loss, and a profit rate. Every field is set and read
 * independently. The bean performs no arithmetic.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

import java.math.BigDecimal;

public class MartinPlanProfitBean extends BaseEntity {
	@ApiModelProperty("用户头像地址")
	private String     headPicUrl;
	/**
	 * incomeRate is stored as given and not derived here. Changing totalMoney or totalIncome
	 * through their setters leaves it unchanged, so the three can disagree unless the caller sets
	 * them together.
	 */
	@ApiModelProperty("盈利率 总投入金额/总盈亏金额")
	private BigDecimal incomeRate;
	@ApiModelProperty("用户名")
	private String     nickName;
	@ApiModelProperty("马丁计划ID")
	private String     planId;
	@ApiModelProperty("马丁计划名称")
	private String     planName;
	/**
	 * Integer, so an unset count reads null, and unboxing it throws NullPointerException.
	 */
	@ApiModelProperty("总次数")
	private Integer    totalCount;
	@ApiModelProperty("总体盈亏金额")
	private BigDecimal totalIncome;
	@ApiModelProperty("总投入金额")
	private BigDecimal totalMoney;
	@ApiModelProperty("用户ID")
	private String     userId;
	
	public String getHeadPicUrl() {
		return headPicUrl;
	}
	public BigDecimal getIncomeRate() {
		return incomeRate;
	}
	public String getNickName() {
		return nickName;
	}
	public String getPlanId() {
		return planId;
	}
	public String getPlanName() {
		return planName;
	}
	public Integer getTotalCount() {
		return totalCount;
	}
	public BigDecimal getTotalIncome() {
		return totalIncome;
	}
	public BigDecimal getTotalMoney() {
		return totalMoney;
	}
	public String getUserId() {
		return userId;
	}
	public void setHeadPicUrl(String headPicUrl) {
		this.headPicUrl = headPicUrl;
	}
	public void setIncomeRate(BigDecimal incomeRate) {
		this.incomeRate = incomeRate;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPlanId(String planId) {
		this.planId = planId;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}
	public void setTotalIncome(BigDecimal totalIncome) {
		this.totalIncome = totalIncome;
	}
	public void setTotalMoney(BigDecimal totalMoney) {
		this.totalMoney = totalMoney;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
}
