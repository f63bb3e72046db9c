/*
 * Wraps the list of followed professors in a reply, using the same RecommendProfessorBean as the
 * recommended list. The list starts empty rather than null, and the setter replaces the reference
 * without copying it.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.RecommendProfessorBean;

import java.util.ArrayList;
import java.util.List;

public class GetFollowListResp extends BaseResp {

    @ApiModelProperty("关注的专家")
    private List<RecommendProfessorBean> followProfessorBeanList = new ArrayList<>();

    public List<RecommendProfessorBean> getFollowProfessorBeanList() {
        return followProfessorBeanList;
    }

    public void setFollowProfessorBeanList(List<RecommendProfessorBean> followProfessorBeanList) {
        this.followProfessorBeanList = followProfessorBeanList;
    }
}
