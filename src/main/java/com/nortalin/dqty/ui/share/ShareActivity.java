/*
 * Hosts the share panel for either a picture path or a web page, whichever the two entry points
 * put in the intent. onCreate configures a ShareManager and binds its option views, then the
 * screen waits for a ShareEvent. A failed or cancelled share ends the screen, as does a success
 * with no activity id. Otherwise joinAct chains the join request with a privilege request, posts
 * the combined result as a JoinPrivilegeEvent, and finishes.
 */
package com.nortalin.dqty.ui.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.req.UserJoinActReq;
import com.nortalin.dqty.api.bean.req.user.UserVipPrivilegeReq;
import com.nortalin.dqty.api.bean.resp.JoinActResp;
import com.nortalin.dqty.api.bean.resp.user.UserVipPrivilegeResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.eventbus.JoinPrivilegeEvent;
import com.nortalin.dqty.eventbus.ShareEvent;
import com.nortalin.dqty.manager.ShareManager;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The share picker over the calling screen: shares a web page or a picture, then waits for
 * WeChat's answer (ShareEvent). A share made for an activity (actId, e.g. "F001") joins it, and
 * the privileges it grants are posted as a JoinPrivilegeEvent.
 */
public class ShareActivity extends BaseActivity {

    /**
     * Only the name is used, as the label of the share_success tracking event.
     */
    public enum FromActivity {
        ExpertsTalkBallActivity, GameChoiceMenusActivity, GamePredictionNewFragment
    }

    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_DESC = "KEY_DESC";
    private static final String KEY_URL = "KEY_URL";
    private static final String KEY_THUMB = "KEY_THUMB";
    private static final String KEY_IMAGE = "KEY_IMAGE";
    private static final String KEY_ACT_ID = "KEY_ACT_ID";
    private static final String KEY_RECOMMEND_ID = "KEY_RECOMMEND_ID";
    private static final String KEY_FROM = "KEY_FROM";

    /**
     * Null or empty means a plain share, with nothing to join afterwards.
     */
    private String actId;
    private String recommendId;
    private FromActivity from;

    /**
     * Shares a web page; actId (may be null) is the activity the share joins.
     */
    public static void start(Context context, String bigTitle, String smallTitle, String shareUrl, String imgUrl,
                             String actId, String recommendId, FromActivity from) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(KEY_TITLE, bigTitle);
        intent.putExtra(KEY_DESC, smallTitle);
        intent.putExtra(KEY_URL, shareUrl);
        intent.putExtra(KEY_THUMB, imgUrl);
        intent.putExtra(KEY_ACT_ID, actId);
        intent.putExtra(KEY_RECOMMEND_ID, recommendId);
        // The enum goes in as a Serializable and onCreate reads it back with a cast.
        intent.putExtra(KEY_FROM, from);
        startActivity(context, intent);
    }

    /**
     * Shares a picture file, e.g. a screenshot.
     */
    public static void launch(Context context, String imagePath, FromActivity from) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(KEY_IMAGE, imagePath);
        intent.putExtra(KEY_FROM, from);
        startActivity(context, intent);
    }

    private static void startActivity(Context context, Intent intent) {
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        Intent intent = getIntent();
        actId = intent.getStringExtra(KEY_ACT_ID);
        recommendId = intent.getStringExtra(KEY_RECOMMEND_ID);
        from = (FromActivity) intent.getSerializableExtra(KEY_FROM);

        ShareManager shareManager = new ShareManager(this);
        String image = intent.getStringExtra(KEY_IMAGE);
        // A non-empty image path wins, so the web page fields are read only when no image was
        // given.
        if (!TextUtils.isEmpty(image)) {
            shareManager.setImage(image);
        } else {
            shareManager.setWebPage(intent.getStringExtra(KEY_URL), intent.getStringExtra(KEY_TITLE),
                    intent.getStringExtra(KEY_DESC), intent.getStringExtra(KEY_THUMB));
        }
        View panel = findViewById(R.id.share_panel);
        // Making the panel clickable lets it take taps on its own area, so they are not passed on
        // to views beneath it.
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        // After WeChat or Moments the screen stays for WeChat's answer; cancel closes it.
        shareManager.bindSelectView(panel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the cancel option is handled here; the other ids are left to the
                // ShareManager binding.
                if (v.getId() == R.id.tv_cancel) {
                    finish();
                }
            }
        });
        // Tapping the mask closes the picker without sharing.
        findViewById(R.id.share_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        // Any result other than OK ends the screen: a user cancel gets its own message, and other
        // codes show the event's text or a default failure message.
        if (event.type != BaseResp.ErrCode.ERR_OK) {
            if (event.type == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.getInstance().show("分享已取消");
            } else {
                ToastUtil.getInstance().show(TextUtils.isEmpty(event.content) ? "分享失败" : event.content);
            }
            finish();
            return;
        }
        // A missing source is logged with an empty label.
        EventTracker.onEvent(this, "share_success", from == null ? "" : from.name());
        if (TextUtils.isEmpty(actId)) {
            ToastUtil.getInstance().show("分享成功");
            finish();
            return;
        }
        // The screen stays open until the join chain reports back, and each of its callbacks
        // finishes it.
        joinAct();
    }

    private void joinAct() {
        UserJoinActReq req = new UserJoinActReq();
        req.setActId(actId);
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setRecommendId(recommendId);
        showProgressDialog();
        // flatMap starts the privilege request only after joinAct succeeds, so a failure in either
        // step skips onNext and lands in onError. subscribeOn runs the whole chain on io.
        addSubscription(Api.ins().getActAPI().joinAct(req)
                .flatMap(new Func1<JoinActResp, Observable<JoinPrivilegeEvent>>() {
                    @Override
                    public Observable<JoinPrivilegeEvent> call(final JoinActResp joinActResp) {
                        // The privilege request carries no fields set here.
                        return Api.ins().getUserAPI().userVipPrivilege(new UserVipPrivilegeReq())
                                .map(new Func1<UserVipPrivilegeResp, JoinPrivilegeEvent>() {
                                    @Override
                                    public JoinPrivilegeEvent call(UserVipPrivilegeResp privilegeResp) {
                                        JoinPrivilegeEvent event = new JoinPrivilegeEvent();
                                        // Both replies end up in one event: the join result kept
                                        // from the outer step and the privilege bean from this
                                        // one.
                                        event.joinAct = joinActResp;
                                        event.privilege = privilegeResp.getPrivilegeValueBean();
                                        return event;
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JoinPrivilegeEvent>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        dismissDialog();
                        // The share itself already worked, so the fallback message reports a
                        // successful share with a failed claim; server errors show their own
                        // message.
                        ToastUtil.getInstance().show(e instanceof ServerError ? ((ServerError) e).getMsg() : "分享成功，领取免费机会失败");
                        finish();
                    }

                    @Override
                    public void onNext(JoinPrivilegeEvent event) {
                        dismissDialog();
                        ToastUtil.getInstance().show("分享成功，已获得免费机会");
                        // The event is posted before finish, so its subscribers get it while this
                        // screen is still there.
                        EventBus.getDefault().post(event);
                        finish();
                    }
                }));
    }
}
