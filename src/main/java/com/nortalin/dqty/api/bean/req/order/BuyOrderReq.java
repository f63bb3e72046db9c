/*
 * Carries one purchase order: what kind of purchase it is, the target object, how it is paid and
 * where to return afterwards. Each field is a plain property with a matching getter and setter, so
 * the request is filled by setters or deserialization and read back unchanged.
 */
package com.nortalin.dqty.api.bean.req.order;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.commonBean.pay.Pay;

import java.util.List;

public class BuyOrderReq extends BaseReq {

	private String actId;
	/**
	 * Boxed, so an absent purchase type stays null instead of reading as 0, which none of the
	 * listed codes 1 to 5 uses.
	 */
	@ApiModelProperty("购买类型 1-购买会员 2-购买方案 3-续费会员 4-升级会员 5充值")
	private Integer buyType;
	private String joinId;
	@ApiModelProperty("买方案为方案Id 买会员为会员Id 充值为充值选项Id")
	private String objId;
	@ApiModelProperty("支付列表 可以混合支付")
	private List<Pay> paylist;
	@ApiModelProperty("跳转地址")
	private String returnUrl;
	@ApiModelProperty("支付总金额")
	private double totalMoney;
	@ApiModelProperty("用户id")
	private String userId;
	@ApiModelProperty("会员价格id")
	private String vipPriceId;

	public String getActId() {
		return this.actId;
	}

	public Integer getBuyType() {
		return this.buyType;
	}

	public String getJoinId() {
		return this.joinId;
	}

	public String getObjId() {
		return this.objId;
	}

	public List<Pay> getPaylist() {
		return this.paylist;
	}

	public String getReturnUrl() {
		return this.returnUrl;
	}

	public double getTotalMoney() {
		return this.totalMoney;
	}

	/**
	 * Overrides the BaseReq accessor, so the user id is read from and written to this class's own
	 * field.
	 */
	@Override
	public String getUserId() {
		return this.userId;
	}

	public String getVipPriceId() {
		return this.vipPriceId;
	}

	public void setActId(String actId) {
		this.actId = actId;
	}

	public void setBuyType(Integer buyType) {
		this.buyType = buyType;
	}

	public void setJoinId(String joinId) {
		this.joinId = joinId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	public void setPaylist(List<Pay> paylist) {
		this.paylist = paylist;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}

	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVipPriceId(String vipPriceId) {
		this.vipPriceId = vipPriceId;
	}

}
