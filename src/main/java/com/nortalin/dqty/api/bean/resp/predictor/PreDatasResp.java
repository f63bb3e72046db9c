/*
 * Holds the reply for a match data overview. It carries Kelly values and their explanation lines,
 * the Asian handicap, a combined result, fundamentals, matches with the same historical odds,
 * expert voice and a win/draw/loss ratio. The numeric series are plain double arrays and the rest
 * are beans or lists, all passed by reference through setters and getters with no checks. So a
 * caller that changes a returned array or list changes this object too.
 */
package com.nortalin.dqty.api.bean.resp.predictor;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchAsianHandicapBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchComprehenResultBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchFundamentalsBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchHistorySameOddsBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchVoiceBean;

import java.util.List;

/**
 * 数据N策总览 (preDatas).
 */
public class PreDatasResp extends BaseResp {

    @ApiModelProperty("是否有专家语音")
    private boolean hasVoice;

    /**
     * Explanation lines for the Kelly values. Nothing ties this list's length to kellayRation, so
     * readers pairing the two by index must check both sizes.
     */
    @ApiModelProperty("凯利指数说明")
    private List<String> kellayContentList;

    /**
     * An array rather than a list, so its length is fixed once it is set. The getter returns the
     * same array every time, and an unset field is null, not empty.
     */
    @ApiModelProperty("凯利指数")
    private double[] kellayRation;

    @ApiModelProperty("亚盘")
    private MatchAsianHandicapBean matchAsianHandicapBean;

    @ApiModelProperty("综合结果")
    private MatchComprehenResultBean matchComprehenResult;

    @ApiModelProperty("基本面")
    private MatchFundamentalsBean matchFundamentalsBean;

    @ApiModelProperty("历史同赔")
    private List<MatchHistorySameOddsBean> matchHistorySameOddsBeanList;

    @ApiModelProperty("专家语音")
    private MatchVoiceBean matchVoiceBean;

    /**
     * A double array here, while PreDatasNewResp keeps a field of the same name as a String. Code
     * that moves values between the two replies must convert them.
     */
    @ApiModelProperty("胜平负比例")
    private double[] spfRatio;

    public List<String> getKellayContentList() {
        return kellayContentList;
    }

    public double[] getKellayRation() {
        return kellayRation;
    }

    public MatchAsianHandicapBean getMatchAsianHandicapBean() {
        return matchAsianHandicapBean;
    }

    public MatchComprehenResultBean getMatchComprehenResult() {
        return matchComprehenResult;
    }

    public MatchFundamentalsBean getMatchFundamentalsBean() {
        return matchFundamentalsBean;
    }

    public List<MatchHistorySameOddsBean> getMatchHistorySameOddsBeanList() {
        return matchHistorySameOddsBeanList;
    }

    public MatchVoiceBean getMatchVoiceBean() {
        return matchVoiceBean;
    }

    public double[] getSpfRatio() {
        return spfRatio;
    }

    public boolean isHasVoice() {
        return hasVoice;
    }

    public void setHasVoice(boolean hasVoice) {
        this.hasVoice = hasVoice;
    }

    public void setKellayContentList(List<String> kellayContentList) {
        this.kellayContentList = kellayContentList;
    }

    public void setKellayRation(double[] kellayRation) {
        this.kellayRation = kellayRation;
    }

    public void setMatchAsianHandicapBean(MatchAsianHandicapBean matchAsianHandicapBean) {
        this.matchAsianHandicapBean = matchAsianHandicapBean;
    }

    public void setMatchComprehenResult(MatchComprehenResultBean matchComprehenResult) {
        this.matchComprehenResult = matchComprehenResult;
    }

    public void setMatchFundamentalsBean(MatchFundamentalsBean matchFundamentalsBean) {
        this.matchFundamentalsBean = matchFundamentalsBean;
    }

    public void setMatchHistorySameOddsBeanList(List<MatchHistorySameOddsBean> matchHistorySameOddsBeanList) {
        this.matchHistorySameOddsBeanList = matchHistorySameOddsBeanList;
    }

    public void setMatchVoiceBean(MatchVoiceBean matchVoiceBean) {
        this.matchVoiceBean = matchVoiceBean;
    }

    public void setSpfRatio(double[] spfRatio) {
        this.spfRatio = spfRatio;
    }
}
