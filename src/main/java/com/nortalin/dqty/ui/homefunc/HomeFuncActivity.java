package com.nortalin.dqty.ui.homefunc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.req.match.MatchInfoWithIdReq;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.statusView.StatusView;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A screen of the home models that shows one reply: its layout under the nav bar, its title (also
 * the tracked event), and the loading view over its content while request() is on its way, then
 * bind(reply), or the retry view with the error, whose retry asks again. A screen of one match is
 * opened with "KEY_MATCH_ID" (matchIntent), read into matchId.
 */
abstract class HomeFuncActivity<T> extends BaseActivity {
    static final String KEY_MATCH_ID = "KEY_MATCH_ID";

    private final int layoutId;
    private final int contentId;
    private final String title;
    protected String matchId;

    HomeFuncActivity(int layoutId, int contentId, String title) {
        this.layoutId = layoutId;
        this.contentId = contentId;
        this.title = title;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        initBackBtn();
        setTitle(title);
        EventTracker.onEvent(this, title, title);
        matchId = getIntent().getStringExtra(KEY_MATCH_ID);
        initViews();
        initStatusView(findViewById(contentId), new StatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                load();
            }
        });
        load();
    }

    /**
     * Sets up the views before the first request.
     */
    protected void initViews() {
    }

    protected abstract Observable<T> request();

    protected abstract void bind(T resp);

    private void load() {
        showLoading();
        addSubscription(request()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            showRetry((ServerError) e);
                        } else {
                            showRetry();
                        }
                    }

                    @Override
                    public void onNext(T resp) {
                        showContent();
                        bind(resp);
                    }
                }));
    }

    /**
     * The match and the user, as the match model requests take them.
     */
    MatchInfoWithIdReq matchReq() {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        req.setUserId(UserManage.getInstance().getUserId2());
        return req;
    }

    static Intent matchIntent(Context context, Class<? extends HomeFuncActivity> screen, String matchId) {
        return new Intent(context, screen).putExtra(KEY_MATCH_ID, matchId);
    }
}
