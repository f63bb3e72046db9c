/*
 * Declares Retrofit POST endpoints for the match prediction models: banker, bifa, cold-hunter,
 * lottery buyer, fake ball, news, odds wave and team status. Some endpoints return per-match model
 * data and others return lists of matches picked by a model. Each method sends its request bean as
 * the body and returns an RxJava 1 Observable, so the Retrofit instance must have an RxJava call
 * adapter. Each request goes out when the Observable is subscribed.
 */
package com.nortalin.dqty.api.repository;

import com.nortalin.dqty.api.bean.req.match.MatchInfoWithIdReq;
import com.nortalin.dqty.api.bean.req.match.model.ModelDailyLimitReq;
import com.nortalin.dqty.api.bean.req.match.model.ModelExcellentMatchListReq;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBankerMatchListResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBankerResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBasicDataResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBiFaMatchListResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBiFaResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelCaiMinResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelColdMatchListResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelColdResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelFakeBallResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelNewsResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelOddsWaveMatchListResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelOddsWaveResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelStatusResp;
import com.nortalin.dqty.api.bean.resp.match.model.ModelDailyLimitResp;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Two request shapes split the endpoints. The list calls, whose paths are mdm...MatchList, post
 * ModelExcellentMatchListReq. The single-match model calls post MatchInfoWithIdReq. All paths are
 * under matchModelDetailServiceI except getDailyLimitModelList, which posts to
 * userMatchServiceI/teamLimitList with its own ModelDailyLimitReq. Some names differ from their
 * paths: getMatchModelBiFaData posts to getBfIncome, getMatchModelCaiMinData to
 * getMdmLotteryBuyer, and getMatchModelNewsData to getMdmMatchTip.
 */
public interface MatchModelAPI {
    //getBankerForecastMatchList获取庄家预测列表
    @POST("matchModelDetailServiceI/mdmBankerMatchList")
    Observable<MatchModelBankerMatchListResp> getBankerForecastMatchList(@Body ModelExcellentMatchListReq req);

    //getBiFaMatchList获取博法预测列表
    @POST("matchModelDetailServiceI/mdmBfIncomeMatchList")
    Observable<MatchModelBiFaMatchListResp> getBiFaMatchList(@Body ModelExcellentMatchListReq req);

    //getColdHunterMatchList获取冷猎手列表
    @POST("matchModelDetailServiceI/mdmDarkHorseMatchList")
    Observable<MatchModelColdMatchListResp> getColdHunterMatchList(@Body ModelExcellentMatchListReq req);

    //getMatchBasicData获取筛选数据（公共数据）
    @POST("matchModelDetailServiceI/getMdmBasicData")
    Observable<MatchModelBasicDataResp> getMatchBasicData(@Body MatchInfoWithIdReq req);

    //getMatchModelBankerData获取庄家预测
    @POST("matchModelDetailServiceI/getMdmBankerData")
    Observable<MatchModelBankerResp> getMatchModelBankerData(@Body MatchInfoWithIdReq req);

    //getMatchModelBiFaData获取博法预测
    @POST("matchModelDetailServiceI/getBfIncome")
    Observable<MatchModelBiFaResp> getMatchModelBiFaData(@Body MatchInfoWithIdReq req);

    //getMatchModelCaiMinData获取彩民预测
    @POST("matchModelDetailServiceI/getMdmLotteryBuyer")
    Observable<MatchModelCaiMinResp> getMatchModelCaiMinData(@Body MatchInfoWithIdReq req);

    //getMatchModelColdData获取冷猎手预测
    @POST("matchModelDetailServiceI/getMdmDarkHorse")
    Observable<MatchModelColdResp> getMatchModelColdData(@Body MatchInfoWithIdReq req);

    //getMatchModelFakeBallData获取假球预测
    @POST("matchModelDetailServiceI/getMdmPdFakeBall")
    Observable<MatchModelFakeBallResp> getMatchModelFakeBallData(@Body MatchInfoWithIdReq req);

    //getMatchModelNewsData获取消息预测
    @POST("matchModelDetailServiceI/getMdmMatchTip")
    Observable<MatchModelNewsResp> getMatchModelNewsData(@Body MatchInfoWithIdReq req);

    //getMatchModelOddsWaveData获取欧指波动
    @POST("matchModelDetailServiceI/getMdmPdOddsWave")
    Observable<MatchModelOddsWaveResp> getMatchModelOddsWaveData(@Body MatchInfoWithIdReq req);

    //getMatchModelStatusData获取出场阵容预测
    @POST("matchModelDetailServiceI/getMdmTeamStatus")
    Observable<MatchModelStatusResp> getMatchModelStatusData(@Body MatchInfoWithIdReq req);

    //getOddsWaveMatchList获取欧指波动列表
    @POST("matchModelDetailServiceI/mdmPdOddsWaveMatchList")
    Observable<MatchModelOddsWaveMatchListResp> getOddsWaveMatchList(@Body ModelExcellentMatchListReq req);

    /**
     * 获取每日推荐模型列表
     * @param req
     * @return
     */
    @POST("userMatchServiceI/teamLimitList")
    Observable<ModelDailyLimitResp> getDailyLimitModelList(@Body ModelDailyLimitReq req);
}
