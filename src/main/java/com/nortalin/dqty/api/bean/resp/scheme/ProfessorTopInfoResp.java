/*
 * Holds ranking data: a list of ProfessorBean entries, a count, and a picture prefix kept as a
 * separate string. All three use plain accessors, and nothing checks count against the list size.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.ProfessorBean;

import java.util.List;

public class ProfessorTopInfoResp extends BaseResp {

    @ApiModelProperty(value = "数量")
    private int count;
    /**
     * picPrefix is a single value for the whole response rather than one per entry. The annotation
     * describes it as the prefix for user avatars.
     */
    @ApiModelProperty(value = "用户头像前缀")
    private String picPrefix;

    @ApiModelProperty(value = "排行榜数据")
    private List<ProfessorBean> professorBeanList;

    public int getCount() {
        return count;
    }

    public String getPicPrefix() {
        return picPrefix;
    }

    public List<ProfessorBean> getProfessorBeanList() {
        return professorBeanList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPicPrefix(String picPrefix) {
        this.picPrefix = picPrefix;
    }

    public void setProfessorBeanList(List<ProfessorBean> professorBeanList) {
        this.professorBeanList = professorBeanList;
    }
}
