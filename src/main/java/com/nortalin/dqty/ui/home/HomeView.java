package com.nortalin.dqty.ui.home;

import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.req.SupportMatchReq;
import com.nortalin.dqty.api.bean.resp.index.HomeFreeReportResp;
import com.nortalin.dqty.api.bean.resp.index.HomeMatchAnalysisResp;
import com.nortalin.dqty.api.bean.resp.index.HomeModelListResp;
import com.nortalin.dqty.api.bean.resp.index.HotMatchResp;
import com.nortalin.dqty.api.bean.resp.index.MatchNewsListResp;
import com.nortalin.dqty.api.bean.resp.index.NoticeListResp;
import com.nortalin.dqty.api.bean.resp.index.ProfessorSpeakBallListResp;
import com.nortalin.dqty.api.bean.resp.match.HomeIndexTopicResp;
import com.nortalin.dqty.api.bean.resp.scheme.CareFullyMatchListResp;
import com.nortalin.dqty.api.bean.resp.scheme.HotSchemeResp;
import com.nortalin.dqty.manager.AudioPlayer;
import com.nortalin.dqty.ui.base.BaseView;

/**
 * The home dashboard. stopRefreshing is called when a load fails, so the refresh indicator and
 * the news load-more row do not stay busy.
 */
public interface HomeView extends BaseView<HomePresenter> {

    void showNotices(NoticeListResp resp, int noticeKind);

    void showHotMatch(HotMatchResp hotMatchResp);

    void showFreeReport(HomeFreeReportResp homeFreeReportResp);

    void showHotScheme(HotSchemeResp hotSchemeResp);

    void showMatchAnalysis(HomeMatchAnalysisResp matchAnalysisResp);

    void showExpertSay(ProfessorSpeakBallListResp speakBallListResp);

    void showExcellentMatches(CareFullyMatchListResp careFullyMatchListResp);

    void showTopic(HomeIndexTopicResp topicResp);

    void showModelList(HomeModelListResp homeModelListResp);

    void showNewsList(MatchNewsListResp matchNewsListResp);

    /**
     * supportMatchReq is the request that succeeded; its type tells which side was supported.
     */
    void onSupportResult(BaseResp resp, SupportMatchReq supportMatchReq);

    void stopRefreshing();

    AudioPlayer.PlayerListener getVoiceListener();
}
