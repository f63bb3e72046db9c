/*
 * Response for match tips; it extends BaseEntity and holds one bean of the news bean type, which
 * the getter returns as the setter last stored it.
 */
package com.nortalin.dqty.api.bean.resp.match.model;

import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelNewsBean;

/**
 * @desc 赛事模型 比赛提示
 */
public class MatchModelNewsResp extends BaseEntity {

    private MatchModelNewsBean mdmMatchTipDto;

    public MatchModelNewsBean getMdmMatchTipDto() {
        return mdmMatchTipDto;
    }

    public void setMdmMatchTipDto(MatchModelNewsBean mdmMatchTipDto) {
        this.mdmMatchTipDto = mdmMatchTipDto;
    }
}
