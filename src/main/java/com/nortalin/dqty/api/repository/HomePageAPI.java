package com.nortalin.dqty.api.repository;

import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.req.GetSuspensionIconReq;
import com.nortalin.dqty.api.bean.req.index.AddSuspensionClickRecordReq;
import com.nortalin.dqty.api.bean.req.index.HotMatchReq;
import com.nortalin.dqty.api.bean.req.index.ListenVoiceReq;
import com.nortalin.dqty.api.bean.req.index.MatchNewsListReq;
import com.nortalin.dqty.api.bean.req.index.MenuListReq;
import com.nortalin.dqty.api.bean.req.index.NoticeListReq;
import com.nortalin.dqty.api.bean.req.index.ProfessorSpeakBallListReq;
import com.nortalin.dqty.api.bean.req.index.VIPLevelInfoReq;
import com.nortalin.dqty.api.bean.req.match.MatchIdReq;
import com.nortalin.dqty.api.bean.resp.GetSuspensionIconResp;
import com.nortalin.dqty.api.bean.resp.TeamStatusListResp;
import com.nortalin.dqty.api.bean.resp.index.HistorySameOddsListResp;
import com.nortalin.dqty.api.bean.resp.index.HomeFreeReportResp;
import com.nortalin.dqty.api.bean.resp.index.HomeMatchAnalysisResp;
import com.nortalin.dqty.api.bean.resp.index.HomeModelListResp;
import com.nortalin.dqty.api.bean.resp.index.HotMatchResp;
import com.nortalin.dqty.api.bean.resp.index.MatchNewsListResp;
import com.nortalin.dqty.api.bean.resp.index.MenuListResp;
import com.nortalin.dqty.api.bean.resp.index.NoticeListResp;
import com.nortalin.dqty.api.bean.resp.index.ProfessorSpeakBallListResp;
import com.nortalin.dqty.api.bean.resp.index.UpSetTeamResp;
import com.nortalin.dqty.api.bean.resp.index.VIPLevelInfoResp;
import com.nortalin.dqty.api.bean.resp.match.HomeIndexTopicResp;
import com.nortalin.dqty.api.bean.resp.match.MatchUserVoiceListResp;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** 首页API
 */
public interface HomePageAPI {

    /** 首页 热门赛事
     *方式：hotMatch
     * */
    @POST("indexServiceI/hotMatch")
    Observable<HotMatchResp> hotMatch(@Body HotMatchReq req);

    /** 首页 升盘降盘球队列表--新
     * 方式：upSetTeamList
     * */
    @POST("indexServiceI/upSetTeamList")
    Observable<UpSetTeamResp> upSetTeamList(@Body BaseReq req);

    /** 首页 主题区域
     * 专家、赛事、资讯、技巧
     * 方式：indexTopic
     *
     * */
    @POST("indexServiceI/indexTopic")
    Observable<HomeIndexTopicResp> indexTopic(@Body BaseReq req);

    /** 首页 换一换专家发球接口
     * 方式：professorSpBall
     * */
    @POST("indexServiceI/professorSpBall")
    Observable<ProfessorSpeakBallListResp> professorSpBall(@Body ProfessorSpeakBallListReq req);

    /** 首页 近期热门用户对本场赛事看法
     * 方式：getUserVoiceList
     * */
    @POST("indexServiceI/getUserVoiceList")
    Observable<MatchUserVoiceListResp> getUserVoiceList(@Body MatchIdReq req);

    /** 首页 听他怎么说接口
     * 方	式：listenVoice
     * */
    @POST("indexServiceI/listenVoice")
    Observable<BaseResp> listenVoice(@Body ListenVoiceReq req);

    /** 获取公告列表
     * 方	式：getNoticeList
     * */
    @POST("indexServiceI/getNoticeList")
    Observable<NoticeListResp> getNoticeList(@Body NoticeListReq req);

    /** 首页 菜单列表
     * 方式：menuList
     * */
    @POST("indexServiceI/menuList")
    Observable<MenuListResp> menuList(@Body MenuListReq req);

    /** 赛事 资讯列表
     * 方式：getMatchNewsList
     * */
    @POST("indexServiceI/getMatchNewsList")
    Observable<MatchNewsListResp> getMatchNewsList(@Body MatchNewsListReq req);

    /**获取悬浮图标相关信息
     * 方式：getSuspensionIcon
     * */
    @POST("indexServiceI/getSuspensionIcon")
    Observable<GetSuspensionIconResp> getSuspensionIcon(@Body GetSuspensionIconReq req);

    /**VIP 获取下次Vip 等级信息
     * 方式：getVIPLevelInfo
     * */
    @POST("indexServiceI/getVIPLevelInfo")
    Observable<VIPLevelInfoResp> getVIPLevelInfo(@Body VIPLevelInfoReq req);

    /**历史同赔列表
     * 方式：historySameOddsList
     * */
    @POST("indexServiceI/historySameOddsList")
    Observable<HistorySameOddsListResp> historySameOddsList(@Body BaseReq req);

    /**球队状态列表
     * 方式：teamStatusList
     * */
    @POST("indexServiceI/teamStatusList")
    Observable<TeamStatusListResp> teamStatusList(@Body BaseReq req);

    /**添加悬浮图标点击记录
     * 方式：addSuspensionClickRecord
     * */
    @POST("indexServiceI/addSuspensionClickRecord")
    Observable<BaseResp> addSuspensionClickRecord(@Body AddSuspensionClickRecordReq req);

    /** 首页 竞彩推荐列表
     * 方	式：matchAnalyze
     * */
    @POST("indexServiceI/matchAnalyze")
    Observable<HomeMatchAnalysisResp> getMatchAnalysisResp(@Body BaseReq req);

    /** 首页 模型排行列表
     * 方	式：indexModelList
     * */
    @POST("matchModelDetailServiceI/indexModelList")
    Observable<HomeModelListResp> getHomeModelListData(@Body BaseReq req);


    /** 免费报告列表
     * 方	式：getFreeReportList
     * */
    @POST("indexServiceI/getFreeReportList")
    Observable<HomeFreeReportResp> getFreeReportList(@Body BasePageReq req);

}
