/*
 * Builds the "mine" tab: a profile header with nickname, masked phone, balance, coupons and
 * membership state, above a three-column grid of function cells. An optional final cell shows the
 * latest notice. loadCells builds the cell list from login state and the scheme switch, and
 * loadNotice later appends or removes the notice cell in place. User info and the unread count
 * load asynchronously into the unreadCount and notice fields, which the adapter reads when it
 * redraws. onCreateView must bind views and create the adapter before anything fills it. The
 * fragment also listens to the bot client and turns incoming agent replies into local push
 * notifications.
 */
package com.nortalin.dqty.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.commonBean.index.NoticeBean;
import com.nortalin.dqty.api.bean.req.index.NoticeListReq;
import com.nortalin.dqty.api.bean.resp.index.NoticeListResp;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.bean.resp.user.MessageUnreadCountResp;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.eventbus.ClearUserEvent;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.CacheManage;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.manager.UpdateManager;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.common.RecyclerItemDecoration;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.ui.home.martin.MessagePushActivity;
import com.nortalin.dqty.ui.huodonghezi.HuoDongHeZi;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.ui.mine.member.MemberActivity;
import com.nortalin.dqty.ui.mine.robot.MineRobotActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.util.DimensionUtil.DensityUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatia.botkit.BotKitClient;
import com.sytatia.botlib.BotLibClient;
import com.sytatia.botlib.MenuItem;
import com.sytatia.botlib.Message;
import com.sytatia.botlib.MessageContentText;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PPMineFragment extends BaseFragment implements BotLibClient.ConnectionListener, BotLibClient.MessageListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * views below are only valid between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.mine_user_header_img)
    ImageView mineUserHeaderImg;
    @BindView(R.id.mine_user_svip)
    WJTextView mineUserSvip;
    @BindView(R.id.mine_user_nick_name)
    TextView mineUserNickName;
    @BindView(R.id.mine_user_phone)
    TextView mineUserPhone;
    @BindView(R.id.mine_user_vip_expire)
    TextView mineUserVipExpire;
    @BindView(R.id.mine_user_open_vip)
    WJTextView mineUserOpenVip;
    @BindView(R.id.mine_balance_num)
    TextView mineBalanceNum;
    @BindView(R.id.mine_balance_recharge)
    LinearLayout mineBalanceRecharge;
    @BindView(R.id.mine_coupon_count)
    TextView mineCouponCount;
    @BindView(R.id.mine_coupon_check)
    LinearLayout mineCouponCheck;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the cell models; created in setupRecycler, so every method that touches it must run
     * after that call.
     */
    private BaseQuickAdapter<MineCellFuncModel, BaseViewHolder> cellAdapter;
    /**
     * Created in setupUpdateManager; used by the "check update" cell and by handleActivityResult.
     */
    private UpdateManager updateManager;
    /**
     * Last unread-message count. It is written by refreshUnreadCount and read by the adapter's
     * convert to draw the badge on the type-0 cell, so a change only shows after the adapter is
     * notified.
     */
    private int unreadCount;
    /**
     * First notice from the latest loadNotice response, or null when there is none; it decides
     * whether a type-9 cell exists and supplies that cell's text, icon and jump target.
     */
    private NoticeBean notice;
    /**
     * Set in onCreateView; setUserVisibleHint uses a non-null value as the sign that the view
     * already exists.
     */
    private View rootView;
    /**
     * Keeps HuoDongHeZi.show from running twice for this fragment, whether it first ran from
     * onCreateView or from setUserVisibleHint.
     */
    boolean huoDongShown = false;


    //UI相关的方法

    /**
     * 初始化我的Cell列表的函数
     */
    private void setupRecycler() {
        // Cells are drawn from their type. The notice cell (type 9) reads the notice field rather
        // than its own model, and the others use the title and icon that setType filled in.
        cellAdapter = new BaseQuickAdapter<MineCellFuncModel, BaseViewHolder>(R.layout.item_pp_mine_cell) {
            @Override
            protected void convert(BaseViewHolder helper, MineCellFuncModel item) {
                ImageView img = helper.getView(R.id.item_mine_img);
                // Type 9 only exists while notice is non-null, because loadCells and loadNotice
                // add it only then and loadNotice removes it when notice becomes null.
                if (item.type == 9) {

                    //首页通知的icon如果已存在，则直接显示,否则加载网络图片
                    if (notice.getImgDrawable() != null) {
                        // loadNotice caches the drawable on the notice once its image loads; until
                        // then the URL is loaded straight into the view.
                        img.setImageDrawable(notice.getImgDrawable());
                    } else {
                        ImageLoad.loadImage(img.getContext(), notice.getThumbPicUrl(), img);
                    }
                    helper.setText(R.id.item_mine_text, notice.getContent());
                } else {
                    helper.setText(R.id.item_mine_text, item.title);
                    img.setImageResource(item.iconRes);

                    // Only the messages cell carries a badge; the text is the raw count, e.g. 3
                    // shows "3", and a count of 0 hides the badge view.
                    if (item.type == 0) {
                        helper.setGone(R.id.item_mine_red_bridge, unreadCount != 0)
                                .setText(R.id.item_mine_red_bridge, unreadCount + "");
                    } else {
                        // Hidden explicitly because recycled holders may still show a badge from
                        // an earlier messages cell.
                        helper.setGone(R.id.item_mine_red_bridge, false);
                    }
                }
            }
        };
        // The span count of 3 must match the column count passed to the item decoration on the
        // next line, which adds 10dp spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.addItemDecoration(new RecyclerItemDecoration(DensityUtil.dp2px(getActivity(), 10.0F), 3));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(cellAdapter);
        Activity activity = getActivity();
        cellAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale position, since loadNotice can remove the last cell while
                // a click is in flight.
                if (position >= adapter.getData().size()) {
                    return;
                }
                switch (((MineCellFuncModel) adapter.getData().get(position)).type) {
                    case 0: //消息记录
                        // Cells 0 to 4 require login; redirectToLoginIfNeeded returns true when it
                        // has sent the user to log in, and the click then stops.
                        if (UserManage.redirectToLoginIfNeeded(activity)) {
                            return;
                        }
                        startActivity(new Intent(getContext(), MessageNotifyActivity.class));
                        break;
                    case 1: { //兑换中心
                        if (UserManage.redirectToLoginIfNeeded(activity)) {
                            return;
                        }
                        // The URL comes from cached system config; when it is empty the user gets
                        // a toast and the config is fetched again, so a later tap can succeed.
                        String exchangeUrl = AppConfigHelper.getExchangeVipUrl();
                        if (TextUtils.isEmpty(exchangeUrl)) {
                            ToastUtil.getInstance().show("请稍后再试");
                            AppConfigHelper.fetchSystemConfig();
                            return;
                        }
                        WebViewActivity.start(activity, exchangeUrl);
                        break;
                    }
                    case 2: //查看方案
                        if (UserManage.redirectToLoginIfNeeded(activity)) {
                            return;
                        }
                        MineCheckSchemeActivity.startMe(activity);
                        break;
                    case 3: //推送设置
                        if (UserManage.redirectToLoginIfNeeded(activity)) {
                            return;
                        }
                        MessagePushActivity.startMe(activity);
                        break;
                    case 4: //对话模式
                        if (UserManage.redirectToLoginIfNeeded(activity)) {
                            return;
                        }
                        MineRobotActivity.startMe(activity);
                        break;
                    case 5: //检测更新
                        // Passing true asks for the check to run in response to the user's tap.
                        updateManager.checkVersion(true);
                        break;
                    case 6: { //关于app
                        // Same pattern as the exchange cell, but without a login check, so
                        // logged-out users can open the about page.
                        String aboutUrl = AppConfigHelper.getAboutUrl();
                        if (TextUtils.isEmpty(aboutUrl)) {
                            ToastUtil.getInstance().show("请稍后再试");
                            AppConfigHelper.fetchSystemConfig();
                            return;
                        }
                        WebViewActivity.start(activity, aboutUrl);
                        break;
                    }
                    case 7: //清除缓存
                        clearCache();
                        break;
                    case 8: //退出登录
                        showLogoutDialog();
                        break;
                    case 9:
                        // Re-checked because notice may have become null after the cell was drawn.
                        if (notice != null) {
                            JumpRouter.jump(getActivity(), notice.getHref(), notice.getHrefType(), notice.getObjId());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //初始更新管理
    private void setupUpdateManager() {
        // Must exist before the user can tap the update cell or an activity result arrives,
        // because both call it without a null check.
        updateManager = new UpdateManager(this);
        updateManager.setListener(new UpdateManager.UpdateStatusListener() {
            @Override
            public void onUpdateStatusChanged(boolean status) {
            }
        });
    }

    /**
     * Builds cells 0..8 in order until the list reaches getCellCount, skipping type 2 when the
     * scheme is closed. For example, logged in with the scheme closed, the count is 8 and the
     * types are 0,1,3,4,5,6,7,8. Logged out with the scheme open, the count is 8 and the types are
     * 0..7, so logout (type 8) drops off the end.
     */
    private void loadCells() {
        List<MineCellFuncModel> modelList = new ArrayList<>();
        for (int index = 0; modelList.size() < getCellCount(); index++) {
            if (!AppConfigHelper.isSchemeOpen() && index == 2) {
                continue;
            }
            MineCellFuncModel model = new MineCellFuncModel();
            model.setType(index);
            modelList.add(model);
        }
        // The notice cell always goes last, so loadNotice can detect it by list size and remove it
        // by index.
        if (notice != null) {
            MineCellFuncModel model = new MineCellFuncModel();
            model.title = notice.getContent();
            model.type = 9;
            modelList.add(model);
        }

        // Replaces the whole list, so each call rebuilds the notice cell from the current notice
        // field.
        cellAdapter.setNewData(modelList);
    }

    /**
     * Logging out only clears the "mUserRecord" preferences and posts a ClearUserEvent;
     * subscribers to that event do the rest of the work.
     */
    public void showLogoutDialog() {
        Activity activity = getActivity();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("退出登录");
        builder.content("确定退出登录吗");
        builder.positiveText("退出登录");
        builder.negativeText("取消");
        builder.cancelable(true);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Uses commit rather than apply so the preferences are cleared before the event
                // goes out.
                SharedPreferences.Editor editor = activity.getSharedPreferences("mUserRecord", Activity.MODE_PRIVATE).edit();
                editor.clear();
                editor.commit();
                EventBus.getDefault().post(new ClearUserEvent(false, 4));
            }
        });
        builder.show();
    }

    /**
     * The bot client is reached through getInstance, and this fragment is registered as both its
     * connection and message listener. It is called again from onResume so the fragment takes the
     * listeners back after onDestroyView cleared them.
     */
    public void registerBotListeners() {
        BotKitClient.getInstance().setConnectionListener(this);
        BotKitClient.getInstance().setMessageListener(this);
    }

    /**
     * When logged in, the view updates only after fresh info arrives, and a failure leaves the old
     * view in place. When logged out, the view switches straight to the logged-out state.
     */
    private void refreshUserInfo() {
        if (UserManage.isLoggedIn()) {
            addSubscription(UserManage.getInstance().fetchUserInfo()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GetUserInfoResp>() {
                        @Override
                        public void onNext(GetUserInfoResp getUserInfoResp) {
                            updateUserInfoView();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onCompleted() {
                        }
                    }));
        } else {
            updateUserInfoView();
        }
    }

    //刷新未读消息数
    public void refreshUnreadCount() {
        // Logged out, the count is reset to 0 and the grid redrawn so the badge disappears at
        // once.
        if (!UserManage.isLoggedIn()) {
            unreadCount = 0;
            cellAdapter.notifyDataSetChanged();
            return;
        }

        // The request runs on the IO scheduler and the result is applied on the main thread,
        // because it changes adapter state.
        addSubscription(
                Api.ins().getUserAPI().getUserUnReadCount(new BaseReq())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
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
                                unreadCount = resp.getUnReadCount();
                                cellAdapter.notifyDataSetChanged();
                            }
                        }));
    }

    /**
     * Asks for notices of type 6 and keeps only the first one. The notice cell is added or removed
     * by comparing the adapter size with getCellCount, which works because that cell is always the
     * last and only extra one.
     */
    public void loadNotice() {
        NoticeListReq req = new NoticeListReq();
        req.setType(6);
        this.addSubscription(Api.ins().getHomePageAPI().getNoticeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeListResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                    }

                    @Override
                    public void onNext(NoticeListResp resp) {
                        LogUtil.d("NoticeListResp" + resp.toString());
                        if (resp.getNoticeBeanList() != null && resp.getNoticeBeanList().size() > 0) {
                            NoticeBean currNotice = resp.getNoticeBeanList().get(0);
                            PPMineFragment.this.notice = currNotice;
                            //加载图片
                            ImageLoad.loadImageResult(getActivity(), currNotice.getThumbPicUrl(), new ImageLoad.LoadResult() {
                                @Override
                                public void loadSuccess(Drawable drawable) {
                                    currNotice.setImgDrawable(drawable);
                                }
                            });
                            // Appends only when the list has exactly the base cells, e.g. 9 of 9
                            // when logged in with the scheme open. This way a notice already
                            // present is not added again.
                            if (cellAdapter.getData().size() == getCellCount()) {
                                MineCellFuncModel model = new MineCellFuncModel();
                                model.title = currNotice.getContent();
                                model.type = 9;
                                cellAdapter.addData(model);
                            }
                            return;
                        }

                        PPMineFragment.this.notice = null;
                        // A list one longer than the base count ends with the notice cell, which
                        // is removed here.
                        if (cellAdapter.getData().size() == getCellCount() + 1) {
                            cellAdapter.remove(cellAdapter.getData().size() - 1);

                        }
                    }
                })
        );
    }


    private void updateCacheSize() {
        try {
            // Any exception is caught and printed so that clearing the cache cannot crash the
            // fragment.
            CacheManage.getTotalCacheSize(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearCache() {
        CacheManage.clearAllCache(getActivity());
        ToastUtil.getInstance().show("清除缓存成功");
        updateCacheSize();
    }

    /**
     * Base number of cells before any notice: 9 when logged in, 8 when logged out (no logout
     * cell), then minus 1 when the scheme is closed (no scheme cell). The four results are 9, 8, 8
     * and 7.
     */
    private int getCellCount() {

        int colorPick = 0;
        if (!AppConfigHelper.isSchemeOpen()) {
            colorPick = 1;
        }
        int count = UserManage.isLoggedIn() ? 9 : 8;
        return count - colorPick;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_pp, container, false);
        // Binding must come first, because setupRecycler and updateUserInfoView use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        rootView = view;
        // The adapter created here must exist before loadCells fills it and before loadNotice
        // compares its size.
        setupRecycler();
        registerBotListeners();
        loadCells();
        updateUserInfoView();
        loadNotice();
        setupUpdateManager();

        // Posts the fragment itself on the default EventBus, so subscribers for this type receive
        // it once the view is built.
        EventBus.getDefault().post(this);
        // When the tab is already visible at creation, setUserVisibleHint ran before rootView
        // existed and showed nothing, so the popup is shown here instead.
        if (isFragmentVisible()) {
            HuoDongHeZi.show(getActivity(), "mine",(ViewGroup) rootView, 0, 0);
            huoDongShown = true;
        }
        // The recycler is made non-focusable in touch mode and then asked for focus.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bot callbacks so the client does not call into a fragment whose views are
        // unbound.
        BotKitClient.getInstance().setConnectionListener(null);
        BotKitClient.getInstance().setMessageListener(null);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes config on every resume so the exchange and about URLs and the scheme switch
        // are current. loadCells below still uses the cached values.
        AppConfigHelper.fetchSystemConfig();
        registerBotListeners();
        // Login state may have changed while away, so the user info, the badge and the cell list,
        // including the logout cell, are all rebuilt.
        refreshUserInfo();
        refreshUnreadCount();
        loadCells();
    }

    @OnClick({R.id.mine_user_header_img, R.id.mine_user_nick_name, R.id.mine_balance_recharge, R.id.mine_user_open_vip, R.id.mine_coupon_check})
    public void onViewClicked(View view) {
        FragmentActivity activity = getActivity();
        switch (view.getId()) {
            case R.id.mine_user_header_img:
                if (UserManage.redirectToLoginIfNeeded(activity)) {
                    return;
                }
                // Choosing a new avatar is only possible when the host is MainActivity, which owns
                // the picture selector; under any other host the tap does nothing.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).configPictureSelector();
                }
                break;
            case R.id.mine_user_nick_name:
                if (UserManage.redirectToLoginIfNeeded(getActivity())) {
                    return;
                }
                ModifyNickNameActivity.startMe(activity);
                break;
            case R.id.mine_user_open_vip:
                if (UserManage.redirectToLoginIfNeeded(activity)) {
                    return;
                }
                MemberActivity.startMe(getActivity());
                break;
            // Bound for clicks but has no action.
            case R.id.mine_balance_recharge:
                break;
            case R.id.mine_coupon_check:
                if (UserManage.redirectToLoginIfNeeded(activity)) {
                    return;
                }
                MineCouponActivity.startMe(getActivity());
                break;
            default:
                break;
        }
    }

    //更新用户的信息
    public void updateUserInfoView() {
        // Posted to the UI thread so it can be called from any thread. It uses getActivity without
        // a null check, so it relies on the fragment being attached.
        getActivity().runOnUiThread(() -> {
            GetUserInfoResp resp = UserManage.getInstance().getUserInfo2();
            if (UserManage.isLoggedIn() && resp != null) {
                mineUserNickName.setText(resp.getNickName());
                mineUserPhone.setVisibility(View.VISIBLE);
                mineUserVipExpire.setVisibility(View.INVISIBLE);
                mineUserSvip.setVisibility(View.INVISIBLE);
                ImageLoad.loadUserAvatar(mineUserHeaderImg.getContext(), resp.getHeadPicUrl(),
                        mineUserHeaderImg, true);
                String tel = resp.getPhone();
                if (!StringUtil.isEmpty(tel)) {
                    // Masks the middle digits: keeps indexes 0–2 and 7–10, e.g. "12345678901"
                    // becomes "123****8901", which relies on the number having at least 11
                    // characters.
                    mineUserPhone.setText(tel.substring(0, 3) + "****" + tel.substring(7, 11));
                } else {
                    mineUserPhone.setText("");
                }
                // Long formatted balances drop their decimals to fit: "12345.67" is 8 characters
                // long and becomes "12345", while "1234.56" is 7 characters and stays as it is.
                String balance = StringUtil.formatNumber(resp.getBalance().doubleValue());
                if (balance.length() >= 8) {
                    if (balance.contains(".")) {
                        balance = balance.substring(0, balance.indexOf("."));
                    }
                }

                mineBalanceNum.setText(balance + "");
                mineCouponCount.setText(resp.getUsableTicketNum() + "");
                // Only VIP type 5 shows the expiry line and the SVIP badge and offers renewal;
                // every other type offers to open membership.
                if (resp.getVipType() == 5) {
                    mineUserVipExpire.setVisibility(View.VISIBLE);
                    mineUserSvip.setVisibility(View.VISIBLE);
                    mineUserOpenVip.setText("续费会员");
                    try {
                        // If formatting the expiry time fails, the error is printed and the expiry
                        // text is not changed.
                        String formatDate = DateUtil.format(resp.getInvalidTime(), "yyyy-MM-dd");
                        mineUserVipExpire.setText("会员有效期：" + formatDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mineUserOpenVip.setText("开通会员");
                }
            } else {
                mineUserNickName.setText("未登录");
                mineUserHeaderImg.setImageResource(R.mipmap.place_hold_user_avatar);
                mineUserPhone.setVisibility(View.INVISIBLE);
                mineUserVipExpire.setVisibility(View.INVISIBLE);
                mineUserSvip.setVisibility(View.INVISIBLE);
                // The logged-out branch resets every header field to a placeholder, so no data
                // from a previous user stays on screen.
                mineUserOpenVip.setSolidColor(Color.parseColor("#FEA52F"));
                mineUserOpenVip.setText("立即登录");
                mineBalanceNum.setText("0");
                mineCouponCount.setText("0");
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before its view exists (opened straight on this tab) onCreateView and onResume do this.
        if (isVisibleToUser && rootView != null) {
            // Only the first visible moment shows the activity popup, while the refreshes below
            // run on every switch to this tab.
            if (!huoDongShown) {
                HuoDongHeZi.show(getActivity(), "mine",(ViewGroup) rootView, 0, 0);
                huoDongShown = true;
            }
            refreshUserInfo();
            refreshUnreadCount();
            loadCells();
        }
    }


    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        super.handleActivityResult(requestCode, resultCode, intent);
        // Forwards results to the update manager, which may have started an activity for the
        // install flow.
        updateManager.onActivityResult(requestCode, resultCode, intent);
    }

    //Bot客服相关的监听方法
    @Override
    public void onConnectionStateChanged(int state) {

    }

    @Override
    public void onReceivedSuggestion(ArrayList<MenuItem> suggestions) {

    }

    @Override
    public void onAppendMessage(Message message) {
        // Content types 7, 8 and 2 return here, so no notification and no suggestion is produced
        // for them.
        if (message.getContentType() == 7
                || message.getContentType() == 8 ||
                message.getContentType() == 2) {
            //  不需要提示的信息
            return;
        }

        // Only messages with direction 1 raise a local notification; the text shown depends on the
        // content type.
        if (message.getDirection() == 1) {
            String msgDesc;
            switch (message.getContentType()) {
                case 1:
                case 7:
                    //普通文字信息
                    msgDesc = ((MessageContentText) message.getContent()).getText();
                    break;
                case 2:
                    msgDesc = "收到一条消息";
                    break;
                case 3:
                    msgDesc = "收到一条[图片]消息";
                    break;
                case 4:
                    msgDesc = "收到一条[图文]消息";
                    break;
                case 5:
                    msgDesc = "收到一条[语音]消息";
                    break;
                case 6:
                    msgDesc = "收到一条[视频]消息";
                    break;
                case 8:
                    msgDesc = "您提交的问题有新的进展了，快来看看";
                    break;
                case 9:
                    msgDesc = "对客服处理结果还满意吗，快来评价一下吧。";
                    break;
                default:
                    msgDesc = "";
                    break;
            }

            // The notification is type 1, has a fixed title and the type-specific text, and is
            // dated with the message send time in yyyyMMdd form.
            XGLocalMessage msg = new XGLocalMessage();
            msg.setType(1);
            msg.setTitle("客服给您回消息了！");
            msg.setContent(msgDesc);
            msg.setDate(DateUtil.format(message.getSendTime(), "yyyyMMdd"));
            // Android本地消息配置
            // 1.表示启动应用的Activity
            msg.setAction_type(1);
            // 2.Activity全路径
            msg.setActivity("com.nortalin.dqty.ui.mine.robot.MineRobotActivity");
            // Uses notification style 1 and plays the bundled raw music resource as its sound.
            msg.setStyle_id(1);
            msg.setRing(R.raw.music);
            XGPushManager.addLocalNotification(getActivity(), msg);
        }

        // Every text message, whichever its direction, is passed to the user manager together with
        // that direction.
        if (message.getContentType() == 1) {
            MessageContentText textContent = (MessageContentText) message.getContent();
            UserManage.getInstance().submitSuggestion(message.getDirection(), textContent.getText());
        }
    }


    /**
     * One grid cell's data. The type decides both what the cell shows and what a tap does in
     * setupRecycler's listener.
     */
    public static class MineCellFuncModel {


        /**
         * Fills icon and title for types 0 to 8. Any other value sets only the type, which is why
         * the notice cell (type 9) sets its fields directly.
         */
        public void setType(@CellType int type) {
            this.type = type;
            switch (type) {
                case 0: //消息记录
                    iconRes = R.mipmap.icon_xiaoxi;
                    title = "消息";
                    break;
                case 1: //兑换中心
                    iconRes = R.mipmap.icon_duihuan;
                    title = "兑换中心";
                    break;
                case 2: //查看方案
                    iconRes = R.mipmap.icon_fangan;
                    title = "看单记录";
                    break;
                case 3: //推送设置
                    iconRes = R.mipmap.icon_tuisong;
                    title = "推送设置";
                    break;
                case 4: //对话模式
                    iconRes = R.mipmap.icon_kefu;
                    title = "联系客服";
                    break;
                case 5: //检测更新
                    iconRes = R.mipmap.icon_gengxin;
                    title = "检测更新";
                    break;
                case 6: //关于app
                    iconRes = R.mipmap.icon_guanyu;
                    title = "关于APP";
                    break;
                case 7: //清除缓存
                    iconRes = R.mipmap.icon_qingchu;
                    title = "清除缓存";
                    break;
                case 8: //退出登录
                    iconRes = R.mipmap.icon_tuichu;
                    title = "退出登录";
                    break;

            }
        }


        /**
         * Kept in step with the switch in setupRecycler's click listener, which reads this value
         * to choose the action.
         */
        @CellType
        private int type; //cell的类型   0：消息，1：兑换中心，2：查看的方案，3：推送设置，4：对话模式，5:检测更新，6：关于APP，7：清除缓存，8：退出登录，9：通知
        private int iconRes; //icon的资源id
        private String title; //cell的标题

        public @interface CellType {
        }

    }


}
