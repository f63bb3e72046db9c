/*
 * Carries the result of evaluating a scheme: a primitive int grade (0 when unset, with no range
 * enforced), three optimization variants (hot, cold and average), an overall comment with detailed
 * suggestions, a combat-safety bean, and the scheme split by play type. Every field is a plain
 * stored value, so the class computes nothing and leaves unset objects and lists null.
 */
package com.nortalin.dqty.api.bean.resp.scheme;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeEstimateCombatSafeBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeEstimateOptimizeDoBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeEstimatePlayTypeBean;

import java.util.List;

public class SchemeEstimateResp extends BaseResp {
    /**
     * 方案评分
     */
    @ApiModelProperty(value = "方案评分")
    private int grade;

    /**
     * hotOptimizeBean, coldOptimizeBean and avOptimizeBean share the type
     * SchemeEstimateOptimizeDoBean, so the compiler cannot catch a swapped setter call. Each
     * getter returns only its own field.
     */
    @ApiModelProperty(value = "博热优化")
    private SchemeEstimateOptimizeDoBean hotOptimizeBean;

    @ApiModelProperty(value = "博冷优化")
    private SchemeEstimateOptimizeDoBean coldOptimizeBean;

    @ApiModelProperty(value = "平均优化")
    private SchemeEstimateOptimizeDoBean avOptimizeBean;

    @ApiModelProperty(value = "综合评测")
    private String allComment;

    @ApiModelProperty(value = "详细测评意见列表")
    private List<String>  detailSuggestList;

    /**
     * combatSafeBean is the only field here without the ApiModelProperty annotation that the
     * others carry; its accessors work the same way.
     */
    private SchemeEstimateCombatSafeBean combatSafeBean;

    /**
     * schemeSplitList holds one SchemeEstimatePlayTypeBean per play type. Like detailSuggestList,
     * it stays null until it is set.
     */
    @ApiModelProperty(value = "方案拆分列表")
    private List<SchemeEstimatePlayTypeBean> schemeSplitList;

    public SchemeEstimateCombatSafeBean getCombatSafeBean() {
        return combatSafeBean;
    }

    public void setCombatSafeBean(SchemeEstimateCombatSafeBean combatSafeBean) {
        this.combatSafeBean = combatSafeBean;
    }

    public List<SchemeEstimatePlayTypeBean> getSchemeSplitList() {
        return schemeSplitList;
    }

    public void setSchemeSplitList(List<SchemeEstimatePlayTypeBean> schemeSplitList) {
        this.schemeSplitList = schemeSplitList;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public SchemeEstimateOptimizeDoBean getHotOptimizeBean() {
        return hotOptimizeBean;
    }

    public void setHotOptimizeBean(SchemeEstimateOptimizeDoBean hotOptimizeBean) {
        this.hotOptimizeBean = hotOptimizeBean;
    }

    public SchemeEstimateOptimizeDoBean getColdOptimizeBean() {
        return coldOptimizeBean;
    }

    public void setColdOptimizeBean(SchemeEstimateOptimizeDoBean coldOptimizeBean) {
        this.coldOptimizeBean = coldOptimizeBean;
    }

    public SchemeEstimateOptimizeDoBean getAvOptimizeBean() {
        return avOptimizeBean;
    }

    public void setAvOptimizeBean(SchemeEstimateOptimizeDoBean avOptimizeBean) {
        this.avOptimizeBean = avOptimizeBean;
    }

    public String getAllComment() {
        return allComment;
    }

    public void setAllComment(String allComment) {
        this.allComment = allComment;
    }

    public List<String> getDetailSuggestList() {
        return detailSuggestList;
    }

    public void setDetailSuggestList(List<String> detailSuggestList) {
        this.detailSuggestList = detailSuggestList;
    }
}
