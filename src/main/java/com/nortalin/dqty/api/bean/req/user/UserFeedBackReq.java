/*
 * Carries a feedback message and a remark labelled for contact details, both as free strings with
 * no validation.
 */
package com.nortalin.dqty.api.bean.req.user;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class UserFeedBackReq extends BaseReq{

    @ApiModelProperty("反馈意见内容")
    private String content;

    @ApiModelProperty("备注.联系方式")
    private String remark;

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
