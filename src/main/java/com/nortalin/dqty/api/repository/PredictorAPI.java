/*
 * Declares Retrofit POST endpoints for the data predictor screens: bet distribution, cold picks,
 * odds similarity, strong and weak teams, team history, odds wave, Kelly index, payout analysis,
 * profit and loss, and exclusive indexes. Each method sends its request bean as the body and
 * returns an RxJava 1 Observable, so the Retrofit instance must have an RxJava call adapter. The
 * request is sent when the Observable is subscribed.
 */
package com.nortalin.dqty.api.repository;

import com.nortalin.dqty.api.bean.req.ProfitAndLossReq;
import com.nortalin.dqty.api.bean.req.predictor.MatchSameOddsReq;
import com.nortalin.dqty.api.bean.req.predictor.MatchSameRuleReq;
import com.nortalin.dqty.api.bean.req.predictor.PreCommonDataReq;
import com.nortalin.dqty.api.bean.req.predictor.PreMatchKellyIndexReq;
import com.nortalin.dqty.api.bean.req.predictor.PreUserFreeViewDataNumReq;
import com.nortalin.dqty.api.bean.resp.ProfitAndLossResp;
import com.nortalin.dqty.api.bean.resp.predictor.BetDistributionResp;
import com.nortalin.dqty.api.bean.resp.predictor.DarkhorseDataResp;
import com.nortalin.dqty.api.bean.resp.predictor.MatchOmnibearingResp;
import com.nortalin.dqty.api.bean.resp.predictor.MatchSameOddsResp;
import com.nortalin.dqty.api.bean.resp.predictor.MatchSameRuleResp;
import com.nortalin.dqty.api.bean.resp.predictor.MatchStrongAndWeekResp;
import com.nortalin.dqty.api.bean.resp.predictor.MatchTeamHistoryResp;
import com.nortalin.dqty.api.bean.resp.predictor.PreDataOddsWaveResp;
import com.nortalin.dqty.api.bean.resp.predictor.PreDatasNewResp;
import com.nortalin.dqty.api.bean.resp.predictor.PreDatasResp;
import com.nortalin.dqty.api.bean.resp.predictor.PreMatchKellyIndexResp;
import com.nortalin.dqty.api.bean.resp.predictor.PreMatchOddsResp;
import com.nortalin.dqty.api.bean.resp.predictor.PreUserFreeViewDataNumResp;
import com.nortalin.dqty.api.bean.resp.predictor.UniqueDatasResp;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Request beans are shared by groups of endpoints, so a change to one bean affects the whole
 * group. PreCommonDataReq is the body for betDistribution, darkhorseData, matchOmnibearing,
 * preDataOddsWave, preDatas, preDatasNew and uniqueDatas. MatchSameOddsReq is shared by
 * matchSameOdds, matchStrongAndWeek and matchTeamHistory, and PreMatchKellyIndexReq by
 * preMatchKellyIndex and preMatchOdds. preDatas and preDatasNew hit separate paths and return
 * different response types. All paths are under dataPredictorServiceI except matchOmnibearing,
 * which posts to indexServiceI/getMatchOmnibearing.
 */
public interface PredictorAPI {
    //dataPredictorServiceI/betDistribution 玩法总览
    @POST("dataPredictorServiceI/betDistribution")
    Observable<BetDistributionResp> betDistribution(@Body PreCommonDataReq req);

    //dataPredictorServiceI/darkhorseData 冷门预测
    @POST("dataPredictorServiceI/darkhorseData")
    Observable<DarkhorseDataResp> darkhorseData(@Body PreCommonDataReq req);

    //dataPredictorServiceI/getUserFreeViewDataNum 获取免费天数同步(订阅查看数据天数)
    @POST("dataPredictorServiceI/getUserFreeViewDataNum")
    Observable<PreUserFreeViewDataNumResp> getUserFreeViewDataNum(@Body PreUserFreeViewDataNumReq req);

    //indexServiceI/getMatchOmnibearing 信息全方位
    @POST("indexServiceI/getMatchOmnibearing")
    Observable<MatchOmnibearingResp> matchOmnibearing(@Body PreCommonDataReq req);

    //dataPredictorServiceI/matchSameOdds 欧指赔率相近率
    @POST("dataPredictorServiceI/matchSameOdds")
    Observable<MatchSameOddsResp> matchSameOdds(@Body MatchSameOddsReq req);

    //dataPredictorServiceI/matchSameRule 数据相似率
    @POST("dataPredictorServiceI/matchSameRule")
    Observable<MatchSameRuleResp> matchSameRule(@Body MatchSameRuleReq req);

    //dataPredictorServiceI/matchStrongAndWeek 强弱队伍
    @POST("dataPredictorServiceI/matchStrongAndWeek")
    Observable<MatchStrongAndWeekResp> matchStrongAndWeek(@Body MatchSameOddsReq req);

    //dataPredictorServiceI/matchTeamHistory 两队历史交锋
    @POST("dataPredictorServiceI/matchTeamHistory")
    Observable<MatchTeamHistoryResp> matchTeamHistory(@Body MatchSameOddsReq req);

    //dataPredictorServiceI/preDataOddsWave 欧指波动
    @POST("dataPredictorServiceI/preDataOddsWave")
    Observable<PreDataOddsWaveResp> preDataOddsWave(@Body PreCommonDataReq req);

    //dataPredictorServiceI/preDatas 数据N策总览
    @POST("dataPredictorServiceI/preDatas")
    Observable<PreDatasResp> preDatas(@Body PreCommonDataReq req);

    //dataPredictorServiceI/preDatasNew 数据N策总览
    @POST("dataPredictorServiceI/preDatasNew")
    Observable<PreDatasNewResp> preDatasNew(@Body PreCommonDataReq req);


    //dataPredictorServiceI/preMatchKellyIndex 凯利指数
    @POST("dataPredictorServiceI/preMatchKellyIndex")
    Observable<PreMatchKellyIndexResp> preMatchKellyIndex(@Body PreMatchKellyIndexReq req);

    //dataPredictorServiceI/preMatchOdds 赔付率分析
    @POST("dataPredictorServiceI/preMatchOdds")
    Observable<PreMatchOddsResp> preMatchOdds(@Body PreMatchKellyIndexReq req);

    //dataPredictorServiceI/profitAndLoss 利润
    @POST("dataPredictorServiceI/profitAndLoss")
    Observable<ProfitAndLossResp> profitAndLoss(@Body ProfitAndLossReq req);

    //dataPredictorServiceI/uniqueDatas 独家指数
    @POST("dataPredictorServiceI/uniqueDatas")
    Observable<UniqueDatasResp> uniqueDatas(@Body PreCommonDataReq req);
}
