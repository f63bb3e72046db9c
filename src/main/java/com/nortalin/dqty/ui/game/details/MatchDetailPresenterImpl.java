/*
 * Sends three kinds of request about one match through the match API: load its details, send a
 * support vote, and follow or unfollow it. Each runs on an io thread and its callbacks run on the
 * Android main thread. The only shared state is the view field, which attachView sets and
 * detachView clears; callbacks check it before touching the view, so a response that arrives after
 * detach is not shown. Support and follow results are also posted on the default EventBus, and a
 * successful follow change is copied into the card game list held by TokenCache.
 */
package com.nortalin.dqty.ui.game.details;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchSupportBean;
import com.nortalin.dqty.api.bean.req.SupportMatchReq;
import com.nortalin.dqty.api.bean.req.match.MatchDetailReq;
import com.nortalin.dqty.api.bean.req.match.UserFavoriteMatchReq;
import com.nortalin.dqty.api.bean.resp.MatchDetailResp;
import com.nortalin.dqty.api.bean.resp.match.MatchCardBean;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.MatchEvent;
import com.nortalin.dqty.eventbus.TextEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;
import rx.schedulers.Schedulers;

public class MatchDetailPresenterImpl implements MatchDetailPresenter {

    /**
     * Null until attachView and again after detachView; every view call below is guarded by a null
     * check on it.
     */
    private MatchDetailView view;

    /**
     * Asks for the details of matchId on behalf of the current user id from UserManage; the
     * response goes to showMatchDetail only if a view is still attached when it arrives.
     */
    @Override
    public void loadMatchDetail(String matchId) {
        MatchDetailReq req = new MatchDetailReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        Api.ins().getMatchAPI().matchDetail(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchDetailResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Every failure is logged, but only a ServerError with a view attached
                    // produces a toast of the server's message; any other failure gives the user
                    // no feedback.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (view != null && e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(MatchDetailResp resp) {
                        if (view != null) {
                            view.showMatchDetail(resp);
                        }
                    }
                });
    }

    /**
     * Sends a support vote of matchType for the match. supportReq is final so the callback can
     * hand the same request object to showSupportResult, telling the view which type was sent.
     */
    @Override
    public void supportMatch2(String matchId, int matchType) {
        final SupportMatchReq supportReq = new SupportMatchReq();
        supportReq.setMatchId(matchId);
        supportReq.setType(matchType);
        supportReq.setUserId(UserManage.getInstance().getUserId2());
        Api.ins().getMatchAPI().supportMatch(supportReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (view != null && e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(BaseResp resp) {
                        if (view != null) {
                            view.showSupportResult(resp, supportReq);
                        }
                        // Posted even when no view is attached, so other subscribers still learn
                        // that this matchId received support after this screen has gone.
                        EventBus.getDefault().post(new TextEvent(matchId));
                    }
                });
    }

    /**
     * Follows the match when focusOn is true, sent as request type 0, and unfollows it otherwise,
     * sent as type 1.
     */
    @Override
    public void toggleFavorite(final String matchId, final boolean focusOn, final MatchListBean matchListBean, MatchSupportBean supportBean) {
        UserFavoriteMatchReq userFavoriteMatchReq = new UserFavoriteMatchReq();
        userFavoriteMatchReq.setMatchId(matchId);
        userFavoriteMatchReq.setUserId(UserManage.getInstance().getUserId2());
        userFavoriteMatchReq.setType(focusOn ? 0 : 1);
        Api.ins().getMatchAPI().userFavoriteMatch(userFavoriteMatchReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Unlike the other error handlers, any failure type shows a toast whose
                    // wording depends on focusOn, and the view is told the state is !focusOn, the
                    // opposite of what was requested.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (view != null) {
                            ToastUtil.getInstance().show((focusOn ? "关注" : "取消关注") + "失败");
                            view.updateFocus(!focusOn);
                        }
                    }

                    @Override
                    public void onNext(BaseResp resp) {
                        if (view != null) {
                            view.updateFocus(focusOn);
                        }
                        // Without matchListBean the new state still reaches the view, but no
                        // MatchEvent is posted and the cached list is not changed.
                        if (matchListBean != null) {
                            matchListBean.setFocusOn(focusOn);
                            EventBus.getDefault().post(new MatchEvent(matchListBean));

                            // keep the cached card game list in sync with the new focus state
                            List<MatchCardBean> mlc = TokenCache.getIns().getCardGameList();
                            // A missing or empty cache is left as is. Example: with three cached
                            // cards of which one shares the match id, only that card's flag
                            // changes, and all three cards are then saved back.
                            if (mlc != null && mlc.size() != 0) {
                                for (MatchCardBean item : mlc) {
                                    if (item.getMatchId().equals(matchListBean.getMatchId())) {
                                        item.setFocusOn(focusOn);
                                    }
                                }
                                TokenCache.getIns().saveCardGameList(mlc);
                            }
                        }
                    }
                });
    }

    @Override
    public void attachView(MatchDetailView matchDetailView) {
        this.view = matchDetailView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
