/*
 * Declares Retrofit POST endpoints for the recommendation detail data of one match: card, future
 * schedule, history fights, league rank, player status, recent record, similar handicap history
 * and technical statistics. Each call sends its request bean as the body and returns an RxJava 1
 * Observable, so the Retrofit instance must have an RxJava call adapter. The request is sent when
 * the Observable is subscribed.
 */
package com.nortalin.dqty.api.repository;

import com.nortalin.dqty.api.bean.req.match.MatchInfoWithIdReq;
import com.nortalin.dqty.api.bean.req.match.data.MatchDataRecentRecordReq;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataCardResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataFutureMatchResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataHistoryFightResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataLeagueRankResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataPlayerStatusResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataRecentRecordResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataSimilarPanKouResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataTechnoloryStatisicsResp;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path sits under matchDataDetailServiceI and points to a getMdd endpoint;
 * getSimilarPanKouData is the one whose path (getMddPkHistory) does not echo its name. All methods
 * post MatchInfoWithIdReq except getRecentRecordData, which needs its own
 * MatchDataRecentRecordReq.
 */
public interface MatchDataAPI {

    /**
     * 获取赛事推荐卡片数据
     * @param req
     * @return
     */
    @POST("matchDataDetailServiceI/getMddCardData")
    Observable<MatchDataCardResp> getMatchCardData(@Body MatchInfoWithIdReq req);

    /**
     * 获取赛事推荐未来赛事数据
     * @param req
     * @return
     */
    @POST("matchDataDetailServiceI/getMddFutureSchedule")
    Observable<MatchDataFutureMatchResp> getFutureMatchData(@Body MatchInfoWithIdReq req);

    /**
     * 获取赛事推荐赛事历史交锋
     * @param req
     * @return
     */
    @POST("matchDataDetailServiceI/getMddHistoryFight")
    Observable<MatchDataHistoryFightResp> getHistoryFightData(@Body MatchInfoWithIdReq req);

    /**
     * 获取赛事推荐联赛排名
     * @param req
     * @return
     */
    @POST("matchDataDetailServiceI/getMddLeagueRank")
    Observable<MatchDataLeagueRankResp> getLeagueRankData(@Body MatchInfoWithIdReq req);

    /**
     * 获取赛事推荐球员状态
     * @param req
     * @return
     */
    @POST("matchDataDetailServiceI/getMddPlayerStatus")
    Observable<MatchDataPlayerStatusResp> getPlayerStatusData(@Body MatchInfoWithIdReq req);

    /**
     * 获取赛事推荐赛事近期战绩
     * @param req
     * @return
     */
    @POST("matchDataDetailServiceI/getMddRecentRecord")
    Observable<MatchDataRecentRecordResp> getRecentRecordData(@Body MatchDataRecentRecordReq req);

    /**
     * 获取赛事推荐相似盘路数据
     * @param req
     * @return
     */
    @POST("matchDataDetailServiceI/getMddPkHistory")
    Observable<MatchDataSimilarPanKouResp> getSimilarPanKouData(@Body MatchInfoWithIdReq req);

    /**
     * 获取赛事推荐技术统计数据
     * @param req
     * @return
     */
    @POST("matchDataDetailServiceI/getMddTechnicalStatistics")
    Observable<MatchDataTechnoloryStatisicsResp> getTechnologyStatisticsData(@Body MatchInfoWithIdReq req);
}
