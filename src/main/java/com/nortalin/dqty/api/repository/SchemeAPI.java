package com.nortalin.dqty.api.repository;

import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.req.scheme.AddMySchemeReq;
import com.nortalin.dqty.api.bean.req.scheme.BuyProfessSchemeReq;
import com.nortalin.dqty.api.bean.req.scheme.CareFullyMatchListReq;
import com.nortalin.dqty.api.bean.req.scheme.FreeMatchSchemeReq;
import com.nortalin.dqty.api.bean.req.scheme.GetMySchemeReq;
import com.nortalin.dqty.api.bean.req.scheme.HotSchemeReq;
import com.nortalin.dqty.api.bean.req.scheme.MatchSchemeReq;
import com.nortalin.dqty.api.bean.req.scheme.MySchemeIdReq;
import com.nortalin.dqty.api.bean.req.scheme.ProfessorDetailReq;
import com.nortalin.dqty.api.bean.req.scheme.ProfessorFollowOrCancelReq;
import com.nortalin.dqty.api.bean.req.scheme.ProfessorSchemeListReq;
import com.nortalin.dqty.api.bean.req.scheme.ProfessorSupportSchemeListReq;
import com.nortalin.dqty.api.bean.req.scheme.RecommendProfessorListReq;
import com.nortalin.dqty.api.bean.req.scheme.SaveSingleSchemeReq;
import com.nortalin.dqty.api.bean.req.scheme.SchemeEstimateReq;
import com.nortalin.dqty.api.bean.req.scheme.SchemeListReq;
import com.nortalin.dqty.api.bean.req.scheme.SfcSchemeDetailReq;
import com.nortalin.dqty.api.bean.req.scheme.SubmitSchemeReq;
import com.nortalin.dqty.api.bean.resp.MatchSchemeResp;
import com.nortalin.dqty.api.bean.resp.match.MatchSchemeListResp;
import com.nortalin.dqty.api.bean.resp.scheme.AddMySchemeResp;
import com.nortalin.dqty.api.bean.resp.scheme.AttentionCenterResp;
import com.nortalin.dqty.api.bean.resp.scheme.BuyProfessSchemeResp;
import com.nortalin.dqty.api.bean.resp.scheme.CareFullyFilterResp;
import com.nortalin.dqty.api.bean.resp.scheme.CareFullyMatchListResp;
import com.nortalin.dqty.api.bean.resp.scheme.CareFullyMatchTypeListResp;
import com.nortalin.dqty.api.bean.resp.scheme.GetFollowListResp;
import com.nortalin.dqty.api.bean.resp.scheme.GetMySchemeResp;
import com.nortalin.dqty.api.bean.resp.scheme.GetRecommendProfessorListResp;
import com.nortalin.dqty.api.bean.resp.scheme.GetSchemeCountNumberResp;
import com.nortalin.dqty.api.bean.resp.scheme.HeightSpHistoryResp;
import com.nortalin.dqty.api.bean.resp.scheme.HeightSpResp;
import com.nortalin.dqty.api.bean.resp.scheme.HotSchemeResp;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessSchemeDetailResp;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessorDetailResp;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessorSchemeListResp;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessorSupportSchemeListResp;
import com.nortalin.dqty.api.bean.resp.scheme.SchemeEstimateResp;
import com.nortalin.dqty.api.bean.resp.scheme.SchemeListResp;
import com.nortalin.dqty.api.bean.resp.scheme.UnStartSchemeNumResp;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 方案相关API
 *
 */
public interface SchemeAPI {
    /**
     * 获取竞彩今日热点数据
     * @param req 请求参数
     * @return 今日热点数据
     */
    @POST("schemeServiceI/hotScheme")
    Observable<HotSchemeResp> hotScheme(@Body HotSchemeReq req);

    /**
     * 获取当前赛程多对阵数据
     * @param req 请求参数
     * @return 当前赛程多对阵数据
     */
    @POST("schemeServiceI/matchSchemeList")
    Observable<MatchSchemeListResp> matchSchemeList(@Body MatchSchemeReq req);

    /**
     * 获取关注的今日热点数据接口
     * @param req 请求参数
     * @return 关注的今日热点数据接口
     */
    @POST("schemeServiceI/matchScheme")
    Observable<MatchSchemeResp> matchScheme(@Body MatchSchemeReq req);

    /**
     * 获取免费赛程所有赛事数据
     * @param req 请求参数
     * @return 免费赛程所有赛事数据
     */
    @POST("schemeServiceI/freeMatchScheme")
    Observable<MatchSchemeResp> freeMatchScheme(@Body FreeMatchSchemeReq req);

    /**
     * 获取今日竞彩下单信息接口
     * @param req 请求参数
     * @return 今日竞彩下单信息接口
     */
    @POST("schemeServiceI/sumitScheme")
    Observable<BaseResp> submitScheme(@Body SubmitSchemeReq req);

    /**
     * 关注或取消关注教授接口
     * @param req 请求参数
     * @return 关注教授
     */
    @POST("professorFollowServiceI/professorFollowOrCancel")
    Observable<BaseResp> professorFollowOrCancel(@Body ProfessorFollowOrCancelReq req);

    /**
     * 获取关注的教授赛事列表数据接口
     * @param req 请求参数
     * @return 关注的教授赛事列表数据
     */
    @POST("schemeServiceI/getSchemeList")
    Observable<ProfessorSupportSchemeListResp> professorSupportSchemeList(@Body ProfessorSupportSchemeListReq req);

    /**
     * 获取我的竞彩用户保存的方案列表数据
     * @param req 请求参数
     * @return 我的竞彩用户保存的方案列表数据
     */
    @POST("schemeServiceI/getMySchemeList")
    Observable<GetMySchemeResp> getMySchemeList(@Body GetMySchemeReq req);
    /**
     * 删除我的竞彩用户保存的方案
     * @param req 请求参数
     * @return 删除结果
     */
    @POST("schemeServiceI/deleteMyScheme")
    Observable<BaseResp> deleteMyScheme(@Body MySchemeIdReq req);

    /**
     * 获取用户保存赛程接口
     * @param req 请求参数
     * @return 用户保存赛程接口
     */
    @POST("schemeServiceI/saveMyScheme")
    Observable<AddMySchemeResp> saveMyScheme(@Body AddMySchemeReq req);
    /**
     * 用户保存单个赛程接口
     * @param req 请求参数
     * @return 用户保存单个赛程结果
     */
    @POST("schemeServiceI/saveSingleScheme")
    Observable<AddMySchemeResp> saveSingleScheme(@Body SaveSingleSchemeReq req);

    /**
     * 获取专家赛程列表数据接口
     * @param req 请求参数
     * @return 专家赛程列表数据
     */
    @POST("schemeServiceI/professorSchemeList")
    Observable<ProfessorSchemeListResp> getProfessorSchemeList(@Body ProfessorSchemeListReq req);

    /**
     * 获取超级竞彩专家的赛程方案数据接口
     * @param req 请求参数
     * @return 专家竞彩方案赛程数据
     */
    @POST("schemeServiceI/sfcSchemeDetail")
    Observable<ProfessSchemeDetailResp> sfcSchemeDetail(@Body SfcSchemeDetailReq req);

    /**
     * 获取我的竞彩 已保存赛程详情数据接口
     * @param req 请求参数
     * @return 专家竞彩方案赛程数据
     */
    @POST("schemeServiceI/getMySchemeDetail")
    Observable<ProfessSchemeDetailResp> getMySchemeDetail(@Body MySchemeIdReq req);

    /**
     * 获取教授资料详解数据接口
     * @param req 请求参数
     * @return 教授资料详情数据
     */
    @POST("professServiceI/professorDetail")
    Observable<ProfessorDetailResp> getProfessorDetailData(@Body ProfessorDetailReq req);

    /**
     * 获取教授资料排名数据接口
     * @param req 请求参数
     * @return 教授资料排名数据
     */
    @POST("userMatchServiceI/careFullyMatchList")
    Observable<CareFullyMatchListResp> careFullyMatchList(@Body CareFullyMatchListReq req);

    /**
     * 获取教授资料排名数据接口
     * @param req 请求参数
     * @return 教授资料排名数据
     */
    @POST("userMatchServiceI/getUserSettingMatchList")
    Observable<CareFullyMatchListResp> getUserSettingMatchList(@Body CareFullyMatchListReq req);


    /**
     * 获取关注中心数据接口
     * @param req 请求参数
     * @return 关注中心数据
     */
    @POST("spUserServiceI/attentionCenter")
    Observable<AttentionCenterResp> attentionCenter(@Body BaseReq req);

    /**
     * 设置关注推荐教授接口
     * @param req 请求参数
     * @return 设置关注推荐教授请求结果
     */
    @POST("professorFollowServiceI/getRecommendProfessorList")
    Observable<GetRecommendProfessorListResp> getRecommendProfessorList(@Body RecommendProfessorListReq req);

    /**
     * 获取每一个赛程预估资料接口
     * @param req 请求参数
     * @return 弹窗数据
     */
    @POST("userMatchServiceI/getSchemeEstimate")
    Observable<SchemeEstimateResp> getSchemeEstimate(@Body SchemeEstimateReq req);

    /**
     * 查询用户的设置批量设置列表赛事信息
     * @param req 请求参数
     * @return 我的关注排名详情数据 处理数据不一样，设置接口
     */
    @POST("userMatchServiceI/careFullyMatchTypeList")
    Observable<CareFullyMatchTypeListResp> careFullyMatchTypeList(@Body BaseReq req);

    /**
     * 获取AI+专家数据胜平负详情数据接口
     * @param req 请求参数
     * @return 专家投注方案数据
     */
    @POST("depthSchemeServiceI/schemeList")
    Observable<SchemeListResp> getSchemeList(@Body SchemeListReq req);

    /**
     * 获取查询关注教授信息接口
     * @param req 请求参数
     * @return 查询关注教授信息
     */
    @POST("professorFollowServiceI/getFollowList")
    Observable<GetFollowListResp> getFollowList(@Body BaseReq req);

    /**
     * 获取查询关注教授新方案信息数量接口
     * @param req 请求参数
     * @return 查询关注教授新方案信息数量
     */
    @POST("professorFollowServiceI/getSchemeCountNumber")
    Observable<GetSchemeCountNumberResp> getSchemeCountNumber(@Body BaseReq req);

    /**
     * 专家返回接口
     * @param req 请求参数
     * @return 专家返回接口
     */
    @POST("schemeServiceI/buyProfessScheme")
    Observable<BuyProfessSchemeResp> buyProfessScheme(@Body BuyProfessSchemeReq req);

    /**
     * 可点赞的接口
     * @param req 请求参数
     * @return 可点赞的接口
     */
    @POST("schemeServiceI/heightSp")
    Observable<HeightSpResp> heightSp(@Body BaseReq req);

    /**
     * 点赞历史记录接口
     * @param req 请求参数
     * @return 点赞历史
     */
    @POST("schemeServiceI/heightSpHistory")
    Observable<HeightSpHistoryResp> heightSpHistory(@Body BasePageReq req);

    /**
     * 获取新方案数量接口
     * @param req 请求参数
     * @return 新方案数量
     */
    @POST("schemeServiceI/getNotStartSchemeNum")
    Observable<UnStartSchemeNumResp> getNotStartSchemeNum(@Body BaseReq req);

    /**
     * 获取关注数据接口
     * @param req 请求参数
     * @return 关注数据
     */
    @POST("userMatchServiceI/getCareFullyTypeList")
    Observable<CareFullyFilterResp> getCareFullyTypeList(@Body BaseReq req);
}
