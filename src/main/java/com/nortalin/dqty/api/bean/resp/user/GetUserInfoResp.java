/*
 * User profile response that extends BaseResp, with balances, VIP fields, sign-in state, contact
 * data and three PrivilegeValueBean objects. Most accessors are plain pass-throughs. getBalance
 * writes 0.00 into a null balance the first time it is read. getNickName falls back to wxName and
 * then to an empty string, without changing any field. The class holds its own errCode and errMsg
 * fields with their own accessors. Boxed fields (Double, Integer, Boolean) stay null until set.
 */
package com.nortalin.dqty.api.bean.resp.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

public class GetUserInfoResp extends BaseResp {

	/**
	 * Wrapper Double so it can be null; getBalance replaces null with 0.0 when read.
	 */
	private Double balance;

	@ApiModelProperty("是否为新用户")
	private boolean newUser;

	private Integer beforeSignCount;

	private String delegateLevel;

	/**
	 * Filled only through setErrCode in this class; no constructor here takes error values.
	 */
	private String errCode;

	private String errMsg;

	private String headPicUrl;
	private Double hostMoney;
	private String invalidTime;

	@ApiModelProperty("手机号")
	private String phone;

	private String recommendId;
	private Double redMoney;
	private Double redMoneyScale;
	private String signAwardStr;
	private Integer status;
	/**
	 * Boxed Boolean, so it can be null; unboxing a null value in an if test throws
	 * NullPointerException.
	 */
	private Boolean todaySign;
	@ApiModelProperty("可用优惠券数量")
	private int usableTicketNum;
	/**
	 * Boxed like todaySign and open to the same null-unboxing failure.
	 */
	private Boolean useApplePay;
	private String userId;
	private String vipGroup;
	private String vipId;
	private Integer vipLevel;
	private Integer vipType;
	private String wxName;
	private String nickName;

	@ApiModelProperty("用户会员基本权益对象(每天多少次)")
	private PrivilegeValueBean privilegeBasicBean;
	
	/**
	 * Same type as privilegeBasicBean but a separate reference; setting one leaves the others
	 * unchanged.
	 */
	private PrivilegeValueBean privilegeValueBean;
	
	@ApiModelProperty("用户备注")
	private String descrContent;
	
	/**
	 * Third PrivilegeValueBean slot, also null until set.
	 */
	private PrivilegeValueBean normalConifg;


	/**
	 * A getter that changes state. After setBalance(null), the first getBalance() stores 0.0 in
	 * the field, and later reads never return null until another setBalance(null).
	 */
	public Double getBalance() {
		if (balance == null) {
			balance = 0.00;
		}
		return balance;
	}

	public Integer getBeforeSignCount() {
		return beforeSignCount;
	}

	public String getDelegateLevel() {
		return delegateLevel;
	}
	
	public String getDescrContent() {
		return descrContent;
	}

	public String getErrCode() {
		return errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public String getHeadPicUrl() {
		return headPicUrl;
	}

	public Double getHostMoney() {
		return hostMoney;
	}

	public String getInvalidTime() {
		return invalidTime;
	}

	/**
	 * Only null triggers the fallback, so an empty nickName is returned as is. With nickName null
	 * and wxName "Tom" the result is "Tom"; with both null it is the empty string.
	 */
	public String getNickName() {
		if (nickName == null) {
			if (wxName != null) {
				return wxName;
			} else {
				return "";
			}
		}
		return nickName;
	}

	public PrivilegeValueBean getNormalConifg() {
		return normalConifg;
	}

	public String getPhone() {
		return phone;
	}

	public PrivilegeValueBean getPrivilegeBasicBean() {
		return privilegeBasicBean;
	}

	public PrivilegeValueBean getPrivilegeValueBean() {
		return privilegeValueBean;
	}

	public String getRecommendId() {
		return recommendId;
	}

	/**
	 * Returns null when unset, unlike getBalance, which substitutes zero.
	 */
	public Double getRedMoney() {
		return redMoney;
	}

	public Double getRedMoneyScale() {
		return redMoneyScale;
	}

	public String getSignAwardStr() {
		return signAwardStr;
	}

	public Integer getStatus() {
		return status;
	}

	public Boolean getTodaySign() {
		return todaySign;
	}
	
	public int getUsableTicketNum() {
		return usableTicketNum;
	}

	public Boolean getUseApplePay() {
		return useApplePay;
	}

	public String getUserId() {
		return userId;
	}

	public String getVipGroup() {
		return vipGroup;
	}

	public String getVipId() {
		return vipId;
	}

	public Integer getVipLevel() {
		return vipLevel;
	}

	public Integer getVipType() {
		return vipType;
	}

	public String getWxName() {
		return wxName;
	}

	public boolean isNewUser() {
		return newUser;
	}

	/**
	 * Accepts null; the next getBalance call turns it into 0.0.
	 */
	public void setBalance(Double balance) {
		this.balance = balance;
	}

	public void setBeforeSignCount(Integer beforeSignCount) {
		this.beforeSignCount = beforeSignCount;
	}

	public void setDelegateLevel(String delegateLevel) {
		this.delegateLevel = delegateLevel;
	}

	public void setDescrContent(String descrContent) {
		this.descrContent = descrContent;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setHeadPicUrl(String headPicUrl) {
		this.headPicUrl = headPicUrl;
	}

	public void setHostMoney(Double hostMoney) {
		this.hostMoney = hostMoney;
	}

	public void setInvalidTime(String invalidTime) {
		this.invalidTime = invalidTime;
	}

	public void setNewUser(boolean newUser) {
		this.newUser = newUser;
	}

	/**
	 * Setting null brings back the wxName fallback in getNickName.
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setNormalConifg(PrivilegeValueBean normalConifg) {
		this.normalConifg = normalConifg;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPrivilegeBasicBean(PrivilegeValueBean privilegeBasicBean) {
		this.privilegeBasicBean = privilegeBasicBean;
	}

	public void setPrivilegeValueBean(PrivilegeValueBean privilegeValueBean) {
		this.privilegeValueBean = privilegeValueBean;
	}

	public void setRecommendId(String recommendId) {
		this.recommendId = recommendId;
	}

	public void setRedMoney(Double redMoney) {
		this.redMoney = redMoney;
	}

	public void setRedMoneyScale(Double redMoneyScale) {
		this.redMoneyScale = redMoneyScale;
	}

	public void setSignAwardStr(String signAwardStr) {
		this.signAwardStr = signAwardStr;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setTodaySign(Boolean todaySign) {
		this.todaySign = todaySign;
	}

	public void setUsableTicketNum(int usableTicketNum) {
		this.usableTicketNum = usableTicketNum;
	}

	public void setUseApplePay(Boolean useApplePay) {
		this.useApplePay = useApplePay;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVipGroup(String vipGroup) {
		this.vipGroup = vipGroup;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}

	public void setVipLevel(Integer vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setVipType(Integer vipType) {
		this.vipType = vipType;
	}

	public void setWxName(String wxName) {
		this.wxName = wxName;
	}

}
