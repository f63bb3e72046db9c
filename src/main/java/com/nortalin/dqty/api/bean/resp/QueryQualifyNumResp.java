/*
 * Reply telling whether another attempt remains and what content to share.
 */
package com.nortalin.dqty.api.bean.resp;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

/**
 * Whether the user may still join the activity, and the share it offers.
 */
public class QueryQualifyNumResp extends BaseResp {

    @ApiModelProperty("是否还有参与机会")
    private boolean hasOpportunity;

    /**
     * A JSON string that stays unparsed here; the code reading the reply has to decode it.
     */
    @ApiModelProperty("分享内容(json)")
    private String shareContent;

    public String getShareContent() {
        return shareContent;
    }

    /**
     * The accessor follows the boolean is-prefix form, hence the name isHasOpportunity; the value
     * defaults to false when unset.
     */
    public boolean isHasOpportunity() {
        return hasOpportunity;
    }

    public void setHasOpportunity(boolean hasOpportunity) {
        this.hasOpportunity = hasOpportunity;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
