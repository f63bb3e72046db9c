/*
 * Buys one expert scheme: the scheme id, a list of payments that may mix methods, the total amount
 * and the buyer.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.commonBean.pay.Pay;

import java.math.BigDecimal;
import java.util.List;

public class BuyProfessSchemeReq extends BaseReq{

    @ApiModelProperty("支付列表 可以混合支付")
    private List<Pay> paylist;
    @ApiModelProperty("方案id")
    private String schemeId;
    /**
     * Held as a BigDecimal, so an omitted total stays null and amounts keep exact decimal values.
     */
    @ApiModelProperty("总支付金额")
    private BigDecimal totalMoney;
    @ApiModelProperty("用户id")
    private String userId;

    public List<Pay> getPaylist() {
        return paylist;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    /**
     * Both user id accessors override BaseReq and use this class's own userId field.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    public void setPaylist(List<Pay> paylist) {
        this.paylist = paylist;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
