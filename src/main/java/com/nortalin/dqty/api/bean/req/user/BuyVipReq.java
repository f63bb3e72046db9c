/*
 * Carries a membership purchase: the user, membership and price ids, the total amount and the list
 * of payment methods. Constraint annotations mark each of these as required, but nothing in this
 * class enforces them. Enforcement depends on code that reads the annotations.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotEmpty;
import com.nortalin.dqty.api.bean.NotNull;
import com.nortalin.dqty.api.bean.commonBean.pay.Pay;

import java.math.BigDecimal;
import java.util.List;

public class BuyVipReq extends BaseReq{

    @ApiModelProperty("用户id")
    @NotEmpty
    private String userId;
    @ApiModelProperty("会员id")
    @NotEmpty
    private String vipId;
    @ApiModelProperty("会员价格id")
    @NotEmpty
    private String vipPriceId;
    @ApiModelProperty("支付总金额")
    @NotEmpty
    private BigDecimal totalMoney;
    @ApiModelProperty("支付方式")
    @NotNull
    private List<Pay> pays;

    public List<Pay> getPays() {
        return pays;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    /**
     * Overrides the inherited getter, so the annotated userId here is the one read via BaseReq.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    public String getVipId() {
        return vipId;
    }

    public String getVipPriceId() {
        return vipPriceId;
    }

    public void setPays(List<Pay> pays) {
        this.pays = pays;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public void setVipPriceId(String vipPriceId) {
        this.vipPriceId = vipPriceId;
    }
}
