/*
 * Response carrying one team-status bean for the match model; the setter overwrites the field and
 * the getter returns it, or null before any set.
 */
package com.nortalin.dqty.api.bean.resp.match.model;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelStatusBean;

public class MatchModelStatusResp extends BaseResp {

    private MatchModelStatusBean mdmTeamStatusDto;

    public MatchModelStatusBean getMdmTeamStatusDto() {
        return mdmTeamStatusDto;
    }

    public void setMdmTeamStatusDto(MatchModelStatusBean mdmTeamStatusDto) {
        this.mdmTeamStatusDto = mdmTeamStatusDto;
    }
}
