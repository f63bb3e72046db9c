/*
 * Holds the WeChat pay parameters the server returns after placing an order, filled from JSON by
 * fastjson through plain getters and setters. toString lists every field except paySign.
 */
package com.nortalin.dqty.ui.pay;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * 微信支付参数：服务端下单后返回的 JSON，各值原样填入 PayReq（微信按服务端的签名校验）。
 */
public class WeChatPayInfo {

    @ApiModelProperty("应用id")
    private String appid;

    @ApiModelProperty("商户号")
    private String partnerid;

    @ApiModelProperty("预支付交易会话id")
    private String prepayid;

    /**
     * JSON 键为 package，Java 里是关键字
     */
    @ApiModelProperty("扩展字段，固定值 Sign=WXPay")
    @JSONField(name = "package")
    private String packageX;

    @ApiModelProperty("随机字符串")
    private String noncestr;

    /**
     * Kept as the string the server sent, with no numeric parsing.
     */
    @ApiModelProperty("时间戳（秒）")
    private String timestamp;

    /**
     * Not included in toString.
     */
    @ApiModelProperty("签名")
    private String paySign;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    /**
     * Holds the JSON package value; the JSONField annotation on the field maps that key to this
     * property.
     */
    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // paySign is left out of this output.
        return "WeChatPayInfo{appid='" + appid + "', partnerid='" + partnerid + "', prepayid='" + prepayid
                + "', package='" + packageX + "', noncestr='" + noncestr + "', timestamp='" + timestamp + "'}";
    }
}
