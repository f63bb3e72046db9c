/*
 * Request bean for a payment notification, holding a pay type and the notification's contents as a
 * string key-value map.
 */
package com.nortalin.dqty.api.bean.req;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.NotEmpty;
import com.nortalin.dqty.api.bean.NotNull;

import java.util.Map;

public class UserChargeNotifyReq extends BaseReq {

    /**
     * Primitive int, so it reads 0 when absent; its description lists 5 and 6 as the two payment
     * channels.
     */
    @ApiModelProperty("支付类型 5-支付宝 6-微信")
    @NotEmpty
    private int payType;

    @ApiModelProperty("交易通知内容,键值对")
    @NotNull
    private Map<String, String> params;

    /**
     * Returns the stored map itself, so changes made by the caller show up in this request.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public int getPayType() {
        return payType;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
