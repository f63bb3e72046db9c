/*
 * Runs the user's profile tab. It binds the layout with ButterKnife and hands data loading to a
 * presenter held in the MineView field, which calls back into the onXxxLoaded methods here to
 * paint user, login, voice-count and unread-message data. EventBus payment and reserved events,
 * the tab-position event and visibility changes ask the presenter to reload through showEmptyView.
 * A notice request fills an optional banner, and chat messages from the shared bot client become
 * local notifications. onCreateView must run before any view-dependent handler, since it binds
 * views, attaches the presenter, registers on EventBus and creates the update manager.
 */
package com.nortalin.dqty.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.index.NoticeBean;
import com.nortalin.dqty.api.bean.req.index.NoticeListReq;
import com.nortalin.dqty.api.bean.resp.index.NoticeListResp;
import com.nortalin.dqty.api.bean.resp.match.MatchUserVoiceNumResp;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.bean.resp.user.PrivilegeValueBean;
import com.nortalin.dqty.api.bean.resp.user.UserLoginResp;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.eventbus.VipPayEvent;
import com.nortalin.dqty.eventbus.ReservedEventC;
import com.nortalin.dqty.eventbus.PositionEvent;
import com.nortalin.dqty.eventbus.SchemeEvent;
import com.nortalin.dqty.eventbus.TabEvent;
import com.nortalin.dqty.eventbus.ReservedEventG;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.UpdateManager;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.ui.game.detail_v3.GameDetailMyMatchRecordActivity;
import com.nortalin.dqty.ui.home.martin.MessagePushActivity;
import com.nortalin.dqty.ui.huodonghezi.HuoDongHeZi;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.ui.mine.member.MemberActivity;
import com.nortalin.dqty.ui.mine.robot.MineRobotActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.sytatia.botkit.BotKitClient;
import com.sytatia.botlib.BotLibClient;
import com.sytatia.botlib.MenuItem;
import com.sytatia.botlib.Message;
import com.sytatia.botlib.MessageContentText;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushManager;

import rx.Subscriber;
import rx.functions.Func1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implementing MinePresenter is what lets the MineView object send its results to this fragment,
 * and the two bot-library interfaces let the shared BotKitClient deliver connection and message
 * events to it.
 */
public class MineFragment extends BaseFragment implements MinePresenter, BotLibClient.ConnectionListener, BotLibClient.MessageListener {
    @BindView(R.id.mine_ad_image)
    ImageView mineAdImage;
    @BindView(R.id.mine_ad_text)
    TextView mineAdText;
    /**
     * Assigned only through setPresenter, which also attaches this fragment; onResume and
     * setUserVisibleHint create a new one if it is still null.
     */
    private MineView presenter;
    /**
     * Holds the ButterKnife binding made in onCreateView, and onDestroyView releases it after the
     * superclass teardown.
     */
    Unbinder unbinder;
    /**
     * Null until onCreateView runs, yet setUserVisibleHint casts it to ViewGroup for the overlay,
     * and visibility hints can arrive before the view exists.
     */
    private View rootView;
    @BindView(R.id.mine_header_privilege_back)
    CardView mineHeaderPrivilegeBack;
    @BindView(R.id.tv_free_times_expert)
    TextView tvFreeTimesExpert;
    @BindView(R.id.tv_free_times_ball_king)
    TextView tvFreeTimesBallKing;

    @BindView(R.id.tv_free_times_colors)
    TextView tvFreeTimesColors;

    @BindView(R.id.tv_free_times_asia)
    TextView tvFreeTimesAsia;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_sign_status)
    TextView tvUserSignStatus;
    @BindView(R.id.tv_user_sign_desc)
    TextView tvUserSignDesc;
    @BindView(R.id.mine_balance_recharge)
    LinearLayout mineBalanceRecharge;
    @BindView(R.id.mine_coupon_check)
    LinearLayout mineCouponCheck;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.tv_vip_day_surplus)
    TextView tvVipDaySurplus;
    @BindView(R.id.card_open_vip)
    CardView cardOpenVip;
    @BindView(R.id.ll_my_message_red)
    WJTextView llMyMessageRed;
    @BindView(R.id.ll_update_red)
    WJTextView llUpdateRed;
    @BindView(R.id.ll_update_version_text)
    TextView llUpdateVersionText;
    @BindView(R.id.mine_coupon_count)
    TextView mineCouponCount;
    @BindView(R.id.mine_balance_num)
    TextView mineBalanceNum;
    @BindView(R.id.ll_my_voice_manager_line)
    View llMyVoiceManagerLine;
    @BindView(R.id.ll_my_voice_manager)
    LinearLayout llMyVoiceManager;
    /**
     * setUserVisibleHint checks this flag, so once onCreateView or an earlier visible hint has
     * shown the activity box overlay, it is not shown again.
     */
    boolean huoDongShown = false;
    /**
     * Created in onCreateView, and the update row click and handleActivityResult dereference it,
     * so those must not run before the view is created.
     */
    private UpdateManager updateManager;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_my_ad)
    LinearLayout llMyAd;
    @BindView(R.id.ll_my_ad_line)
    View llMyAdLine;

    /**
     * Points both listener slots of the BotKitClient singleton at this fragment. It runs from
     * onCreateView and again on every resume, and onDestroyView sets both slots to null so the
     * client stops calling into a torn-down view.
     */
    public void registerBotListeners() {
        BotKitClient.getInstance().setConnectionListener(this);
        BotKitClient.getInstance().setMessageListener(this);
    }

    /**
     * Holds the first notice from the last non-empty response and is read by the banner click; an
     * empty response hides the banner but leaves the old value here.
     */
    private NoticeBean noticeBean;

    /**
     * Asks for type-6 notices on the io scheduler and handles the answer on the main thread.
     * addSubscription registers the subscription, so it is tracked with the fragment's other
     * subscriptions.
     */
    public void loadNoticeList() {
        NoticeListReq noticeListReq = new NoticeListReq();
        noticeListReq.setType(6);
        addSubscription(Api.ins().getHomePageAPI().getNoticeList(noticeListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<NoticeListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the banner keeps whatever visibility the
                        // layout or an earlier response gave it.
                        LogUtil.e(e);
                    }

                    @Override
                    public void onNext(NoticeListResp response) {
                        LogUtil.d("NoticeListResp" + response.toString());
                        // Only the first notice is used; a null or empty list hides both the
                        // banner and its divider line.
                        if (response.getNoticeBeanList() != null && response.getNoticeBeanList().size() > 0) {
                            final NoticeBean noticeBean = response.getNoticeBeanList().get(0);
                            llMyAd.setVisibility(View.VISIBLE);
                            llMyAdLine.setVisibility(View.VISIBLE);
                            mineAdText.setText(noticeBean.getContent());
                            ImageLoad.loadImage(getActivity(), noticeBean.getThumbPicUrl(), mineAdImage);
                            // Written to the field, not to the local variable of the same name, so
                            // the banner click can later route to this notice's link.
                            MineFragment.this.noticeBean = noticeBean;


                        } else {
                            llMyAd.setVisibility(View.GONE);
                            llMyAdLine.setVisibility(View.GONE);

                        }

                    }
                })

        );
    }

    /**
     * Called by the bot client for each appended chat message. Content types 7, 8 and 2 are
     * dropped entirely. For the rest, a direction of 1 produces a local notification, and any
     * type-1 message, in either direction, also has its text passed to
     * UserManage.submitSuggestion.
     */
    @Override
    public void onAppendMessage(Message message) {

        if (message.getContentType() != 7 &&
                message.getContentType() != 8 && message.getContentType() != 2) {

            if (message.getDirection() == 1) {
                // Stays empty for any content type that no case matches, which gives the
                // notification an empty body.
                String content = "";
                switch (message.getContentType()) {
                    case 1:
                        // Type 1 is treated as text, so the content is cast to MessageContentText;
                        // any other content object here would throw ClassCastException.
                        content = ((MessageContentText) message.getContent()).getText();
                        break;
                    case 3:
                        content = "收到一条[图片]消息";
                        break;
                    case 2:
                        content = "收到一条消息";
                        break;
                    case 4:
                        content = "收到一条[图文]消息";
                        break;
                    case 5:
                        content = "收到一条[语音]消息";
                        break;
                    case 6:
                        content = "收到一条[视频]消息";
                        break;
                    case 7:
                        content = ((MessageContentText) message.getContent()).getText();
                        break;
                    case 8:
                        content = "您提交的问题有新的进展了，快来看看";
                        break;
                    case 9:
                        content = "对客服处理结果还满意吗，快来评价一下吧。";
                        break;
                }
                // The local notification opens MineRobotActivity by its class name, uses style 1
                // and the app's bundled sound, and takes its date from the message send time
                // formatted as an eight-digit yyyyMMdd string.
                XGLocalMessage localMessage = new XGLocalMessage();
                localMessage.setType(1);
                localMessage.setTitle("客服给您回消息了！");
                localMessage.setContent(content);
                String date = DateUtil.format(message.getSendTime(), "yyyyMMdd");
                localMessage.setDate(date);
                int action_type = 1;
                localMessage.setAction_type(action_type);
                String activity = "com.nortalin.dqty.ui.mine.robot.MineRobotActivity";
                localMessage.setActivity(activity);
                localMessage.setStyle_id(1);
                int ring=R.raw.music;
                localMessage.setRing(ring);

                // Posted with getActivity(), so this assumes the fragment is still attached when
                // the bot client calls in.
                XGPushManager.addLocalNotification(getActivity(), localMessage);

            }
            // This check sits outside the direction check, so text from both sides reaches
            // submitSuggestion with its direction passed through unchanged.
            if (message.getContentType() == 1) {
                MessageContentText content = (MessageContentText)message.getContent();
                UserManage.getInstance().submitSuggestion(message.getDirection(), content.getText());
            }
        }
    }

    /**
     * Bound to a numeric view id rather than an R constant. A logged-out user is sent to login;
     * otherwise the open-VIP tracking event is logged and MemberActivity opens.
     */
    @OnClick(2131298751)
    public void onClickSign() {
        if (UserManage.redirectToLoginIfNeeded(getActivity())) {
            return;
        }
        EventTracker.onEvent(getContext(), "mine_open_vip", "我的_开通VIP");
        MemberActivity.startMe(getActivity());
    }

    /**
     * Follows the same flow as onClickSign, bound to a different numeric view id.
     */
    @OnClick(2131298772)
    public void onClickVip() {
        if (UserManage.redirectToLoginIfNeeded(getActivity())) {
            return;
        }
        EventTracker.onEvent(getContext(), "mine_open_vip", "我的_开通VIP");
        MemberActivity.startMe(getActivity());
    }

    /**
     * Views are bound before the presenter is attached and its first load is triggered with
     * showEmptyView, so results from that load find bound views. The VIP level and days-left
     * labels start hidden.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        rootView = view;
        setPresenter(new MinePresenterImpl());
        presenter.showEmptyView();

        // This registration is what enables the @Subscribe handlers below, all of which run on the
        // main thread.
        EventBus.getDefault().register(this);
        tvVipLevel.setVisibility(View.GONE);
        tvVipDaySurplus.setVisibility(View.GONE);
        // If the tab is already visible, the overlay is added now; otherwise setUserVisibleHint
        // adds it the first time the tab becomes visible.
        if (isFragmentVisible()) {
            HuoDongHeZi.show(getActivity(), "mine", (ViewGroup) view, 0, 0);
            huoDongShown = true;
        }
        updateManager = new UpdateManager(this);

        // A new version shows the red dot and a prompt that reads install or download depending on
        // updateManager.apkReady. No new version hides the dot and shows the up-to-date text.
        updateManager.setListener(new UpdateManager.UpdateStatusListener() {
            @Override
            public void onUpdateStatusChanged(boolean haveNewVersion) {
                if (haveNewVersion) {
                    llUpdateVersionText.setText(updateManager.apkReady ? "有最新版，直接安装！" : "有最新版，直接下载");
                    llUpdateRed.setVisibility(View.VISIBLE);
                } else {
                    llUpdateVersionText.setText("当前已是最新版本");
                    llUpdateRed.setVisibility(View.GONE);
                }

            }
        });

        // These come last so that bot callbacks and the asynchronous notice response, both of
        // which touch views, start only after everything above is set up.
        registerBotListeners();
        loadNoticeList();
        return view;
    }

    /**
     * The presenter is detached and the bot listeners are cleared before the superclass teardown
     * and unbinding, so neither can push data into views that are going away.
     */
    @Override
    public void onDestroyView() {
        presenter.detachView();
        BotKitClient.getInstance().setConnectionListener(null);
        BotKitClient.getInstance().setMessageListener(null);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * An avatar tap opens the picture selector only when the host is MainActivity. A nickname tap
     * requires login and then opens ModifyNickNameActivity. tv_user_id is bound here but matches
     * no case, so tapping it does nothing.
     */
    @OnClick({R.id.iv_user_avatar, R.id.tv_username, R.id.tv_user_id})
    public void onHeaderClicked(View view) {
        FragmentActivity activity = getActivity();
        switch (view.getId()) {
            case R.id.iv_user_avatar:
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).configPictureSelector();
                }
                break;
            case R.id.tv_username:
                if (UserManage.redirectToLoginIfNeeded(getActivity())) {
                    return;
                }
                ModifyNickNameActivity.startMe(activity);
                break;

        }
    }

    /**
     * Acts only while this fragment is visible and the event position is 4. It reloads through the
     * presenter and fetches the system config again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabChangedEvent(PositionEvent event) {
        if (isFragmentVisible() && event.position == 4) {
            presenter.showEmptyView();

            presenter.showLoading();
            presenter.hideLoading();
            AppConfigHelper.fetchSystemConfig();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //支付VIP成功
    public void onMessageEvent(VipPayEvent event) throws ParseException {
        LogUtil.d("VIPPayEvent Event:event=" + JSON.toJSONString(event));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        GetUserInfoResp userInfo = UserManage.getInstance().getUserInfo2();
        Calendar dueDate = Calendar.getInstance();
        try {
            dueDate.setTime(dateFormat.parse(userInfo.getInvalidTime()));
        } catch (ParseException e) {
            dueDate.setTime(new Date());
        }
        // A positive vipMonth adds calendar months, and Calendar clamps the day when needed, so a
        // date on the 31st plus one month lands on the last day of a shorter month. A value of 0
        // leaves the date unchanged, and a negative value moves it back that many days.
        if (event.getVipMonth() > 0) {
            dueDate.add(Calendar.MONTH, event.getVipMonth());
        } else {
            dueDate.add(Calendar.DATE, event.getVipMonth());
        }
        userInfo.setInvalidTime(dateFormat.format(dueDate.getTime()));
        userInfo.setVipGroup(event.getVipGroup());
        userInfo.setVipType(event.getVipType());
        LogUtil.d("VIPPayEvent Event,userInfo=" + JSON.toJSONString(userInfo));
        // Repaints at once from the patched object, then the interval below asks the presenter to
        // reload the server's data.
        onUserInfoLoaded(userInfo);

        // interval emits 0, 1, 2 and so on every 3 seconds, and takeWhile passes values up to 3.
        // That means showEmptyView runs four times, at about 3, 6, 9 and 12 seconds, and the
        // stream completes when 4 arrives at about 15 seconds.
        addSubscription(Observable.interval(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .takeWhile(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        LogUtil.d("along:" + aLong);
                        return aLong <= 3;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        LogUtil.d("along:" + aLong);
                        presenter.showEmptyView();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e(throwable);
                    }
                }));
    }

    /**
     * Shared handler for rows that need a logged-in user. If the fragment is detached, the click
     * is logged and ignored; a logged-out user is sent to login; otherwise each id routes to its
     * own screen.
     */
    @OnClick({R.id.ll_my_message, R.id.ll_my_voice_manager, R.id.ll_open_vip, R.id.ll_invite, R.id.ll_exchange_vip, R.id.ll_connect_us, R.id.ll_push_settings, R.id.card_open_vip, R.id.ll_my_look_scheme, R.id.mine_balance_recharge, R.id.ll_my_ad})
    public void onNeedBindPhoneActionClick(View view) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            LogUtil.e("activity is null");
            return;
        }
        if (UserManage.redirectToLoginIfNeeded(getActivity())) {
            return;
        }
        switch (view.getId()) {

            case R.id.ll_my_voice_manager:
                EventTracker.onEvent(getContext(), "语音管理", "语音管理");
                GameDetailMyMatchRecordActivity.startMe(getContext());
                break;
            case R.id.ll_my_look_scheme:
                MineSchemeActivity.startMe(activity);
                break;


            case R.id.ll_open_vip:
            case R.id.card_open_vip:
                EventTracker.onEvent(getContext(), "mine_open_vip", "我的_开通VIP");
                MemberActivity.startMe(activity);
                break;


            case R.id.ll_exchange_vip:
                EventTracker.onEvent(getContext(), "mine_exchange_vip", "我的_兑换中心");
                // The exchange and invite rows depend on URLs from the fetched system config.
                // While a URL is still empty, a try-again-later toast appears and a new config
                // fetch starts, so a later tap can succeed.
                String exchangeURI = AppConfigHelper.getExchangeVipUrl();
                if (TextUtils.isEmpty(exchangeURI)) {
                    ToastUtil.getInstance().show("请稍后再试");
                    AppConfigHelper.fetchSystemConfig();
                } else {
                    WebViewActivity.start(activity, exchangeURI);
                }

                break;
            case R.id.ll_push_settings:
                MessagePushActivity.startMe(activity);
                break;
            case R.id.ll_connect_us:
                EventTracker.onEvent(activity, "mine_connect_us", "我的_联系我们");
                MineRobotActivity.startMe(activity);
                break;
            case R.id.mine_balance_recharge:
                MineRechargeActivity.startMe(getActivity());

                break;

            case R.id.ll_invite:
                EventTracker.onEvent(getContext(), "mine_invite", "我的_这里有钱");
                String rewardUrl = AppConfigHelper.getRewardCenterUrl();
                if (TextUtils.isEmpty(rewardUrl)) {
                    ToastUtil.getInstance().show("请稍后再试");
                    AppConfigHelper.fetchSystemConfig();
                } else {
                    WebViewActivity.start(activity, rewardUrl);
                }
                break;
            case R.id.ll_my_ad:
                // Does nothing until a notice has loaded. After that, JumpRouter follows the
                // stored notice's href, hrefType and objId.
                if (noticeBean != null) {
                    JumpRouter.jump(getActivity(),noticeBean.getHref(),noticeBean.getHrefType(),noticeBean.getObjId());
                }
                break;
            case R.id.ll_my_message:
                startActivity(new Intent(getContext(), MessageNotifyActivity.class));
                break;


        }
    }

    /**
     * Shows the cached privilege counts first, then asks UserManage to refresh VIP privileges and
     * fetches the config again. A missing presenter is recreated, and the bot listeners are
     * registered again so this fragment holds the client's listener slots while it is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshPrivilegeCounts(UserManage.getInstance().getPrivilegeValue());
        UserManage.getInstance().refreshVipPrivilege();
        AppConfigHelper.fetchSystemConfig();
        if (presenter == null) {
            setPresenter(new MinePresenterImpl());
        }
        presenter.hideLoading();

        registerBotListeners();
    }

    /**
     * These rows work without login. A detached fragment is still logged and ignored.
     */
    @OnClick({R.id.ll_update, R.id.mine_coupon_check, R.id.ll_more})
    public void onViewClicked(View view) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            LogUtil.e("activity is null");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_update:

                updateManager.checkVersion(true);
                break;
            case R.id.mine_coupon_check:
                MineCouponActivity.startMe(getActivity());
                break;
            case R.id.ll_more:
                startActivity(new Intent(activity, MineMoreActivity.class));
                break;
        }
    }

    /**
     * Can be called before onCreateView, while rootView and presenter may still be null. When the
     * tab becomes visible, it adds the overlay once, makes sure a presenter exists, and reloads
     * data and config.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("isVisibleToUser:" + isVisibleToUser);
        if (isVisibleToUser) {
            if (!huoDongShown) {
                HuoDongHeZi.show(getActivity(), "mine", (ViewGroup) rootView, 0, 0);
                huoDongShown = true;
            }
            if (presenter == null) {
                setPresenter(new MinePresenterImpl());
            }
            presenter.showEmptyView();
            presenter.showLoading();
            presenter.hideLoading();
            AppConfigHelper.fetchSystemConfig();
        }
    }

    /**
     * Paints the header from full user info and caches that info in UserManage. The phone comes
     * from the cached login response, and the masking keeps characters 0 to 2 and 7 to 10, so an
     * 11-character abcdefghijk shows as abc****hijk.
     */
    @Override
    public void onUserInfoLoaded(GetUserInfoResp userInfo2) {
        // The username label is filled with the nickname, whatever this local variable is called.
        String vipGroup = userInfo2.getNickName();
        tvUsername.setText(vipGroup);
        UserManage.getInstance().setUserInfo2(userInfo2);
        UserLoginResp loginResp = UserManage.getInstance().getLoginResp();
        String phone = loginResp.getPhone();
        if (!StringUtil.isEmpty(phone)) {
            tvUserId.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        }
        tvUserSignDesc.setText(userInfo2.getSignAwardStr());
        String invalidTime = userInfo2.getInvalidTime();
        // The parse result is only logged, and a parse failure only prints a stack trace, so the
        // method always continues.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date invalidDate = dateFormat.parse(invalidTime);
            LogUtil.d("invalidDate:" + invalidDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // vipType 4 shows the open-VIP prompt and hides the description. Any other type shows the
        // VIP group, then the date part of invalidTime (everything before the first space)
        // followed by the expiry suffix. For a yyyy-MM-dd HH:mm:ss value, that is just yyyy-MM-dd
        // plus the suffix.
        if (userInfo2.getVipType() == 4) {
            tvUserSignStatus.setText("开通VIP");
            tvUserSignDesc.setVisibility(View.INVISIBLE);
        } else {
            tvUserSignDesc.setVisibility(View.VISIBLE);
            tvUserSignStatus.setText(userInfo2.getVipGroup());
            tvUserSignDesc.setText(invalidTime.split(" ")[0] + "到期");
        }
        ImageLoad.loadUserAvatar(getContext(), userInfo2.getHeadPicUrl(), ivUserAvatar, true);
        refreshPrivilegeCounts(userInfo2.getPrivilegeValueBean());
        // If formatNumber returns 8 or more characters containing a point, the fraction is
        // dropped: 1234567.5 (9 characters) becomes 1234567, and 12345.67 (8 characters) becomes
        // 12345, while 1234.56 (7 characters) stays as it is.
        String money = StringUtil.formatNumber(userInfo2.getBalance());
        if (money.length() >= 8 && money.contains(".")) {
            money = money.substring(0, money.indexOf("."));
        }
        mineBalanceNum.setText("" + money);
        mineCouponCount.setText("" + (userInfo2.getUsableTicketNum()));

        // The open-VIP card is shown only when vipLevel is 0.
        cardOpenVip.setVisibility((userInfo2.getVipLevel()) == 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //支付赛事方案成功
    public void onMessageEvent(SchemeEvent event) {
        LogUtil.d("SchemePayEvent Event");

        presenter.showEmptyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReservedEventC event) {
        LogUtil.d("OpenVipSuccess Event");

        presenter.showEmptyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReservedEventG event) {
        LogUtil.d("OpenVipSuccess Event");

        presenter.showEmptyView();
    }

    /**
     * A TabEvent with index 4, while this fragment is visible, scrolls the page back to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabEvent event) {
        LogUtil.d("TabbarDoubleClick Event");
        if (isFragmentVisible() && event.index == 4) {
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * When given null, this uses UserManage's cached privilege value, so it never works on a
     * missing bean at this level.
     */
    private void refreshPrivilegeCounts(PrivilegeValueBean privilegeValueBean) {

        if (privilegeValueBean == null) {
            privilegeValueBean = UserManage.getInstance().getPrivilegeValue();
        }
        Integer voiceCount = privilegeValueBean.getDayVoice();
        Integer dayReportCount = privilegeValueBean.getDayData();
        Integer jcReportCount, ypReportCount;

        if (privilegeValueBean.getMonthJc() == -1 || privilegeValueBean.getMonthJcFree() == -1) {
            jcReportCount = -1;
        } else {
            jcReportCount = privilegeValueBean.getMonthJc() + privilegeValueBean.getMonthJcFree();
        }


        if (privilegeValueBean.getMonthYp() == -1 || privilegeValueBean.getMonthYpFree() == -1) {
            ypReportCount = -1;
        } else {
            ypReportCount = privilegeValueBean.getMonthYp() + privilegeValueBean.getMonthYpFree();
        }


        Integer bigDataReportCount = privilegeValueBean.getBigDataReport();
        Integer levelCount = privilegeValueBean.getSchemeAssess();
        Integer allktCount = privilegeValueBean.getAllAnalysis();

        // Each of the four labels pairs a remaining count with the matching basic allowance from
        // UserManage.getBasicPrivilege.
        PrivilegeValueBean basicPrivilegeValue = UserManage.getInstance().getBasicPrivilege();
        tvFreeTimesExpert.setText(formatRemainingTimes(bigDataReportCount, basicPrivilegeValue.getBigDataReport()));
        tvFreeTimesBallKing.setText(formatRemainingTimes(dayReportCount, basicPrivilegeValue.getDayData()));
        tvFreeTimesColors.setText(formatRemainingTimes(levelCount, basicPrivilegeValue.getSchemeAssess()));
        tvFreeTimesAsia.setText(formatRemainingTimes(allktCount, basicPrivilegeValue.getAllAnalysis()));
    }

    /**
     * If either value is null, both become 0 and the result is 0/0, even if the other value was
     * -1. A remaining count of -1 means unlimited and returns the unlimited-times text. Otherwise
     * the result is remaining/basic, so 2 and 5 give 2/5.
     */
    public String formatRemainingTimes(Integer remainingTimes, Integer basicTimes) {
        if (remainingTimes == null || basicTimes == null) {
            int times = 0;
            remainingTimes = times;
            basicTimes = times;
        }
        if (remainingTimes == -1) {
            return "无限次";
        } else {
            return remainingTimes + "/" + basicTimes;
        }
    }

    /**
     * Paints the header from the login response alone. It uses the wxName, masks the phone the
     * same way as onUserInfoLoaded, and always shows the open-VIP prompt with the description
     * hidden. The balance string is parsed with Double.valueOf, so a non-numeric value throws
     * NumberFormatException before the balance is shown.
     */
    @Override
    public void onLoginLoaded(UserLoginResp loginResp) {
        tvUsername.setText(loginResp.getWxName());
        UserManage.getInstance().setLoginResp(loginResp);
        String phone = loginResp.getPhone();
        if (!StringUtil.isEmpty(phone)) {
            tvUserId.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        }
        tvUserSignDesc.setText("");
        ImageLoad.loadUserAvatar(getContext(), loginResp.getHeadPicUrl(), ivUserAvatar, true);

        tvUserSignStatus.setText("开通VIP");
        tvUserSignDesc.setVisibility(View.INVISIBLE);

        Double balance = Double.valueOf(loginResp.getBalance());
        String money = StringUtil.formatNumber(balance);
        if (money.length() >= 8 && money.contains(".")) {
            money = money.substring(0, money.indexOf("."));
        }
        mineBalanceNum.setText("" + money);
        mineCouponCount.setText("" + (loginResp.getUsableTicketNum()));


    }


    /**
     * The voice manager row and its divider line show only when isCanUpdow is true and surplusNum
     * is above 0; both are hidden otherwise.
     */
    @Override
    public void onVoiceNumLoaded(MatchUserVoiceNumResp data) {
        if (data.isCanUpdow() && data.getSurplusNum() > 0) {
            llMyVoiceManager.setVisibility(View.VISIBLE);
            llMyVoiceManagerLine.setVisibility(View.VISIBLE);
        } else {
            llMyVoiceManager.setVisibility(View.GONE);
            llMyVoiceManagerLine.setVisibility(View.GONE);
        }
    }

    /**
     * The badge hides for counts of zero or below, but its text is set in either case.
     */
    @Override
    public void onUnreadCountLoaded(int count) {
        llMyMessageRed.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        llMyMessageRed.setText("" + count);
    }

    /**
     * Every presenter assignment goes through here, so attachView always receives this fragment.
     */
    public void setPresenter(MineView presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }


    /**
     * Forwards activity results to updateManager, which onCreateView must already have created.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);
        updateManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Required by the bot connection listener; state changes are ignored here.
     */
    @Override
    public void onConnectionStateChanged(int i) {

    }

    /**
     * Required by the bot message listener; suggested menu items are not shown here.
     */
    @Override
    public void onReceivedSuggestion(ArrayList<MenuItem> arrayList) {

    }

}
