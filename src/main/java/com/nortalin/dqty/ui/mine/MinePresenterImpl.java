package com.nortalin.dqty.ui.mine;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.req.match.MatchInfoWithIdReq;
import com.nortalin.dqty.api.bean.resp.match.MatchUserVoiceNumResp;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.bean.resp.user.MessageUnreadCountResp;
import com.nortalin.dqty.api.bean.resp.user.UserLoginResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loader of the "mine" page. The MineView calls are its loads: showEmptyView loads the user info,
 * showLoading the voice-comment quota and hideLoading the unread message count; each result goes
 * to the matching MinePresenter callback of the page. Nothing is asked for while logged out.
 */
public class MinePresenterImpl implements MineView {

    private MinePresenter view;

    @Override
    public void attachView(MinePresenter minePresenter) {
        this.view = minePresenter;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Loads the user info. When it cannot be had, the header is filled from the stored login
     * response instead.
     */
    @Override
    public void showEmptyView() {
        if (!UserManage.isLoggedIn()) {
            return;
        }
        UserManage.getInstance().fetchUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetUserInfoResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (view == null) {
                            return;
                        }
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        UserLoginResp loginResp = UserManage.getInstance().getLoginResp();
                        if (loginResp != null) {
                            view.onLoginLoaded(loginResp);
                        }
                    }

                    @Override
                    public void onNext(GetUserInfoResp resp) {
                        if (view != null) {
                            view.onUserInfoLoaded(resp);
                        }
                    }
                });
    }

    /**
     * Loads how many voice comments the user may still record. No match id is sent, so the
     * answer is the user's overall quota.
     */
    @Override
    public void showLoading() {
        if (!UserManage.isLoggedIn()) {
            return;
        }
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        Api.ins().getMatchAPI().getUserVoiceNum(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchUserVoiceNumResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                    }

                    @Override
                    public void onNext(MatchUserVoiceNumResp resp) {
                        if (view != null) {
                            view.onVoiceNumLoaded(resp);
                        }
                    }
                });
    }

    /**
     * Loads the number of unread messages for the badge.
     */
    @Override
    public void hideLoading() {
        if (!UserManage.isLoggedIn()) {
            return;
        }
        Api.ins().getUserAPI().getUserUnReadCount(new BaseReq())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageUnreadCountResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                    }

                    @Override
                    public void onNext(MessageUnreadCountResp resp) {
                        if (view != null) {
                            view.onUnreadCountLoaded(resp.getUnReadCount());
                        }
                    }
                });
    }
}
