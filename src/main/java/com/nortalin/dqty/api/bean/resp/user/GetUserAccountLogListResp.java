/*
 * Combines a user's account figures with one page of account log entries in a response that
 * extends BaseResp. Three money amounts are BigDecimal, the free scheme-view count is a nullable
 * Integer, and the log list comes with a total row count. Each field is filled through its own
 * setter, with no cross-checks.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.user.UserAccountLogBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 用户账户记录
 *
 */
public class GetUserAccountLogListResp extends BaseResp{

	@ApiModelProperty("账户现金红包")
	private BigDecimal redMoney;
	
	@ApiModelProperty("账户抵扣金")
	private BigDecimal deductionMoney;
	
	@ApiModelProperty("账户余额")
	private BigDecimal balance;
	
	@ApiModelProperty("免费查看方案次数")
	private Integer freeSchemeCount;
	
	@ApiModelProperty("账户流水记录")
	private List<UserAccountLogBean> logList;

	/**
	 * Primitive int that defaults to 0. It is set apart from logList, so it can exceed the list
	 * size when the list holds only one page.
	 */
	@ApiModelProperty("记录总条数")
	private int total;

	
	public BigDecimal getBalance() {
		return balance;
	}

	public BigDecimal getDeductionMoney() {
		return deductionMoney;
	}

	public Integer getFreeSchemeCount() {
		return freeSchemeCount;
	}

	public List<UserAccountLogBean> getLogList() {
		return logList;
	}

	public BigDecimal getRedMoney() {
		return redMoney;
	}

	public int getTotal() {
		return total;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public void setDeductionMoney(BigDecimal deductionMoney) {
		this.deductionMoney = deductionMoney;
	}

	public void setFreeSchemeCount(Integer freeSchemeCount) {
		this.freeSchemeCount = freeSchemeCount;
	}

	public void setLogList(List<UserAccountLogBean> logList) {
		this.logList = logList;
	}

	public void setRedMoney(BigDecimal redMoney) {
		this.redMoney = redMoney;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	
	
}
