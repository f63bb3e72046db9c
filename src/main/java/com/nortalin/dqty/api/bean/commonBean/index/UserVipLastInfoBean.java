/*
 * Mutable holder for a user's current membership state: last purchase length and price, remaining
 * days and money, expiry time, membership id and level. The numeric fields are primitives, so
 * absent values read as 0 or 0.0 and can't be told apart from a real zero.
 */
package com.nortalin.dqty.api.bean.commonBean.index;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

public class UserVipLastInfoBean extends BaseEntity {
	@ApiModelProperty(value = "上次购买时长")
	private int beforeMonth;
	@ApiModelProperty(value = "之前购买价格")
	private double beforePrice;
	@ApiModelProperty(value = "剩余天数")
	private int lastDay;
	/**
	 * lastMoney and lastDay are stored as given; this class does not derive either from
	 * beforeMonth, beforePrice or totalInvalidTime.
	 */
	@ApiModelProperty(value = "剩余金额")
	private double lastMoney;
	@ApiModelProperty(value = "会员到期时间")
	private String totalInvalidTime;
	@ApiModelProperty(value = "会员id")
	private String vipId;
	@ApiModelProperty(value = "会员等级")
	private String vipType;

	public int getBeforeMonth() {
		return beforeMonth;
	}

	public double getBeforePrice() {
		return beforePrice;
	}

	public int getLastDay() {
		return lastDay;
	}

	public double getLastMoney() {
		return lastMoney;
	}

	public String getTotalInvalidTime() {
		return totalInvalidTime;
	}

	public String getVipId() {
		return vipId;
	}

	public String getVipType() {
		return vipType;
	}

	public void setBeforeMonth(int beforeMonth) {
		this.beforeMonth = beforeMonth;
	}

	public void setBeforePrice(double beforePrice) {
		this.beforePrice = beforePrice;
	}

	public void setLastDay(int lastDay) {
		this.lastDay = lastDay;
	}

	public void setLastMoney(double lastMoney) {
		this.lastMoney = lastMoney;
	}

	public void setTotalInvalidTime(String totalInvalidTime) {
		this.totalInvalidTime = totalInvalidTime;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}

	public void setVipType(String vipType) {
		this.vipType = vipType;
	}

}
