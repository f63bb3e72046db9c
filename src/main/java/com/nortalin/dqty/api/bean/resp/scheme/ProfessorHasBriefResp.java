/*
 * Carries one flag for whether the professor has filled in a brief. It reads false when never set.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;

public class ProfessorHasBriefResp extends BaseResp {

    @ApiModelProperty("专家是否已填写简介")
    private boolean desc;

    public boolean isDesc() {
        return desc;
    }

    public void setDesc(boolean desc) {
        this.desc = desc;
    }
}
