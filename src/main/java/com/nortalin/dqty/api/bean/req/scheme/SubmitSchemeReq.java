/*
 * Holds the text a user submits for a scheme: the scheme id plus a user blurb, a scheme summary
 * and the full analysis body. All four are free strings with no length or null checks here.
 */
package com.nortalin.dqty.api.bean.req.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseReq;

public class SubmitSchemeReq extends BaseReq{
    @ApiModelProperty("方案id")
    private String schemeId;
    @ApiModelProperty("用户简介")
    private String userDesc;
    @ApiModelProperty("方案简介")
    private String schemeDesc;
    @ApiModelProperty("方案分析内容")
    private String schemeContent;

    public String getSchemeContent() {
        return schemeContent;
    }

    public String getSchemeDesc() {
        return schemeDesc;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setSchemeContent(String schemeContent) {
        this.schemeContent = schemeContent;
    }

    public void setSchemeDesc(String schemeDesc) {
        this.schemeDesc = schemeDesc;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }
}
