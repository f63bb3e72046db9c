/*
 * Reply holding a list of schemes for a match.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeDtoBean;

import java.util.ArrayList;
import java.util.List;

public class MatchSchemeListResp extends BaseResp {

    /**
     * Preset empty, so an absent list reads as empty; the getter returns this same instance.
     */
    @ApiModelProperty("方案列表")
    private List<SchemeDtoBean> schemeDtoList = new ArrayList<>();

    public List<SchemeDtoBean> getSchemeDtoList() {
        return schemeDtoList;
    }

    public void setSchemeDtoList(List<SchemeDtoBean> schemeDtoList) {
        this.schemeDtoList = schemeDtoList;
    }
}
