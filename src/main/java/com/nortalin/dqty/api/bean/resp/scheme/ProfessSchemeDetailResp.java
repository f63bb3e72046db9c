/*
 * Wraps a single SchemeBean as the detail payload of a response. The getter returns the same
 * reference the setter stored, and it stays null until it is set.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;

public class ProfessSchemeDetailResp extends BaseResp {

    @ApiModelProperty(value = "方案信息")
    private SchemeBean schemeBean;


    public SchemeBean getSchemeBean() {
        return schemeBean;
    }

    public void setSchemeBean(SchemeBean schemeBean) {
        this.schemeBean = schemeBean;
    }
}
