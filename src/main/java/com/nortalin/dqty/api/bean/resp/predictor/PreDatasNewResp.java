/*
 * Carries the reply for one match's data overview. It holds team names and feature lists, opening
 * and final European and Asian odds as text, opening and final counts and odds-change series as
 * integer lists, and a win/draw/loss ratio string. It also holds nested fundamentals, team-tip and
 * voice beans, and a map of model permissions. It is a plain holder: each setter stores the given
 * reference and each getter returns it, with no copying, parsing or checks. So a list or map
 * handed out can be changed by the caller, and the change shows in this response. Fields that are
 * never set stay null, except the two booleans, which read false.
 */
package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchFundamentalsBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchTeamTipBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchVoiceBean;
import com.nortalin.dqty.api.bean.commonBean.match.UserModelBean;

import java.util.List;
import java.util.Map;

/**
 * 数据N策总览 (preDatasNew). Odds are text with the three values split by ";".
 */
public class PreDatasNewResp extends BaseResp {

    /**
     * A list with no fixed size. Code that reads three entries from it must check the length
     * itself, since nothing here enforces one.
     */
    @ApiModelProperty("终赔胜平负数量")
    private List<Integer> endNumArray;

    /**
     * Stored exactly as received. Any split into separate values happens in the code that reads
     * it, and a null or short string is not caught here.
     */
    @ApiModelProperty("欧指终赔")
    private String endOddsOp;

    @ApiModelProperty("亚指终赔")
    private String endOddsYp;

    @ApiModelProperty("客队特征")
    private List<String> guestFeatureList;

    @ApiModelProperty("客队名称")
    private String guestTeamName;

    /**
     * A primitive, so a reply that leaves this value out reads false rather than null. The same
     * holds for hasVoice.
     */
    @ApiModelProperty("是否有大数据报告")
    private boolean hasReport;

    @ApiModelProperty("是否有专家语音")
    private boolean hasVoice;

    @ApiModelProperty("主队特征")
    private List<String> homeFeatureList;

    @ApiModelProperty("主队名称")
    private String homeTeamName;

    @ApiModelProperty("基本面")
    private MatchFundamentalsBean matchFundamentalsBean;

    @ApiModelProperty("球队情报")
    private List<MatchTeamTipBean> matchTeamTipBeanList;

    /**
     * May be null. hasVoice is a separate flag, and nothing in this class keeps the two in step.
     */
    @ApiModelProperty("专家语音")
    private MatchVoiceBean matchVoiceBean;

    @ApiModelProperty("欧指变化")
    private List<Integer> opOddsChange;

    /**
     * Has no fixed set of keys. A lookup for an absent key gets null from the Map, so callers must
     * handle a missing entry.
     */
    @ApiModelProperty("模型权限")
    private Map<String, UserModelBean> permissionMap;

    /**
     * In PreDatasResp the field of the same name is a double array; here it is one string whose
     * numbers the reader must parse.
     */
    @ApiModelProperty("胜平负比例")
    private String spfRatio;

    /**
     * Pairs with endNumArray, one list for the opening odds and one for the final odds. The class
     * does not check that both lists have the same length.
     */
    @ApiModelProperty("初赔胜平负数量")
    private List<Integer> startNumArray;

    @ApiModelProperty("欧指初赔")
    private String startOddsOp;

    @ApiModelProperty("亚指初赔")
    private String startOddsYp;

    @ApiModelProperty("亚指变化")
    private List<Integer> ypOddsChange;

    public List<Integer> getEndNumArray() {
        return endNumArray;
    }

    public String getEndOddsOp() {
        return endOddsOp;
    }

    public String getEndOddsYp() {
        return endOddsYp;
    }

    public List<String> getGuestFeatureList() {
        return guestFeatureList;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public List<String> getHomeFeatureList() {
        return homeFeatureList;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public MatchFundamentalsBean getMatchFundamentalsBean() {
        return matchFundamentalsBean;
    }

    public List<MatchTeamTipBean> getMatchTeamTipBeanList() {
        return matchTeamTipBeanList;
    }

    public MatchVoiceBean getMatchVoiceBean() {
        return matchVoiceBean;
    }

    public List<Integer> getOpOddsChange() {
        return opOddsChange;
    }

    public Map<String, UserModelBean> getPermissionMap() {
        return permissionMap;
    }

    public String getSpfRatio() {
        return spfRatio;
    }

    public List<Integer> getStartNumArray() {
        return startNumArray;
    }

    public String getStartOddsOp() {
        return startOddsOp;
    }

    public String getStartOddsYp() {
        return startOddsYp;
    }

    public List<Integer> getYpOddsChange() {
        return ypOddsChange;
    }

    /**
     * The boolean getters use the is prefix, so tools following bean naming see the properties as
     * hasReport and hasVoice.
     */
    public boolean isHasReport() {
        return hasReport;
    }

    public boolean isHasVoice() {
        return hasVoice;
    }

    public void setEndNumArray(List<Integer> endNumArray) {
        this.endNumArray = endNumArray;
    }

    public void setEndOddsOp(String endOddsOp) {
        this.endOddsOp = endOddsOp;
    }

    public void setEndOddsYp(String endOddsYp) {
        this.endOddsYp = endOddsYp;
    }

    public void setGuestFeatureList(List<String> guestFeatureList) {
        this.guestFeatureList = guestFeatureList;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHasReport(boolean hasReport) {
        this.hasReport = hasReport;
    }

    public void setHasVoice(boolean hasVoice) {
        this.hasVoice = hasVoice;
    }

    public void setHomeFeatureList(List<String> homeFeatureList) {
        this.homeFeatureList = homeFeatureList;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setMatchFundamentalsBean(MatchFundamentalsBean matchFundamentalsBean) {
        this.matchFundamentalsBean = matchFundamentalsBean;
    }

    public void setMatchTeamTipBeanList(List<MatchTeamTipBean> matchTeamTipBeanList) {
        this.matchTeamTipBeanList = matchTeamTipBeanList;
    }

    public void setMatchVoiceBean(MatchVoiceBean matchVoiceBean) {
        this.matchVoiceBean = matchVoiceBean;
    }

    public void setOpOddsChange(List<Integer> opOddsChange) {
        this.opOddsChange = opOddsChange;
    }

    public void setPermissionMap(Map<String, UserModelBean> permissionMap) {
        this.permissionMap = permissionMap;
    }

    public void setSpfRatio(String spfRatio) {
        this.spfRatio = spfRatio;
    }

    public void setStartNumArray(List<Integer> startNumArray) {
        this.startNumArray = startNumArray;
    }

    public void setStartOddsOp(String startOddsOp) {
        this.startOddsOp = startOddsOp;
    }

    public void setStartOddsYp(String startOddsYp) {
        this.startOddsYp = startOddsYp;
    }

    public void setYpOddsChange(List<Integer> ypOddsChange) {
        this.ypOddsChange = ypOddsChange;
    }
}
