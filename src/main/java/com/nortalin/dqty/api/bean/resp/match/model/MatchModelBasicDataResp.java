/*
 * Response for the fundamentals part of the match model, holding one bean that is null until the
 * setter assigns it and is never checked.
 */
package com.nortalin.dqty.api.bean.resp.match.model;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBasicDataBean;

/**
 * @desc 赛事模型 基本面
 */
public class MatchModelBasicDataResp extends BaseResp {

    private MatchModelBasicDataBean mdmBasicDataDto;

    public MatchModelBasicDataBean getMdmBasicDataDto() {
        return mdmBasicDataDto;
    }

    public void setMdmBasicDataDto(MatchModelBasicDataBean mdmBasicDataDto) {
        this.mdmBasicDataDto = mdmBasicDataDto;
    }
}
