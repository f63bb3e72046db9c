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

import e.c_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** 首页API
 */
public interface HomePageAPI {

    /** 首页 热门赛事
     *方式：hotMatch
     * */
    @POST("indexServiceI/hotMatch")
    c_2<HotMatchResp> hotMatch(@Body HotMatchReq req);

    /** 首页 升盘降盘球队列表--新
     * 方式：upSetTeamList
     * */
    @POST("indexServiceI/upSetTeamList")
    c_2<UpSetTeamResp> upSetTeamList(@Body BaseReq req);

    /** 首页 主题区域
     * 专家、赛事、资讯、技巧
     * 方式：indexTopic
     *
     * */
    @POST("indexServiceI/indexTopic")
    c_2<HomeIndexTopicResp> indexTopic(@Body BaseReq req);

    /** 首页 换一换专家发球接口
     * 方式：professorSpBall
     * */
    @POST("indexServiceI/professorSpBall")
    c_2<ProfessorSpeakBallListResp> professorSpBall(@Body ProfessorSpeakBallListReq req);

    /** 首页 近期热门用户对本场赛事看法
     * 方式：getUserVoiceList
     * */
    @POST("indexServiceI/getUserVoiceList")
    c_2<MatchUserVoiceListResp> getUserVoiceList(@Body MatchIdReq req);

    /** 首页 听他怎么说接口
     * 方	式：listenVoice
     * */
    @POST("indexServiceI/listenVoice")
    c_2<BaseResp> listenVoice(@Body ListenVoiceReq req);

    /** 获取公告列表
     * 方	式：getNoticeList
     * */
    @POST("indexServiceI/getNoticeList")
    c_2<NoticeListResp> getNoticeList(@Body NoticeListReq req);

    /** 首页 菜单列表
     * 方式：menuList
     * */
    @POST("indexServiceI/menuList")
    c_2<MenuListResp> menuList(@Body MenuListReq req);

    /** 赛事 资讯列表
     * 方式：getMatchNewsList
     * */
    @POST("indexServiceI/getMatchNewsList")
    c_2<MatchNewsListResp> getMatchNewsList(@Body MatchNewsListReq req);

    /**获取悬浮图标相关信息
     * 方式：getSuspensionIcon
     * */
    @POST("indexServiceI/getSuspensionIcon")
    c_2<GetSuspensionIconResp> getSuspensionIcon(@Body GetSuspensionIconReq req);

    /**VIP 获取下次Vip 等级信息
     * 方式：getVIPLevelInfo
     * */
    @POST("indexServiceI/getVIPLevelInfo")
    c_2<VIPLevelInfoResp> getVIPLevelInfo(@Body VIPLevelInfoReq req);

    /**历史同赔列表
     * 方式：historySameOddsList
     * */
    @POST("indexServiceI/historySameOddsList")
    c_2<HistorySameOddsListResp> historySameOddsList(@Body BaseReq req);

    /**球队状态列表
     * 方式：teamStatusList
     * */
    @POST("indexServiceI/teamStatusList")
    c_2<TeamStatusListResp> teamStatusList(@Body BaseReq req);

    /**添加悬浮图标点击记录
     * 方式：addSuspensionClickRecord
     * */
    @POST("indexServiceI/addSuspensionClickRecord")
    c_2<BaseResp> addSuspensionClickRecord(@Body AddSuspensionClickRecordReq req);

    /** 首页 竞彩推荐列表
     * 方	式：matchAnalyze
     * */
    @POST("indexServiceI/matchAnalyze")
    c_2<HomeMatchAnalysisResp> getMatchAnalysisResp(@Body BaseReq req);

    /** 首页 模型排行列表
     * 方	式：indexModelList
     * */
    @POST("matchModelDetailServiceI/indexModelList")
    c_2<HomeModelListResp> getHomeModelListData(@Body BaseReq req);


    /** 免费报告列表
     * 方	式：getFreeReportList
     * */
    @POST("indexServiceI/getFreeReportList")
    c_2<HomeFreeReportResp> getFreeReportList(@Body BasePageReq req);

}
