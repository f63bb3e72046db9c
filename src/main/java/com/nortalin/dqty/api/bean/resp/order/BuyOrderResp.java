package com.nortalin.dqty.api.bean.resp.order;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

/**
 * A created order; payurl is what the payment SDK is started with.
 */
public class BuyOrderResp extends BaseResp {

    @ApiModelProperty("支付信息")
    private String payurl;

    public String getPayurl() {
        return payurl;
    }

    public void setPayurl(String payurl) {
        this.payurl = payurl;
    }
}
