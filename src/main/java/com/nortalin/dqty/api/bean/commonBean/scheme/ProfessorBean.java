/*
 * Holds one expert for the ranking lists: id, name, avatar, a description, a recent-record text
 * and a flag for having schemes on sale. The bean stores values only.
 */
package com.nortalin.dqty.api.bean.commonBean.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;

/**
 * An expert on the ranking lists.
 */
public class ProfessorBean extends BaseEntity {

    @ApiModelProperty("简介")
    private String description;

    @ApiModelProperty("头像")
    private String headPicUrl;

    @ApiModelProperty("名称")
    private String name;

    /**
     * Expert identifier. SchemeBean and RecommendProfessorBean each carry a field of the same
     * name.
     */
    @ApiModelProperty("专家id")
    private String professorId;

    @ApiModelProperty("近期战绩")
    private String recentlyResult;

    /**
     * Named scheme but a boolean: true means at least one scheme is on sale. It gives no count,
     * unlike optionalSchemeNumber in RecommendProfessorBean.
     */
    @ApiModelProperty("是否有在售方案")
    private boolean scheme;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfessorId() {
        return professorId;
    }

    public void setProfessorId(String professorId) {
        this.professorId = professorId;
    }

    public String getRecentlyResult() {
        return recentlyResult;
    }

    public void setRecentlyResult(String recentlyResult) {
        this.recentlyResult = recentlyResult;
    }

    public boolean isScheme() {
        return scheme;
    }

    public void setScheme(boolean scheme) {
        this.scheme = scheme;
    }
}
