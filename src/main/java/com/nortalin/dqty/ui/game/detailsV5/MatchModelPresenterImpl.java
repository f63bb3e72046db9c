/*
 * Loads nine model sections for a match and delivers each to the attached MatchModelView. Every
 * request carries the match id and the user id, which is read from UserManage at the moment the
 * load is called. The request runs on the RxJava io scheduler, and its result is observed on the
 * Android main thread. onNext hands the response to the section's show method and hides loading.
 * onError logs the failure, toasts a ServerError message and hides loading. All callbacks check
 * the one shared view field, which attachView and detachView set and clear.
 */
package com.nortalin.dqty.ui.game.detailsV5;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.req.match.MatchInfoWithIdReq;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBankerResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBasicDataResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBiFaResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelCaiMinResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelColdResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelFakeBallResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelNewsResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelOddsWaveResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelStatusResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchModelPresenterImpl implements MatchModelPresenter {

    /**
     * Null until attachView and again after detachView. It is read inside each callback at the
     * moment it fires, so late responses after detach make no view calls.
     */
    private MatchModelView view;

    /**
     * Requests the basic data section. The call returns at once, and the response or error arrives
     * later on the main thread.
     */
    @Override
    public void loadBasicData(String matchId) {
        // A new request per call, so two loads running together never share a request object.
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        // The user id is fetched on every call rather than cached. If UserManage reports a
        // different id between two loads, the two requests carry different ids.
        req.setUserId(UserManage.getInstance().getUserId2());
        // subscribeOn runs the network call on the io scheduler. observeOn moves the callbacks to
        // the main thread, so they can update the view without extra thread handling.
        Api.ins().getMatchModelAPI().getMatchBasicData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchModelBasicDataResp>() {
                    // Completion does nothing, so hiding the loading state rests entirely on
                    // onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logging happens for every error type before any toast or view work.
                        LogUtil.e(e);
                        // Only a ServerError carries a message that is shown to the user; other
                        // Throwables are only logged.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        // Without this null check, an error arriving after detachView would call
                        // into a view that is no longer attached.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(MatchModelBasicDataResp matchModelBasicDataResp) {
                        // Show first, then hide loading. With no view attached, the response is
                        // simply dropped.
                        if (view != null) {
                            view.showBasicData(matchModelBasicDataResp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Same flow as loadBasicData, with the odds wave response going to showOddsWave.
     */
    @Override
    public void loadOddsWave(String matchId) {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        // As in every load here, the user id goes with the match id on each request.
        req.setUserId(UserManage.getInstance().getUserId2());
        Api.ins().getMatchModelAPI().getMatchModelOddsWaveData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchModelOddsWaveResp>() {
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
                    public void onNext(MatchModelOddsWaveResp matchModelOddsWaveResp) {
                        if (view != null) {
                            view.showOddsWave(matchModelOddsWaveResp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Loads the status section. Each load hides loading when its own request ends, so with several
     * running, hideLoading is called once per finished request.
     */
    @Override
    public void loadStatus(String matchId) {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        Api.ins().getMatchModelAPI().getMatchModelStatusData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchModelStatusResp>() {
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
                    public void onNext(MatchModelStatusResp matchModelStatusResp) {
                        if (view != null) {
                            view.showStatus(matchModelStatusResp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends match id and user id, and passes the MatchModelBiFaResp unchanged to showBiFa.
     */
    @Override
    public void loadBiFa(String matchId) {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        Api.ins().getMatchModelAPI().getMatchModelBiFaData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchModelBiFaResp>() {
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
                    public void onNext(MatchModelBiFaResp matchModelBiFaResp) {
                        if (view != null) {
                            view.showBiFa(matchModelBiFaResp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Banker section; the response reaches showBanker only while a view is attached.
     */
    @Override
    public void loadBanker(String matchId) {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        Api.ins().getMatchModelAPI().getMatchModelBankerData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchModelBankerResp>() {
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
                    public void onNext(MatchModelBankerResp resp) {
                        if (view != null) {
                            view.showBanker(resp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Cold data section. Its response is shown through showCold, the only view method whose name
     * differs from the load method's suffix.
     */
    @Override
    public void loadColdData(String matchId) {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        Api.ins().getMatchModelAPI().getMatchModelColdData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchModelColdResp>() {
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
                    public void onNext(MatchModelColdResp resp) {
                        if (view != null) {
                            view.showCold(resp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * News section, built and handled the same way as the others; a ServerError here shows its
     * message as a toast even with no view attached.
     */
    @Override
    public void loadNews(String matchId) {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        Api.ins().getMatchModelAPI().getMatchModelNewsData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchModelNewsResp>() {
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
                    public void onNext(MatchModelNewsResp resp) {
                        if (view != null) {
                            view.showNews(resp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * CaiMin section; the result goes unchanged to showCaiMin on the main thread.
     */
    @Override
    public void loadCaiMin(String matchId) {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        Api.ins().getMatchModelAPI().getMatchModelCaiMinData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchModelCaiMinResp>() {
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
                    public void onNext(MatchModelCaiMinResp resp) {
                        if (view != null) {
                            view.showCaiMin(resp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * FakeBall section, with the same request fields and the same error and loading handling as
     * every other load.
     */
    @Override
    public void loadFakeBall(String matchId) {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        Api.ins().getMatchModelAPI().getMatchModelFakeBallData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchModelFakeBallResp>() {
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
                    public void onNext(MatchModelFakeBallResp resp) {
                        if (view != null) {
                            view.showFakeBall(resp);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Replaces any view already attached. Requests still running will report to this one, because
     * callbacks read the field when they fire.
     */
    @Override
    public void attachView(MatchModelView view) {
        this.view = view;
    }

    /**
     * Clears the view but does not cancel requests in flight. Their later callbacks still log and
     * may toast, but skip every view call.
     */
    @Override
    public void detachView() {
        view = null;
    }
}
