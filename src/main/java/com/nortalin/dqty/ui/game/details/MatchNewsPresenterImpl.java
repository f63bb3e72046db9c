/*
 * Loads pages of news for a match and reports that a voice item was listened to, both through the
 * home-page API. Work runs on an io thread and callbacks on the Android main thread. attachView
 * and detachView set and clear the view. News reaches the view only while one is attached.
 * listenVoice2 never uses the view: it only logs the response or toasts a server error.
 */
package com.nortalin.dqty.ui.game.details;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.req.index.ListenVoiceReq;
import com.nortalin.dqty.api.bean.req.index.MatchNewsListReq;
import com.nortalin.dqty.api.bean.resp.index.MatchNewsListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchNewsPresenterImpl implements MatchNewsPresenter {

    private MatchNewsView view;

    /**
     * Reports a listen of objId with the type always 1; a successful response is only written to
     * the debug log.
     */
    @Override
    public void listenVoice2(String objId) {
        ListenVoiceReq listenVoiceReq = new ListenVoiceReq();
        listenVoiceReq.setObjId(objId);
        listenVoiceReq.setType(1);
        Api.ins().getHomePageAPI().listenVoice(listenVoiceReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // No view check here, so a server error is toasted even after detachView.
                        if(e instanceof ServerError){
                            ToastUtil.getInstance().show(((ServerError)e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(BaseResp resp) {
                        LogUtil.d("baseResp:"+resp);
                    }
                });
    }

    @Override
    public void attachView(MatchNewsView matchNewsView) {
        this.view = matchNewsView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Requests news for matchId starting at from. The page size is fixed by this method rather
     * than by the caller, so asking for a different page length means changing this method.
     */
    @Override
    public void loadMatchNews(String matchId, int from) {
        MatchNewsListReq matchNewsListReq = new MatchNewsListReq();
        matchNewsListReq.setMatchId(matchId);
        matchNewsListReq.setFrom(from);
        matchNewsListReq.setSize(10);//默认10条
        Api.ins().getHomePageAPI().getMatchNewsList(matchNewsListReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchNewsListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Failures other than ServerError, and any failure after detach, are only
                        // logged.
                        if (view!=null && e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(MatchNewsListResp result) {
                        if (view != null) {
                            view.showMatchNews(result);
                        }
                    }
                });
    }
}
