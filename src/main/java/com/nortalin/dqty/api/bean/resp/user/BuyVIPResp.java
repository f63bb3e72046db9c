/*
 * Response for a VIP purchase order that extends BaseResp. It carries a description, an order id,
 * payment form and URL strings, and an order status. The no-arg constructor leaves every field
 * null. The two-argument constructor passes an error code and message to BaseResp, giving a
 * failure response with no order data.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

public class BuyVIPResp extends BaseResp{

	@ApiModelProperty("描述")
    private String desc;
	@ApiModelProperty("订单Id")
	private String orderId;
	@ApiModelProperty("payform")
    private String payform;
	@ApiModelProperty("payUrl")
    private String payurl;
    
	@ApiModelProperty("订单状态 0待支付 1已支付 2支付失败")
    private Integer status;
	
	public BuyVIPResp() {
		super();
	}

	public String getDesc() {
		return desc;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPayform() {
		return payform;
	}

	public String getPayurl() {
		return payurl;
	}

	public Integer getStatus() {
		return status;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPayform(String payform) {
		this.payform = payform;
	}

	public void setPayurl(String payurl) {
		this.payurl = payurl;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public BuyVIPResp(String errCode, String errMsg) {
		super(errCode, errMsg);
	}

	
}
