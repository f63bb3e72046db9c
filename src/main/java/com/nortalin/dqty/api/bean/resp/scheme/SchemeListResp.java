/*
 * Returns a list of scheme summaries together with a professor ranking list, which the annotation
 * says is filled only on the first page. Both lists are stored and returned exactly as given.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.ProfessorRankingDtoBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeDtoBean;

import java.util.List;

public class SchemeListResp extends BaseResp {

    /**
     * This class does not enforce the first-page rule, so on later pages this list may be null or
     * empty and callers must handle either case.
     */
    @ApiModelProperty(value = "专家排行榜列表(仅在第一页时有数据)")
    private List<ProfessorRankingDtoBean> rankingDtoList;

    @ApiModelProperty(value = "方案列表")
    private List<SchemeDtoBean> schemeDtoList;

    public List<ProfessorRankingDtoBean> getRankingDtoList() {
        return rankingDtoList;
    }

    public List<SchemeDtoBean> getSchemeDtoList() {
        return schemeDtoList;
    }

    public void setRankingDtoList(List<ProfessorRankingDtoBean> rankingDtoList) {
        this.rankingDtoList = rankingDtoList;
    }

    public void setSchemeDtoList(List<SchemeDtoBean> schemeDtoList) {
        this.schemeDtoList = schemeDtoList;
    }
}
