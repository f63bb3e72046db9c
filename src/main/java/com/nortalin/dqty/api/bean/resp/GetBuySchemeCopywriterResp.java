/*
 * Reply carrying the payment-page text, the jump address and a jump type.
 */
package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

/**
 * Copy shown on the scheme payment page, with the link it opens.
 */
public class GetBuySchemeCopywriterResp extends BaseResp {

    @ApiModelProperty("文案内容")
    private String content;

    @ApiModelProperty("跳转地址")
    private String href;

    /**
     * An int with no documented values here, so a reply without it yields 0; GetSuspensionIconResp
     * keeps its hrefType as an Integer, which can be null instead.
     */
    @ApiModelProperty("跳转类型")
    private int hrefType;

    public String getContent() {
        return content;
    }

    public String getHref() {
        return href;
    }

    public int getHrefType() {
        return hrefType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setHrefType(int hrefType) {
        this.hrefType = hrefType;
    }
}
