/*
 * Sends each dashboard call as its own observable through load or request, which subscribe on io
 * and deliver on the main thread. attachView must come before any load, because the callbacks read
 * the view field. loadIndexData is refresh plus news page 1, and refresh fans out to the hot
 * match, free report, model list and five section requests. A full load therefore sends nine
 * requests with no ordering between them.
 */
package com.nortalin.dqty.ui.home;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.req.MatchLimitDataReq;
import com.nortalin.dqty.api.bean.req.SupportMatchReq;
import com.nortalin.dqty.api.bean.req.index.HotMatchReq;
import com.nortalin.dqty.api.bean.req.index.MatchNewsListReq;
import com.nortalin.dqty.api.bean.req.index.NoticeListReq;
import com.nortalin.dqty.api.bean.req.index.ProfessorSpeakBallListReq;
import com.nortalin.dqty.api.bean.req.scheme.CareFullyMatchListReq;
import com.nortalin.dqty.api.bean.req.scheme.HotSchemeReq;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the home dashboard. Every part is its own request, so the parts fill in the order
 * their answers arrive. Results after detachView are dropped by the view checks.
 */
public class HomePresenterImpl implements HomePresenter {

    /**
     * 资讯每页条数，HomeFragment.showNewsList 以满 20 条判断是否还有下一页
     */
    private static final int NEWS_PAGE_SIZE = 20;

    /**
     * 首页今日精选比赛条数
     */
    private static final int EXCELLENT_MATCH_COUNT = 3;

    /**
     * The field is set by attachView and cleared by detachView. Callbacks read it when the answer
     * arrives, so they see the current value, not the value at request time.
     */
    private HomeView view;

    @Override
    public void attachView(HomeView homeView) {
        this.view = homeView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadNotices(final int noticeKind) {
        NoticeListReq req = new NoticeListReq();
        req.setType(noticeKind);
        // The kind comes from the parameter, not the response, so overlapping loads of different
        // kinds each report their own kind.
        load(Api.ins().getHomePageAPI().getNoticeList(req), resp -> view.showNotices(resp, noticeKind));
    }

    @Override
    public void loadIndexData() {
        // refresh is called first, but its answers are not awaited, so the news answer can still
        // arrive before any of the others.
        refresh();
        // An empty matchId is sent as it is, and page 1 asks for the first page of news.
        loadNews("", 1);
    }

    @Override
    public void refresh() {
        // Each call only starts requests and returns at once; the four share nothing but the view
        // field.
        loadHotMatch();
        loadFreeReport();
        loadModelList();
        loadSections();
    }

    /**
     * 热门方案、竞彩分析、专家说球、今日精选比赛、今日话题
     */
    private void loadSections() {
        // The user id is read once and shared by all five requests, so all five send the same id.
        String userId = UserManage.getInstance().getUserId2();

        HotSchemeReq schemeReq = new HotSchemeReq();
        schemeReq.setUserId(userId);
        load(Api.ins().getSchemeAPI().hotScheme(schemeReq), resp -> view.showHotScheme(resp));

        BaseReq analysisReq = new BaseReq();
        analysisReq.setUserId(userId);
        load(Api.ins().getHomePageAPI().getMatchAnalysisResp(analysisReq), resp -> view.showMatchAnalysis(resp));

        ProfessorSpeakBallListReq speakReq = new ProfessorSpeakBallListReq();
        speakReq.setUserId(userId);
        speakReq.setFrom(1);
        speakReq.setSize(10);
        load(Api.ins().getHomePageAPI().professorSpBall(speakReq), resp -> view.showExpertSay(resp));

        CareFullyMatchListReq matchReq = new CareFullyMatchListReq();
        matchReq.setUserId(userId);
        // The list type is fixed; with from 1 and size EXCELLENT_MATCH_COUNT, three matches are
        // asked for.
        matchReq.setCarefullType("comprehensive-top");
        matchReq.setFrom(1);
        matchReq.setSize(EXCELLENT_MATCH_COUNT);
        load(Api.ins().getSchemeAPI().careFullyMatchList(matchReq), resp -> view.showExcellentMatches(resp));

        BaseReq topicReq = new BaseReq();
        topicReq.setUserId(userId);
        load(Api.ins().getHomePageAPI().indexTopic(topicReq), resp -> view.showTopic(resp));
    }

    /**
     * 首页 热门赛事，按今天的日期查询
     */
    private void loadHotMatch() {
        HotMatchReq req = new HotMatchReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        // The query date is the device's current date, so it depends on the phone clock.
        req.setQueryDate(DateUtil.format(new Date(), "yyyy-MM-dd"));
        load(Api.ins().getHomePageAPI().hotMatch(req), resp -> {
            // A day without a hot match leaves the card as it was.
            if (resp.getMatchSupport() != null) {
                view.showHotMatch(resp);
            }
        });
    }

    /**
     * 免费报告，只展示第一条
     */
    private void loadFreeReport() {
        BasePageReq req = new BasePageReq();
        req.setFrom(1);
        // from 1 and size 1 ask for only the first report.
        req.setSize(1);
        load(Api.ins().getHomePageAPI().getFreeReportList(req), resp -> view.showFreeReport(resp));
    }

    /**
     * 首页 模型排行列表
     */
    private void loadModelList() {
        BaseReq req = new BaseReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        load(Api.ins().getHomePageAPI().getHomeModelListData(req), resp -> view.showModelList(resp));
    }

    /**
     * 限制内容数据（亚指）。列表本身由每日极限入口的页面展示，首页只记下条数；出错时与其他部分一样
     * 提示并结束刷新。
     */
    @Override
    public void loadLimitData() {
        MatchLimitDataReq req = new MatchLimitDataReq();
        // 1 亚指
        req.setDataType(1);
        req.setUserId(UserManage.getInstance().getUserId2());
        // request is called directly because the answer only goes to the log and needs no view.
        // With endsRefresh true, a failure still ends the refresh.
        request(Api.ins().getMatchAPI().matchLimitDatas(req), true,
                resp -> LogUtil.d("home limit data size:" + resp.getMatchLimitDataBeans().size()));
    }

    @Override
    public void loadNews(String matchId, int page) {
        MatchNewsListReq req = new MatchNewsListReq();
        req.setMatchId(matchId);
        req.setFrom(page);
        req.setSize(NEWS_PAGE_SIZE);
        load(Api.ins().getHomePageAPI().getMatchNewsList(req), resp -> view.showNewsList(resp));
    }

    @Override
    public void supportMatch(String matchId, int type) {
        // The request is final because the success lambda hands the same request object back to
        // the view together with the result.
        final SupportMatchReq req = new SupportMatchReq();
        req.setMatchId(matchId);
        req.setType(type);
        req.setUserId(UserManage.getInstance().getUserId2());
        // endsRefresh is false, so a failed vote shows a ServerError message but does not call
        // stopRefreshing.
        request(Api.ins().getMatchAPI().supportMatch(req), false, resp -> {
            // The view is checked here because request, unlike load, does not guard onNext.
            if (view != null) {
                view.onSupportResult(resp, req);
            }
            // The support counts changed, so the hot match is asked for again.
            loadHotMatch();
        });
    }

    /**
     * Runs one dashboard request; show is called only while a view is attached.
     */
    private <T> void load(Observable<T> call, final Action1<T> show) {
        // Always passes endsRefresh true, so any dashboard part that fails calls
        // view.stopRefreshing while a view is attached.
        request(call, true, resp -> {
            // A null view means detachView ran while the request was in flight, and the answer is
            // dropped.
            if (view != null) {
                show.call(resp);
            }
        });
    }

    /**
     * Runs one request, answering on the main thread. Only a ServerError carries a message for
     * the user; while a view is attached it is shown, and with endsRefresh any failure ends the
     * refresh.
     */
    private <T> void request(Observable<T> call, final boolean endsRefresh, final Action1<T> onNext) {
        // Subscribing starts the call. The returned Subscription is not kept, so detach does not
        // cancel the request, and the callbacks rely on the view checks.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (view != null) {
                            // Example: a network timeout with endsRefresh true is logged and stops
                            // refreshing, while a ServerError also shows its message as a toast.
                            if (e instanceof ServerError) {
                                ToastUtil.getInstance().show(((ServerError) e).getMsg());
                            }
                            if (endsRefresh) {
                                view.stopRefreshing();
                            }
                        }
                    }

                    @Override
                    public void onNext(T resp) {
                        // There is no view check here; each onNext action decides whether it needs
                        // one.
                        onNext.call(resp);
                    }
                });
    }
}
