/*
 * Holds one professor's header data (avatar, name, signature, recent results) together with a list
 * of recommended schemes and a count. The count and the list are set separately, so nothing here
 * keeps count equal to the list size.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.RecommendSchemeBean;

import java.util.List;

public class ProfessRecommendSchemeListResp extends BaseResp {

    @ApiModelProperty(value = "专家头像(全路径)")
    private String professorHeadPicUrl;
    @ApiModelProperty(value = "专家名称")
    private String professorName;
    @ApiModelProperty(value = "专家签名")
    private String professorSignature;
    @ApiModelProperty(value = "总条数")
    private int count;
    /**
     * recommendSchemeBeanList has package-private access, unlike the other fields, so classes in
     * this package can read or replace it without going through the accessors.
     */
    @ApiModelProperty(value = "方案列表")
    List<RecommendSchemeBean> recommendSchemeBeanList;
    @ApiModelProperty(value = "近期战绩")
    private String recentlyResult;


    /**
     * Passes message to the BaseResp constructor and leaves every field here at its default: null
     * for the strings and the list, 0 for count.
     */
    public ProfessRecommendSchemeListResp(String message) {
        super(message);
    }

    /**
     * Declaring the message constructor removes Java's implicit default constructor, so this
     * no-argument form is declared to allow building an empty response and filling it through the
     * setters.
     */
    public ProfessRecommendSchemeListResp() {
    }

    public int getCount() {
        return count;
    }

    public String getProfessorHeadPicUrl() {
        return professorHeadPicUrl;
    }

    public String getProfessorName() {
        return professorName;
    }

    public String getProfessorSignature() {
        return professorSignature;
    }

    public String getRecentlyResult() {
        return recentlyResult;
    }

    public List<RecommendSchemeBean> getRecommendSchemeBeanList() {
        return recommendSchemeBeanList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProfessorHeadPicUrl(String professorHeadPicUrl) {
        this.professorHeadPicUrl = professorHeadPicUrl;
    }

    public void setProfessorName(String professorName) {
        this.professorName = professorName;
    }

    public void setProfessorSignature(String professorSignature) {
        this.professorSignature = professorSignature;
    }

    public void setRecentlyResult(String recentlyResult) {
        this.recentlyResult = recentlyResult;
    }

    /**
     * Stores the given list reference as it is, and count is not updated to match its size.
     */
    public void setRecommendSchemeBeanList(List<RecommendSchemeBean> recommendSchemeBeanList) {
        this.recommendSchemeBeanList = recommendSchemeBeanList;
    }

}
