/*
 * Pairs an income amount, kept as BigDecimal so it stays an exact decimal, with a time held as
 * unparsed text.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.BaseEntity;

import java.math.BigDecimal;

public class Income extends BaseEntity{
	
    private BigDecimal income;
    private String time;
	public BigDecimal getIncome() {
		return income;
	}
	public String getTime() {
		return time;
	}
	public void setIncome(BigDecimal income) {
		this.income = income;
	}
	public void setTime(String time) {
		this.time = time;
	}

}
