/*
 * Declares Retrofit endpoints for football match lists, match details, odds, live text, voice
 * broadcasts and user menus. Each method maps to one POST path and sends its request object as the
 * body, converted by whatever converter the Retrofit instance has. Because every method returns an
 * RxJava 1 Observable, the Retrofit instance that builds the implementation through create() needs
 * an RxJava call adapter registered. With that adapter, the request is sent only when a subscriber
 * attaches. Paths have no leading slash, so they resolve relative to the base URL and keep its
 * path in front. The methods share no state and need no call order.
 */
package com.nortalin.dqty.api.repository;

import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.BigDataReportResp;
import com.nortalin.dqty.api.bean.req.MatchLimitDataReq;
import com.nortalin.dqty.api.bean.req.SupportMatchReq;
import com.nortalin.dqty.api.bean.req.match.EditUserPreferenceSettingReq;
import com.nortalin.dqty.api.bean.req.match.GetBigDataMatchListReq;
import com.nortalin.dqty.api.bean.req.match.MatchAddVoiceReq;
import com.nortalin.dqty.api.bean.req.match.MatchAllMenusReq;
import com.nortalin.dqty.api.bean.req.match.MatchBigDataPredictReq;
import com.nortalin.dqty.api.bean.req.match.MatchCardListReq;
import com.nortalin.dqty.api.bean.req.match.MatchDataContrastReq;
import com.nortalin.dqty.api.bean.req.match.MatchDeleteMenuReq;
import com.nortalin.dqty.api.bean.req.match.MatchDetailReq;
import com.nortalin.dqty.api.bean.req.match.MatchHistoryFightReq;
import com.nortalin.dqty.api.bean.req.match.MatchInfoWithIdReq;
import com.nortalin.dqty.api.bean.req.match.MatchLeagueListNewReq;
import com.nortalin.dqty.api.bean.req.match.MatchLeagueListReq;
import com.nortalin.dqty.api.bean.req.match.MatchListReq;
import com.nortalin.dqty.api.bean.req.match.MatchMenuDanReq;
import com.nortalin.dqty.api.bean.req.match.MatchModelListReq;
import com.nortalin.dqty.api.bean.req.match.MatchOddsSBReq;
import com.nortalin.dqty.api.bean.req.match.MatchOutsWordReq;
import com.nortalin.dqty.api.bean.req.match.MatchRecentFightReq;
import com.nortalin.dqty.api.bean.req.match.MatchRecordHistoryVoiceReq;
import com.nortalin.dqty.api.bean.req.match.MatchSpReq;
import com.nortalin.dqty.api.bean.req.match.MatchSubmitMenusReq;
import com.nortalin.dqty.api.bean.req.match.MatchTeamInfoReq;
import com.nortalin.dqty.api.bean.req.match.MatchTodayListReq;
import com.nortalin.dqty.api.bean.req.match.UserFavoriteMatchReq;
import com.nortalin.dqty.api.bean.req.match.UserModelPrivilegeReq;
import com.nortalin.dqty.api.bean.resp.MatchDetailResp;
import com.nortalin.dqty.api.bean.resp.MatchLimitDatasResp;
import com.nortalin.dqty.api.bean.resp.match.MatchAddVoiceResp;
import com.nortalin.dqty.api.bean.resp.match.MatchAllMenusResp;
import com.nortalin.dqty.api.bean.resp.match.MatchBigDataPredictResp;
import com.nortalin.dqty.api.bean.resp.match.MatchCardListResp;
import com.nortalin.dqty.api.bean.resp.match.MatchDataContrastResp;
import com.nortalin.dqty.api.bean.resp.match.MatchDetailDataLeagueRankResp;
import com.nortalin.dqty.api.bean.resp.match.MatchDetailDataSBResp;
import com.nortalin.dqty.api.bean.resp.match.MatchDetailOutsResp;
import com.nortalin.dqty.api.bean.resp.match.MatchFutureListResp;
import com.nortalin.dqty.api.bean.resp.match.MatchHistoryFightResp;
import com.nortalin.dqty.api.bean.resp.match.MatchLayOffListResp;
import com.nortalin.dqty.api.bean.resp.match.MatchLeagueHandicapResp;
import com.nortalin.dqty.api.bean.resp.match.MatchLeagueListNewResp;
import com.nortalin.dqty.api.bean.resp.match.MatchLeagueListResp;
import com.nortalin.dqty.api.bean.resp.match.MatchListResp;
import com.nortalin.dqty.api.bean.resp.match.MatchModelListResp;
import com.nortalin.dqty.api.bean.resp.match.MatchOutsWordResp;
import com.nortalin.dqty.api.bean.resp.match.MatchRecentFightResp;
import com.nortalin.dqty.api.bean.resp.match.MatchRecordHistoryVoiceResp;
import com.nortalin.dqty.api.bean.resp.match.MatchSBIndexECChangesResp;
import com.nortalin.dqty.api.bean.resp.match.MatchSameHandicapResp;
import com.nortalin.dqty.api.bean.resp.match.MatchSpResp;
import com.nortalin.dqty.api.bean.resp.match.MatchTeamInfoResp;
import com.nortalin.dqty.api.bean.resp.match.MatchTechnologyStatisticsResp;
import com.nortalin.dqty.api.bean.resp.match.MatchTodayListResp;
import com.nortalin.dqty.api.bean.resp.match.MatchUserVoiceNumResp;
import com.nortalin.dqty.api.bean.resp.match.UserModelPrivilegeResp;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Request and response beans are reused across endpoints, so changing one bean changes every call
 * that uses it. MatchInfoWithIdReq is the body for most match-detail calls. MatchTodayListResp
 * comes back from getBigDataMatchList, getLotteryMatchList and getTodayMatchList, and
 * MatchListResp from getMatchList and getStartVoiceMatchList. MatchDetailDataSBResp serves both
 * getCompaniesOdds and getSBOdds, and editMenus and submitMenus both post MatchSubmitMenusReq.
 * Method names do not always follow the path: leagueList posts to preferenceMatchList,
 * submitLeagueFilter to editUserPreferenceSetting, queryAlreadyModelList to queryAlreadySeen and
 * matchSp to matchSP.
 */
public interface MatchAPI {
    //bigDatePridict 大数据比赛分析预测
    @POST("userMatchServiceI/bigDatePridict")
    Observable<MatchBigDataPredictResp> bigDatePridict(@Body MatchBigDataPredictReq req);

    //getBigDataMatchList 获取大数据比赛列表
    @POST("userMatchServiceI/getBigDataMatchList")
    Observable<MatchTodayListResp> getBigDataMatchList(@Body GetBigDataMatchListReq req);

    //getBigDataReport获取大数据比赛详情专家预测
    @POST("bigDataReportServiceI/getBigDataReport")
    Observable<BigDataReportResp> getBigDataReport(@Body MatchInfoWithIdReq req);

    //getCardMatchList 获取榜单比赛列表
    @POST("userMatchServiceI/getCardMatchList")
    Observable<MatchCardListResp> getCardMatchList(@Body MatchCardListReq req);

    //getCompaniesOdds 获取各公司赔率
    @POST("matchDetailOddsServiceI/getCompaniesOdds")
    Observable<MatchDetailDataSBResp> getCompaniesOdds(@Body MatchOddsSBReq req);

    //matchDetailDataServiceI/getDataContrast 获取比赛详情数据对比
    @POST("matchDetailDataServiceI/getDataContrast")
    Observable<MatchDataContrastResp> getDataContrast(@Body MatchDataContrastReq req);

    //getUserModelPrivilege 获取比赛模型数据浏览权限
    @POST("userMatchServiceI/getUserModelPrivilege")
    Observable<UserModelPrivilegeResp> getUserModelPrivilege(@Body UserModelPrivilegeReq req);

    //getFavoriteCarMatchList 获取关注列表榜单列表
    @POST("userMatchServiceI/getFavoriteCarMatchList")
    Observable<MatchCardListResp> getFavoriteCarMatchList(@Body BaseReq req);

    //matchDetailDataServiceI/getFutureMatchList 获取比赛详情未来比赛
    @POST("matchDetailDataServiceI/getFutureMatchList")
    Observable<MatchFutureListResp> getFutureMatchList(@Body MatchInfoWithIdReq req);

    //matchDetailDataServiceI/getHistoricalFight 获取历史交锋
    @POST("matchDetailDataServiceI/getHistoricalFight")
    Observable<MatchHistoryFightResp> getHistoricalFight(@Body MatchHistoryFightReq req);

    //getLayOffList 获取比赛详情停赛列表
    @POST("matchDetailDataServiceI/getLayOffList")
    Observable<MatchLayOffListResp> getLayOffList(@Body MatchInfoWithIdReq req);

    //getLeagueHandicap 获取联赛让球统计
    @POST("matchDetailDataServiceI/getLeagueHandicap")
    Observable<MatchLeagueHandicapResp> getLeagueHandicap(@Body MatchInfoWithIdReq req);

    //getLeagueIntegralRank 获取比赛详情联赛排名
    @POST("matchDetailDataServiceI/getLeagueIntegralRank")
    Observable<MatchDetailDataLeagueRankResp> getLeagueIntegralRank(@Body MatchInfoWithIdReq req);

    //userMatchServiceI/getLotteryMatchList 获取竞彩列表
    @POST("userMatchServiceI/getLotteryMatchList")
    Observable<MatchTodayListResp> getLotteryMatchList(@Body BasePageReq req);

    //getMatchLeagueList获取比赛列表类型列表
    @POST("userMatchServiceI/getMatchLeagueList")
    Observable<MatchLeagueListNewResp> getMatchLeagueList(@Body MatchLeagueListNewReq req);

    // getMatchList获取比赛条件筛选列表
    @POST("userMatchServiceI/getMatchList")
    Observable<MatchListResp> getMatchList(@Body MatchListReq req);

    //getRealTimeMatch 获取实时比赛
    @POST("matchDetailOutsServiceI/getRealTimeMatch")
    Observable<MatchDetailOutsResp> getRealTimeMatch(@Body MatchOutsWordReq req);

    //matchDetailDataServiceI/getRecentFlight 获取比赛详情最近战绩
    @POST("matchDetailDataServiceI/getRecentFlight")
    Observable<MatchRecentFightResp> getRecentFlight(@Body MatchRecentFightReq req);

    //getSBIndexECChanges 获取SB欧指变化
    @POST("matchDetailOddsServiceI/getSBIndexECChanges")
    Observable<MatchSBIndexECChangesResp> getSBIndexECChanges(@Body MatchInfoWithIdReq req);

    //getSBOdds 获取SB赔率
    @POST("matchDetailDataServiceI/getSBOdds")
    Observable<MatchDetailDataSBResp> getSBOdds(@Body MatchInfoWithIdReq req);

    //getSameHandicapList 获取相同让球查看统计
    @POST("matchDetailDataServiceI/getSameHandicapList")
    Observable<MatchSameHandicapResp> getSameHandicapList(@Body MatchInfoWithIdReq req);

    //userMatchServiceI/getStartVoiceMatchList 获取播报列表
    @POST("userMatchServiceI/getStartVoiceMatchList")
    Observable<MatchListResp> getStartVoiceMatchList(@Body MatchListReq req);

    //matchDetailDataServiceI/getTechnicalStatistics 技术统计
    @POST("matchDetailDataServiceI/getTechnicalStatistics")
    Observable<MatchTechnologyStatisticsResp> getTechnicalStatistics(@Body MatchInfoWithIdReq req);

    //getTodayMatchList 获取非竞彩今日比赛
    @POST("userMatchServiceI/getTodayMatchList")
    Observable<MatchTodayListResp> getTodayMatchList(@Body MatchTodayListReq req);

    //getUserVoiceNum 获取用户播报剩余次数
    @POST("spUserServiceI/getUserVoiceNum")
    Observable<MatchUserVoiceNumResp> getUserVoiceNum(@Body MatchInfoWithIdReq req);

    //matchDetailOutsServiceI/getWordLive 获取文字直播
    @POST("matchDetailOutsServiceI/getWordLive")
    Observable<MatchOutsWordResp> getWordLive(@Body MatchOutsWordReq req);

    //leagueList 联赛选择
    @POST("spUserServiceI/preferenceMatchList")
    Observable<MatchLeagueListResp> leagueList(@Body MatchLeagueListReq req);

    //matchDetail 比赛详情
    @POST("userMatchServiceI/matchDetail")
    Observable<MatchDetailResp> matchDetail(@Body MatchDetailReq req);

    //matchLimitDatas 获取限制内容数据
    @POST("userMatchServiceI/matchLimitDatas")
    Observable<MatchLimitDatasResp> matchLimitDatas(@Body MatchLimitDataReq req);

    //matchSp 比赛开奖详情
    @POST("userMatchServiceI/matchSP")
    Observable<MatchSpResp> matchSp(@Body MatchSpReq req);

    //matchTeamTipInfo 获取球员伤，停赛，疑问词条列表
    @POST("userMatchServiceI/matchTeamTipInfo")
    Observable<MatchTeamInfoResp> matchTeamTipInfo(@Body MatchTeamInfoReq req);

    //	myHistoryVoice 机器播报
    @POST("spUserServiceI/myHistoryVoice")
    Observable<MatchRecordHistoryVoiceResp> myHistoryVoice(@Body MatchRecordHistoryVoiceReq req);

    //equityPackageServiceI/queryAlreadySeen 模型已看条数及剩余看单条数
    @POST("equityPackageServiceI/queryAlreadySeen")
    Observable<MatchModelListResp> queryAlreadyModelList(@Body MatchModelListReq req);

    //equityPackageServiceI/queryModelList 数据推荐模型数据返回
    @POST("equityPackageServiceI/queryModelList")
    Observable<MatchModelListResp> queryModelList(@Body MatchModelListReq req);

    //spUserServiceI/addMatchVoice 用户增加一个玩法设置语音
    @POST("spUserServiceI/addMatchVoice")
    Observable<MatchAddVoiceResp> addMatchVoice(@Body MatchAddVoiceReq req);

    //spUserServiceI/deleteMenus 删除比赛菜单
    @POST("spUserServiceI/deleteMenus")
    Observable<BaseResp> deleteMenus(@Body MatchDeleteMenuReq req);

    //spUserServiceI/editMenus 菜单编辑设置
    @POST("spUserServiceI/editMenus")
    Observable<BaseResp> editMenus(@Body MatchSubmitMenusReq req);

    //spUserServiceI/getMenus 用户比赛所有菜单
    @POST("spUserServiceI/getMenus")
    Observable<MatchAllMenusResp> getMenus(@Body MatchAllMenusReq req);

    //spUserServiceI/setDan 设置单关
    @POST("spUserServiceI/setDan")
    Observable<BaseResp> setDan(@Body MatchMenuDanReq req);

    //spUserServiceI/editUserPreferenceSetting 用户编辑比赛列表
    @POST("spUserServiceI/editUserPreferenceSetting")
    Observable<BaseResp> submitLeagueFilter(@Body EditUserPreferenceSettingReq req);

    //spUserServiceI/submitMenus 用户数据推送
    @POST("spUserServiceI/submitMenus")
    Observable<BaseResp> submitMenus(@Body MatchSubmitMenusReq req);

    //supportMatch 赛事助威
    @POST("userMatchServiceI/supportMatch")
    Observable<BaseResp> supportMatch(@Body SupportMatchReq req);

    //userFavoriteMatch 关注赛事
    @POST("userMatchServiceI/userFavoriteMatch")
    Observable<BaseResp> userFavoriteMatch(@Body UserFavoriteMatchReq req);
}
