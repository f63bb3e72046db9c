/*
 * Describes one match card in a list: match and team identity, schedule, odds, the user's
 * relationship to the match, and the comparison data shown on the card. Comparison rows are
 * CardMatchDataBean objects held in dataList. The index row and the recent-results row also have
 * their own fields, numberData and recentlyResultData, which match two of the keys on
 * CardMatchDataBean. Flags such as focusOn, alreadyChoice and allowChoice are primitive booleans,
 * so an unset flag reads false. Everything is set and read through plain accessors, with no
 * validation or derived values.
 */
package com.nortalin.dqty.api.bean.resp.match;

import com.nortalin.dqty.api.bean.ApiModelProperty;
import com.nortalin.dqty.api.bean.BaseEntity;
import com.nortalin.dqty.api.bean.commonBean.match.MatchTeamTipBean;

import java.util.List;
import java.util.Map;

public class MatchCardBean extends BaseEntity{

    @ApiModelProperty("比赛id")
    private String matchId;
    @ApiModelProperty("赛事名称")
    private String leagueName;
    @ApiModelProperty("主队名称")
    private String homeTeamName;
    @ApiModelProperty("主队id")
    private String homeTeamId;
    @ApiModelProperty("主队icon")
    private String homeTeamPicUrl;
    @ApiModelProperty("客队名称")
    private String guestTeamName;
    @ApiModelProperty("客队id")
    private String guestTeamId;
    /**
     * The home and guest feature lists are separate and need not be the same length. Each entry is
     * display text.
     */
    @ApiModelProperty("主队特征数据列表")
    private List<String> homeFeatureList;
    @ApiModelProperty("客队特征数据列表")
    private List<String> guestFeatureList;
    @ApiModelProperty("客队icon")
    private String guestTeamPicUrl;
    @ApiModelProperty("比赛时间")
    private String matchTime;
    /**
     * session is a string, while week is a primitive int, so an unset week reads 0.
     */
    @ApiModelProperty("场次")
    private String session;
    @ApiModelProperty("周次")
    private int week;


    @ApiModelProperty("基本面")
    private String fundamentals;
    /**
     * Both round counts are strings, so comparing currentTurn with totalMatchTurn needs parsing
     * first. No method here does that.
     */
    @ApiModelProperty("该赛事总轮次")
    private String totalMatchTurn;
    @ApiModelProperty("当前轮次")
    private String currentTurn;

    /**
     * Keys name the features this match offers, as listed in its description. The map is only
     * stored, never filled or checked here, so it may be null.
     */
    @ApiModelProperty("此比赛有的功能点   coldJudge 冷门分析 bigDataReport-大数据报告")
    private Map<String,String> functionMap;

    @ApiModelProperty("是否关注")
    private boolean focusOn;

    /**
     * alreadyChoice and allowChoice are independent flags, and nothing here stops both being true
     * at once.
     */
    @ApiModelProperty("用户是否已选单 true-已选")
    private boolean alreadyChoice;

    @ApiModelProperty("是否显示第二页")
    private boolean showSecondView;

    /**
     * startOddsArray and oddsArray are both string lists with no fixed length enforced. Code that
     * reads win, draw and loss by position depends on the producer filling them in that order.
     */
    @ApiModelProperty("胜平负初赔")
    private List<String> startOddsArray;

    /**
     * Unlike the other fields, this one has package-private access. Classes in this package can
     * reach it directly as well as through the accessors.
     */
    @ApiModelProperty("数据列表")
    List<CardMatchDataBean> dataList;

    @ApiModelProperty("是否可以选单 true可以选单")
    private boolean allowChoice;

    @ApiModelProperty("盘口")
    private String pkStr;
    @ApiModelProperty("胜平负指数")
    private List<String>  oddsArray;

    /**
     * The same kind of row can also appear inside dataList under the numberData key. Nothing here
     * prevents it from being held in both places.
     */
    @ApiModelProperty("懂球体育指数")
    private CardMatchDataBean  numberData;
    @ApiModelProperty("近六场赛果")
    private CardMatchDataBean  recentlyResultData;

    @ApiModelProperty("最新情報")
    private List<MatchTeamTipBean> matchTeamTipBeanList;

    /**
     * Separate from functionMap: this flag records whether the user has already viewed the report.
     * functionMap, through its bigDataReport entry, says whether a report is offered at all.
     */
    @ApiModelProperty("用户是否看过大数据报告")
    private boolean viewedReport;

    public String getCurrentTurn() {
        return currentTurn;
    }

    public List<CardMatchDataBean> getDataList() {
        return dataList;
    }

    public Map<String, String> getFunctionMap() {
        return functionMap;
    }

    public String getFundamentals() {
        return fundamentals;
    }

    public List<String> getGuestFeatureList() {
        return guestFeatureList;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamPicUrl() {
        return guestTeamPicUrl;
    }

    public List<String> getHomeFeatureList() {
        return homeFeatureList;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamPicUrl() {
        return homeTeamPicUrl;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public List<MatchTeamTipBean> getMatchTeamTipBeanList() {
        return matchTeamTipBeanList;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public CardMatchDataBean getNumberData() {
        return numberData;
    }

    public List<String> getOddsArray() {
        return oddsArray;
    }

    public String getPkStr() {
        return pkStr;
    }

    public CardMatchDataBean getRecentlyResultData() {
        return recentlyResultData;
    }

    public String getSession() {
        return session;
    }

    public List<String> getStartOddsArray() {
        return startOddsArray;
    }

    public String getTotalMatchTurn() {
        return totalMatchTurn;
    }

    public int getWeek() {
        return week;
    }

    public boolean isAllowChoice() {
        return allowChoice;
    }

    public boolean isAlreadyChoice() {
        return alreadyChoice;
    }

    public boolean isFocusOn() {
        return focusOn;
    }

    public boolean isShowSecondView() {
        return showSecondView;
    }

    public boolean isViewedReport() {
        return viewedReport;
    }

    public void setAllowChoice(boolean allowChoice) {
        this.allowChoice = allowChoice;
    }

    public void setAlreadyChoice(boolean alreadyChoice) {
        this.alreadyChoice = alreadyChoice;
    }

    public void setCurrentTurn(String currentTurn) {
        this.currentTurn = currentTurn;
    }

    public void setDataList(List<CardMatchDataBean> dataList) {
        this.dataList = dataList;
    }

    public void setFocusOn(boolean focusOn) {
        this.focusOn = focusOn;
    }

    public void setFunctionMap(Map<String, String> functionMap) {
        this.functionMap = functionMap;
    }

    public void setFundamentals(String fundamentals) {
        this.fundamentals = fundamentals;
    }

    public void setGuestFeatureList(List<String> guestFeatureList) {
        this.guestFeatureList = guestFeatureList;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamPicUrl(String guestTeamPicUrl) {
        this.guestTeamPicUrl = guestTeamPicUrl;
    }

    public void setHomeFeatureList(List<String> homeFeatureList) {
        this.homeFeatureList = homeFeatureList;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamPicUrl(String homeTeamPicUrl) {
        this.homeTeamPicUrl = homeTeamPicUrl;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTeamTipBeanList(List<MatchTeamTipBean> matchTeamTipBeanList) {
        this.matchTeamTipBeanList = matchTeamTipBeanList;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setNumberData(CardMatchDataBean numberData) {
        this.numberData = numberData;
    }

    public void setOddsArray(List<String> oddsArray) {
        this.oddsArray = oddsArray;
    }

    public void setPkStr(String pkStr) {
        this.pkStr = pkStr;
    }

    public void setRecentlyResultData(CardMatchDataBean recentlyResultData) {
        this.recentlyResultData = recentlyResultData;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setShowSecondView(boolean showSecondView) {
        this.showSecondView = showSecondView;
    }

    public void setStartOddsArray(List<String> startOddsArray) {
        this.startOddsArray = startOddsArray;
    }

    public void setTotalMatchTurn(String totalMatchTurn) {
        this.totalMatchTurn = totalMatchTurn;
    }

    public void setViewedReport(boolean viewedReport) {
        this.viewedReport = viewedReport;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
