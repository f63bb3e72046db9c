/*
 * Response listing one page of BuySchemeBean records, with a total count and an avatar prefix
 * string, on top of BaseResp. All three are plain settable fields with no checks between them.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.user.BuySchemeBean;

import java.util.List;

public class GetUserSeeSchemeListResp extends BaseResp{
	@ApiModelProperty("用户头像前缀")
	private String picPrefix;
	
	@ApiModelProperty("记录总条数")
	private int total;
	
	@ApiModelProperty("看单记录列表")
	private List<BuySchemeBean> buySchemeList;

	public List<BuySchemeBean> getBuySchemeList() {
		return buySchemeList;
	}

	public String getPicPrefix() {
		return picPrefix;
	}

	public int getTotal() {
		return total;
	}

	public void setBuySchemeList(List<BuySchemeBean> buySchemeList) {
		this.buySchemeList = buySchemeList;
	}

	public void setPicPrefix(String picPrefix) {
		this.picPrefix = picPrefix;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	
	
}
