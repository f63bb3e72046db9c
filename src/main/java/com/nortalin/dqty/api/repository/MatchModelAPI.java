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

import e.c_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for the match model screens, sent as JSON POST bodies. Two shapes exist: list
 * calls take ModelExcellentMatchListReq and return one match-list bean per model, while per-match
 * calls take MatchInfoWithIdReq. Server paths keep their own naming, mostly an mdm or getMdm
 * prefix, but getMatchModelBiFaData posts to getBfIncome and getColdHunterMatchList to
 * mdmDarkHorseMatchList, so method names cannot be used to derive paths. getDailyLimitModelList is
 * the only call outside matchModelDetailServiceI; it posts to userMatchServiceI/teamLimitList, so
 * it changes with that service.
 */
public interface MatchModelAPI {
    //getBankerForecastMatchList获取庄家预测列表
    @POST("matchModelDetailServiceI/mdmBankerMatchList")
    c_2<MatchModelBankerMatchListResp> getBankerForecastMatchList(@Body ModelExcellentMatchListReq req);

    //getBiFaMatchList获取博法预测列表
    @POST("matchModelDetailServiceI/mdmBfIncomeMatchList")
    c_2<MatchModelBiFaMatchListResp> getBiFaMatchList(@Body ModelExcellentMatchListReq req);

    //getColdHunterMatchList获取冷猎手列表
    @POST("matchModelDetailServiceI/mdmDarkHorseMatchList")
    c_2<MatchModelColdMatchListResp> getColdHunterMatchList(@Body ModelExcellentMatchListReq req);

    //getMatchBasicData获取筛选数据（公共数据）
    @POST("matchModelDetailServiceI/getMdmBasicData")
    c_2<MatchModelBasicDataResp> getMatchBasicData(@Body MatchInfoWithIdReq req);

    //getMatchModelBankerData获取庄家预测
    @POST("matchModelDetailServiceI/getMdmBankerData")
    c_2<MatchModelBankerResp> getMatchModelBankerData(@Body MatchInfoWithIdReq req);

    //getMatchModelBiFaData获取博法预测
    @POST("matchModelDetailServiceI/getBfIncome")
    c_2<MatchModelBiFaResp> getMatchModelBiFaData(@Body MatchInfoWithIdReq req);

    //getMatchModelCaiMinData获取彩民预测
    @POST("matchModelDetailServiceI/getMdmLotteryBuyer")
    c_2<MatchModelCaiMinResp> getMatchModelCaiMinData(@Body MatchInfoWithIdReq req);

    //getMatchModelColdData获取冷猎手预测
    @POST("matchModelDetailServiceI/getMdmDarkHorse")
    c_2<MatchModelColdResp> getMatchModelColdData(@Body MatchInfoWithIdReq req);

    //getMatchModelFakeBallData获取假球预测
    @POST("matchModelDetailServiceI/getMdmPdFakeBall")
    c_2<MatchModelFakeBallResp> getMatchModelFakeBallData(@Body MatchInfoWithIdReq req);

    //getMatchModelNewsData获取消息预测
    @POST("matchModelDetailServiceI/getMdmMatchTip")
    c_2<MatchModelNewsResp> getMatchModelNewsData(@Body MatchInfoWithIdReq req);

    //getMatchModelOddsWaveData获取欧指波动
    @POST("matchModelDetailServiceI/getMdmPdOddsWave")
    c_2<MatchModelOddsWaveResp> getMatchModelOddsWaveData(@Body MatchInfoWithIdReq req);

    //getMatchModelStatusData获取出场阵容预测
    @POST("matchModelDetailServiceI/getMdmTeamStatus")
    c_2<MatchModelStatusResp> getMatchModelStatusData(@Body MatchInfoWithIdReq req);

    //getOddsWaveMatchList获取欧指波动列表
    @POST("matchModelDetailServiceI/mdmPdOddsWaveMatchList")
    c_2<MatchModelOddsWaveMatchListResp> getOddsWaveMatchList(@Body ModelExcellentMatchListReq req);

    /**
     * 获取每日推荐模型列表
     * @param req
     * @return
     */
    @POST("userMatchServiceI/teamLimitList")
    c_2<ModelDailyLimitResp> getDailyLimitModelList(@Body ModelDailyLimitReq req);
}
