/*
 * Fetches eight kinds of match data for one match id and hands each result to the attached
 * MatchDataView. Each load method builds a request carrying the match id and runs the API call on
 * the RxJava io scheduler. The result arrives on the Android main thread, where onNext passes it
 * to the matching show method and then hides the loading state. All callbacks share the single
 * view field: attachView sets it, detachView clears it, and every callback checks it for null.
 * Failures are logged, a ServerError message is shown as a toast, and loading is hidden.
 */
package com.nortalin.dqty.ui.game.detailsV5;

import com.nortalin.dqty.api.Api;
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
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchDataPresenterImpl implements MatchDataPresenter {

    /**
     * Null before attachView and after detachView. Callbacks read it when they run, not when the
     * request starts, because a request started while attached can finish after detach.
     */
    private MatchDataView view;

    /**
     * Requests the match card for matchId and returns at once; the result comes back later on the
     * main thread. Calling it twice starts two independent requests, and each response is shown
     * and hides loading in the order it arrives.
     */
    @Override
    public void loadMatchCard(String matchId) {
        // A new request object for every call, so loads running at the same time share no request
        // state.
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        // subscribeOn moves the network work off the caller's thread onto the io scheduler.
        // observeOn delivers onNext and onError on the main thread, which is why the callbacks can
        // touch the view directly.
        Api.ins().getMatchDataAPI().getMatchCardData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchDataCardResp>() {
                    // Completion does nothing, so the loading state is cleared only in onNext or
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure is logged, but only a ServerError also produces a toast
                        // with its getMsg text; any other Throwable is only logged.
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            // The toast does not depend on the view, so it still appears after
                            // detachView.
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        // Loading is hidden on failure too, so an error ends the loading state
                        // just as a success does.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(MatchDataCardResp matchDataCardResp) {
                        // The response is shown before loading is hidden. With no view attached,
                        // both steps are skipped and the response is dropped.
                        if (view != null) {
                            view.showMatchCard(matchDataCardResp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Same flow as loadMatchCard, with the response going to showPlayerStatus. Each load runs on
     * its own, so with several sections loading at once, hideLoading is called each time one of
     * them finishes.
     */
    @Override
    public void loadPlayerStatus(String matchId) {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        Api.ins().getMatchDataAPI().getPlayerStatusData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchDataPlayerStatusResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(MatchDataPlayerStatusResp matchDataPlayerStatusResp) {
                        if (view != null) {
                            view.showPlayerStatus(matchDataPlayerStatusResp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends only the match id. The response type and the show method it reaches are all that
     * differ from the other single-id loads.
     */
    @Override
    public void loadSimilarPanKou(String matchId) {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        Api.ins().getMatchDataAPI().getSimilarPanKouData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchDataSimilarPanKouResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(MatchDataSimilarPanKouResp matchDataSimilarPanKouResp) {
                        if (view != null) {
                            view.showSimilarPanKou(matchDataSimilarPanKouResp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * The MatchDataTechnoloryStatisicsResp result is handed unchanged to showTechnologyStatistics
     * on the main thread.
     */
    @Override
    public void loadTechnologyStatistics(String matchId) {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        Api.ins().getMatchDataAPI().getTechnologyStatisticsData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchDataTechnoloryStatisicsResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(MatchDataTechnoloryStatisicsResp matchDataTechnoloryStatisicsResp) {
                        if (view != null) {
                            view.showTechnologyStatistics(matchDataTechnoloryStatisicsResp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Fetches history fight data for the match id and passes it unchanged to showHistoryFight,
     * with the same error handling as the other loads.
     */
    @Override
    public void loadHistoryFight(String matchId) {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        Api.ins().getMatchDataAPI().getHistoryFightData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchDataHistoryFightResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(MatchDataHistoryFightResp matchDataHistoryFightResp) {
                        if (view != null) {
                            view.showHistoryFight(matchDataHistoryFightResp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * The only load with a second argument. It uses MatchDataRecentRecordReq, which also carries
     * sameHomeGuest; the value is passed through with no range check.
     */
    @Override
    public void loadRecentRecord(String matchId, int sameHomeGuest) {
        MatchDataRecentRecordReq req = new MatchDataRecentRecordReq();
        req.setMatchId(matchId);
        // String concatenation turns the int into its decimal text, so 1 is sent as "1" and -1 as
        // "-1".
        req.setSameHomeGuest("" + sameHomeGuest);
        Api.ins().getMatchDataAPI().getRecentRecordData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchDataRecentRecordResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(MatchDataRecentRecordResp matchDataRecentRecordResp) {
                        if (view != null) {
                            view.showRecentRecord(matchDataRecentRecordResp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Fetches future match data for the match id; the response reaches showFutureMatch only while
     * a view is attached.
     */
    @Override
    public void loadFutureMatch(String matchId) {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        Api.ins().getMatchDataAPI().getFutureMatchData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchDataFutureMatchResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(MatchDataFutureMatchResp matchDataFutureMatchResp) {
                        if (view != null) {
                            view.showFutureMatch(matchDataFutureMatchResp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Fetches league rank data for the match id. Like every load here, it hides loading on success
     * and on failure alike.
     */
    @Override
    public void loadLeagueRank(String matchId) {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        Api.ins().getMatchDataAPI().getLeagueRankData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchDataLeagueRankResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(MatchDataLeagueRankResp matchDataLeagueRankResp) {
                        if (view != null) {
                            view.showLeagueRank(matchDataLeagueRankResp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Replaces any view already attached. Requests still running report to the new view, because
     * callbacks read the field only when they fire.
     */
    @Override
    public void attachView(MatchDataView view) {
        this.view = view;
    }

    /**
     * Does not cancel requests in flight. Their later callbacks still log and may toast, but they
     * skip every view call.
     */
    @Override
    public void detachView() {
        view = null;
    }
}
