package com.nortalin.dqty.api.repository;

import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.req.scheme.ProfessListReq;
import com.nortalin.dqty.api.bean.req.scheme.ProfessPlanProfitListReq;
import com.nortalin.dqty.api.bean.req.scheme.ProfessRecommendSchemeListReq;
import com.nortalin.dqty.api.bean.req.scheme.ProfessSchemeDetailReq;
import com.nortalin.dqty.api.bean.req.scheme.ProfessorSchemeWithUserReq;
import com.nortalin.dqty.api.bean.req.scheme.ProfessorTopInfoReq;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessListResp;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessPlanProfitListResp;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessRecommendSchemeListResp;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessSchemeDetailResp;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessorHasBriefResp;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessorSchemeWithUserResp;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessorTopInfoResp;

import rx.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** 专家API
 */
public interface ExpertsAPI {
    /** 专家 专家列表
     * */
    @POST("professServiceI/professList")
    Observable<ProfessListResp> professList(@Body ProfessListReq req);

    /** 专家 专家计划详情
     * */
    @POST("professServiceI/professSchemeDetail")
    Call<ProfessSchemeDetailResp> professSchemeDetailAsync(@Body ProfessSchemeDetailReq req);

    /**
     * 专家 专家计划详情(以专家维度)
     * */
    @POST("professServiceI/professorSchemeWithUser")
    Observable<ProfessorSchemeWithUserResp> professorSchemeWithUser(@Body ProfessorSchemeWithUserReq req);


    /**
     * 方案详情
     */
    @POST("schemeServiceI/getSchemeDetail")
    Observable<ProfessSchemeDetailResp> professSchemeDetail(@Body ProfessSchemeDetailReq req);

    /** 专家 历史战绩趋势
     * */
    @POST("professServiceI/professPlanProfitMsg")
    Observable<ProfessPlanProfitListResp> professPlanProfitMsg(@Body ProfessPlanProfitListReq req);

    /** 专家：  全网专家排行榜
     * */
    @POST("professServiceI/getTopList")
    Observable<ProfessorTopInfoResp> getProfessorTopList(@Body ProfessorTopInfoReq req);


    /** 专家： 推荐赛程列表
     * */
    @POST("professServiceI/professRecommendSchemeList")
    Observable<ProfessRecommendSchemeListResp> professRecommendSchemeList(@Body ProfessRecommendSchemeListReq req);

    /**
     * 判断是否有最新一期专家简介
     */
    @POST("professServiceI/checkPrefessDesc")
    Observable<ProfessorHasBriefResp> checkProfessorDesc(@Body BaseReq baseReq);

}
