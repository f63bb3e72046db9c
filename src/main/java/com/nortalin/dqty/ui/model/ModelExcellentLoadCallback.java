/*
 * Loads the four model match lists (banker, BiFa, cold, odds-wave) for a given date. Each public
 * loader builds the same request from the date and the current user id, picks its API call, and
 * passes load a callback for the matching view method. load runs the request on an IO thread and
 * delivers on the main thread. The view reference is shared state: attachView must come first, and
 * after detachView any results or errors are dropped, apart from being logged.
 */
package com.nortalin.dqty.ui.model;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.req.match.model.ModelExcellentMatchListReq;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBankerMatchListResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBiFaMatchListResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelColdMatchListResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelOddsWaveMatchListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of one day's list of a model (精选模型): each load asks for the matches of listTime
 * for the current user, hands the list to the view and then ends its refresh.
 */
public class ModelExcellentLoadCallback implements ModelExcellentPresenter {

    /**
     * Null before attachView and after detachView; load checks it before every callback.
     */
    private ModelExcellentView view;

    @Override
    public void attachView(ModelExcellentView modelExcellentView) {
        this.view = modelExcellentView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadBankerMatchList(String listTime) {
        load(Api.ins().getMatchModelAPI().getBankerForecastMatchList(buildReq(listTime)),
                new Action1<MatchModelBankerMatchListResp>() {
                    @Override
                    public void call(MatchModelBankerMatchListResp resp) {
                        view.onBankerListLoaded(resp);
                    }
                });
    }

    @Override
    public void loadBiFaMatchList(String listTime) {
        load(Api.ins().getMatchModelAPI().getBiFaMatchList(buildReq(listTime)),
                new Action1<MatchModelBiFaMatchListResp>() {
                    @Override
                    public void call(MatchModelBiFaMatchListResp resp) {
                        view.onBiFaListLoaded(resp);
                    }
                });
    }

    @Override
    public void loadColdMatchList(String listTime) {
        load(Api.ins().getMatchModelAPI().getColdHunterMatchList(buildReq(listTime)),
                new Action1<MatchModelColdMatchListResp>() {
                    @Override
                    public void call(MatchModelColdMatchListResp resp) {
                        view.onColdListLoaded(resp);
                    }
                });
    }

    @Override
    public void loadOddsWaveMatchList(String listTime) {
        load(Api.ins().getMatchModelAPI().getOddsWaveMatchList(buildReq(listTime)),
                new Action1<MatchModelOddsWaveMatchListResp>() {
                    @Override
                    public void call(MatchModelOddsWaveMatchListResp resp) {
                        view.onOddsWaveListLoaded(resp);
                    }
                });
    }

    /**
     * Example: a date string of "2020-01-01" becomes matchDateStr, and the user id is read now, at
     * the moment the request is built.
     */
    private ModelExcellentMatchListReq buildReq(String listTime) {
        ModelExcellentMatchListReq req = new ModelExcellentMatchListReq();
        req.setMatchDateStr(listTime);
        req.setUserId(UserManage.getInstance().getUserId2());
        return req;
    }

    /**
     * Subscribes to one list request. onLoaded runs only while a view is attached; the refresh is
     * ended after it, and after a failure too.
     */
    private <T> void load(Observable<T> request, final Action1<T> onLoaded) {
        // The subscription is not kept, so a request keeps running after detachView; the null
        // checks below drop its result instead.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // When the view is gone, the error is only logged: no toast and no refresh
                        // end.
                        if (view != null) {
                            if (e instanceof ServerError) {
                                // Only server errors show their message; any other failure just
                                // ends the refresh.
                                ToastUtil.getInstance().show(((ServerError) e).getMsg());
                            }
                            view.onRefreshFinished();
                        }
                    }

                    @Override
                    public void onNext(T resp) {
                        if (view != null) {
                            // The list is handed over before the refresh ends, so the view has its
                            // data when it stops the spinner.
                            onLoaded.call(resp);
                            view.onRefreshFinished();
                        }
                    }
                });
    }
}
