/*
 * Returns recommended professors together with a total count. The list starts empty and the count
 * starts at zero.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.RecommendProfessorBean;

import java.util.ArrayList;
import java.util.List;

public class GetRecommendProfessorListResp extends BaseResp {

    @ApiModelProperty("推荐专家")
    private List<RecommendProfessorBean> recommendProfessorBeanList = new ArrayList<>();

    /**
     * Stored apart from the list. Nothing here keeps it equal to the list's size, so it may differ
     * from recommendProfessorBeanList.size().
     */
    @ApiModelProperty("总数")
    private int totalCount;

    public List<RecommendProfessorBean> getRecommendProfessorBeanList() {
        return recommendProfessorBeanList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setRecommendProfessorBeanList(List<RecommendProfessorBean> recommendProfessorBeanList) {
        this.recommendProfessorBeanList = recommendProfessorBeanList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
