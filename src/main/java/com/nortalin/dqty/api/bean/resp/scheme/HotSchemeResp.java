package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;

/**
 * 今日热点: the scheme shown in the home hot-scheme card, null on a day without one.
 */
public class HotSchemeResp extends BaseResp {

    @ApiModelProperty("热门方案")
    private SchemeBean schemeBean;

    public SchemeBean getSchemeBean() {
        return schemeBean;
    }

    public void setSchemeBean(SchemeBean schemeBean) {
        this.schemeBean = schemeBean;
    }
}
