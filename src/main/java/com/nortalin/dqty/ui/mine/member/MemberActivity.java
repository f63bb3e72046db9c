/*
 * Shows a membership purchase screen. On create it binds views and sets up a three-column grid of
 * privileges and a four-column grid of price options, then starts two independent requests: one
 * for the user's profile followed by the VIP level info, and one for a promotional notice. When
 * the level info arrives, the type-5 entry fills both grids, preselects a price and fills the top
 * card. selectedIndex is the shared state read by the price cells, the top card price and buy().
 * Buying checks the cached profile against the chosen card before opening the payment screen, and
 * a successful VipPayEvent closes the screen.
 */
package com.nortalin.dqty.ui.mine.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.index.NoticeBean;
import com.nortalin.dqty.api.bean.commonBean.index.UserVipLastInfoBean;
import com.nortalin.dqty.api.bean.commonBean.index.VIPLevelInfoBean;
import com.nortalin.dqty.api.bean.commonBean.index.VIPPriceBean;
import com.nortalin.dqty.api.bean.commonBean.user.VipPrivilegeDescBean;
import com.nortalin.dqty.api.bean.req.index.NoticeListReq;
import com.nortalin.dqty.api.bean.req.index.VIPLevelInfoReq;
import com.nortalin.dqty.api.bean.resp.index.NoticeListResp;
import com.nortalin.dqty.api.bean.resp.index.VIPLevelInfoResp;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.eventbus.VipPayEvent;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.RecyclerItemDecoration;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.ui.pay.PayOrderActivity;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class MemberActivity extends BaseActivity {

    @BindView(R.id.fanhui_back_btn)
    ImageButton fanhuiBackBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.price_recycle_view)
    RecyclerView priceRecycleView;
    @BindView(R.id.member_buy_imm)
    TextView memberBuyImm;
    @BindView(R.id.member_card_top_img)
    ImageView memberCardTopImg;
    @BindView(R.id.member_card_top_name)
    TextView memberCardTopName;
    @BindView(R.id.member_card_top_desc)
    WJTextView memberCardTopDesc;
    @BindView(R.id.member_card_top_price)
    TextView memberCardTopPrice;
    @BindView(R.id.price_ad_image)
    ImageView priceAdImage;

    private BaseQuickAdapter<VipPrivilegeDescBean, BaseViewHolder> equityAdapter;
    private BaseQuickAdapter<VIPPriceBean, BaseViewHolder> priceAdapter;
    /**
     * Type-5 level info from the latest response; it stays null until loadVipInfo delivers it, and
     * bindTopCard and buy return early while it is null.
     */
    private VIPLevelInfoBean vipLevelInfo;
    private NoticeBean noticeBean;

    /**
     * Activity id from the ACT_ID extra; it is null when started through startMe or
     * startWithSvipFlag, and is passed unchanged to the payment screen.
     */
    private String actId;
    /**
     * Position of the chosen option in the current price list; bindVipInfo sets it to 1 when there
     * are two or more prices and to 0 otherwise, and tapping a different cell changes it.
     */
    private int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        ButterKnife.bind(this);
        transparentStatusBar(true);
        actId = getIntent().getStringExtra("ACT_ID");
        initEquityList(); //初始化
        initPriceList();

        // The adapters must exist before the requests start, because results are pushed straight
        // into equityAdapter and priceAdapter.
        loadVipInfo();

        loadNotice();
    }

    /**
     * When opened with FROM_WEB true, going back starts MainActivity with CLEAR_TOP, so activities
     * above an existing MainActivity in the task are removed, and then this screen finishes;
     * otherwise the base behaviour applies.
     */
    @Override
    protected void onBackBtnClick() {
        if (getIntent().getBooleanExtra("FROM_WEB", false)){
            Intent intent = new Intent(MemberActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        super.onBackBtnClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread. The progress dialog is dismissed for any payment result, but the
     * screen closes only when the payment succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVIPPayEvent(VipPayEvent vipPayEvent){
        LogUtil.d("vip event:"+vipPayEvent);
        dismissDialog();
        if (vipPayEvent.isSuccess()) {
            finish();
        }
    }

    /**
     * Deduction details from the user's previous VIP, taken from the level-info response; buy()
     * compares its remaining money with the chosen price and passes it to the payment screen.
     */
    private UserVipLastInfoBean userVipInfo;
    /**
     * Profile from the first request; buy() and bindVipInfo read the copy held by UserManage, not
     * this field.
     */
    private GetUserInfoResp userInfo;
    /**
     * Chains the profile fetch into the level-info request, so level info is requested only after
     * a profile arrives, and a failure in either step ends in onError.
     */
    private void loadVipInfo() {
        showProgressDialog();
        addSubscription(UserManage.getInstance().fetchUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<GetUserInfoResp, Observable<VIPLevelInfoResp>>() {
                    @Override
                    public Observable<VIPLevelInfoResp> call(GetUserInfoResp getUserInfoResp) {
                        LogUtil.d("getUserInfoResp:" + getUserInfoResp);
                        userInfo = getUserInfoResp;
                        VIPLevelInfoReq req = new VIPLevelInfoReq();
                        req.setUserId(UserManage.getInstance().getUserId2());
                        req.setType(5);

                        return Api.ins().getHomePageAPI().getVIPLevelInfo(req).subscribeOn(Schedulers.io());
                    }
                })
                .subscribe(new Subscriber<VIPLevelInfoResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);

                        // Only a ServerError has its message shown to the user; other failures are
                        // only logged.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }

                        try {
                            dismissDialog();
                        } catch (Exception e1) {
                            LogUtil.e(e1);
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onNext(VIPLevelInfoResp vipLevelInfoResp) {
                        LogUtil.d("vipLevelInfoResp:"+vipLevelInfoResp);
                        userVipInfo = vipLevelInfoResp.getUserVipLastInfo();
                        List<VIPLevelInfoBean> levelInfos = vipLevelInfoResp.getVipLevelInfos();
                        // If several entries have type 5, the loop keeps the last one. If none do,
                        // vipLevelInfo keeps its earlier value, and the binds below return early
                        // while it is null.
                        for(VIPLevelInfoBean infoBean : levelInfos){
                            if (infoBean.getType() == 5){
                                vipLevelInfo = infoBean;
                            }
                        }

                        // The inner request is subscribed on an io thread and observeOn comes
                        // before flatMap, so onNext can arrive off the main thread; the view
                        // updates are therefore posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindVipInfo(vipLevelInfo);
                                // KEY_IS_SVIP defaults to true, so a start without the extra shows
                                // the VIP label.
                                bindTopCard(getIntent().getBooleanExtra("KEY_IS_SVIP", true));
                            }
                        });

                        dismissDialog();

                    }
                })
        );
    }


    /**
     * Buys the price at selectedIndex of the type-5 level info. A user whose vipType is above the
     * card's level is refused as a downgrade. A user at level 3 buying a level-5 card priced 30,
     * with 40 left from the last VIP, is refused because the deduction would exceed the price.
     */
    private void buy() {
        VIPLevelInfoBean vipLevelInfoBean = vipLevelInfo;
        if (null == vipLevelInfoBean) return;
        VIPPriceBean priceBean = vipLevelInfoBean.getVipPriceBeanList().get(selectedIndex);
        if (priceBean == null || vipLevelInfoBean == null) {
            LogUtil.e("priceBean or vipLevelInfoBean is null");
            ToastUtil.getInstance().show("数据异常");
            return;
        }
        // Both checks use the profile cached in UserManage; when there is none, the purchase
        // proceeds without them.
        GetUserInfoResp userInfo = UserManage.getInstance().getUserInfo2();
        if (null != userInfo) {
            if(userInfo.getVipType() > vipLevelInfoBean.getVipLevel()) {
                //如果当前购买会员等级 低于用户现有等级  不允许购买
                ToastUtil.getInstance().show("无法降级开通会员");
                return;
            }

            if(userInfo.getVipLevel() != 0 &&
                    userInfo.getVipLevel() < vipLevelInfoBean.getVipLevel() &&
                    userVipInfo.getLastMoney() > priceBean.getVipPrice()) {
                //说明大额卡 抵扣金大于本次购买金额
                ToastUtil.getInstance().show("当前会员剩余权限可抵扣的价格大于此会员价格，为避免您的权益受损，请选择更高级的会员进行升级");
                return;
            }
        }
        // Passes the coupon's ticket id when the price has a coupon, and an empty string
        // otherwise.
        PayOrderActivity.startVipPayment(this, priceBean, actId , vipLevelInfoBean, userVipInfo ,
                priceBean.getVipPriceTicketDto() != null ? priceBean.getVipPriceTicketDto().getTicketId() : "");
    }


    /**
     * Each privilege cell shows a title, a description and an icon; cells sit three per row with
     * spacing 15, and nested scrolling is turned off as for the price grid.
     */
    private void initEquityList(){
        equityAdapter = new BaseQuickAdapter<VipPrivilegeDescBean, BaseViewHolder>(R.layout.item_member_vip_equity_card) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, VipPrivilegeDescBean bean) {
                baseViewHolder
                        .setText(R.id.member_vip_card_equity_title, bean.getTitle())
                        .setText(R.id.member_vip_card_equity_content, bean.getDesc());
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.member_vip_card_equity_img);
                ImageLoad.loadImage(getBaseContext(), bean.getIcon(), imageView);

            }
        };

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.addItemDecoration(new RecyclerItemDecoration(15, 3));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(equityAdapter);

    }


    /**
     * Labels indexed by month count from 1 to 12. Slot 0 is never read, because formatMonths
     * requires a positive count; slots 6 and 12 hold half-year and one-year wording.
     */
    private static String[] monthNames = new String[]{
            "",
            "一个月",
            "二个月",
            "三个月",
            "四个月",
            "五个月",
            "半年",
            "七个月",
            "八个月",
            "九个月",
            "十个月",
            "十一个月",
            "一年"
    };

    /**
     * Counts from 1 to 12 use the table; a negative count is shown as days and any other count as
     * plain months. For example, 6 gives the half-year label, -7 gives 7 days, and 0 and 13 give 0
     * and 13 months.
     */
    private String formatMonths(Integer months) {
        return months < monthNames.length && months > 0? monthNames[months]: (months < 0? (-months) + "天": months + "个月");
    }


    private void initPriceList() {

        priceAdapter = new BaseQuickAdapter<VIPPriceBean, BaseViewHolder>(R.layout.item_member_vip_price_card) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, VIPPriceBean bean) {

                // A cell is highlighted when its adapter position equals selectedIndex, so
                // changing the selection needs the full rebind done by the click listener.
                int pos = baseViewHolder.getAdapterPosition();
                boolean selected = pos == getSelectedIndex();

                double ticketUseMoney = 0;
                if (bean.getVipPriceTicketDto() != null) {
                    ticketUseMoney = bean.getVipPriceTicketDto().getTicketUseMoney();
                }

                // The shown price is the list price minus the coupon deduction, floored at zero:
                // 30 with a 10 deduction shows 20, and 30 with a 40 deduction shows 0.
                double price2 = bean.getVipPrice() - ticketUseMoney;

                price2 = price2 < 0 ? 0 : price2;

                // Visibility of the coupon badge and the original-price strip follows whether a
                // deduction exists, and the check mark follows selection; the original-price text
                // always gets the undiscounted price.
                baseViewHolder
                        .setText(R.id.member_vip_price_card_price, StringUtil.formatNumber(price2))
                        .setText(R.id.member_vip_price_card_month, formatMonths(bean.getVipMonth()))
                        .setGone(R.id.member_vip_price_card_canpou, ticketUseMoney != 0)
                        .setGone(R.id.member_vip_price_choose, selected)
                        .setGone(R.id.member_vip_price_ori_back, ticketUseMoney != 0)
                        .setText(R.id.member_vip_price_ori_price, StringUtil.formatNumber(bean.getVipPrice()));

                WJTextView container = (WJTextView) baseViewHolder.getView(R.id.member_vip_price_card_back);

                // Selected cells get a light fill and a green border; the others get white with a
                // grey border.
                container.setSolidColor(Color.parseColor(selected ? "#FBF5DC" : "#FFFFFF"));
                container.setBorderColor(Color.parseColor(selected ? "#019263" : "#BFBFBF"));

            }
        };

        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Tapping the cell that is already selected does nothing; otherwise the whole list
                // is rebound, because both the old and the new cell change appearance.
                if (position != getSelectedIndex()) {
                    selectPrice(position);
                    priceAdapter.notifyDataSetChanged();
                }
            }
        });

        priceRecycleView.setNestedScrollingEnabled(false);
        // Four price cells per row with spacing 20.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        priceRecycleView.addItemDecoration(new RecyclerItemDecoration(20, 4));

        priceRecycleView.setLayoutManager(layoutManager);
        priceRecycleView.setAdapter(priceAdapter);

    }


    /**
     * Fills both grids and preselects the second price when two or more exist, else the first. The
     * button label changes only when UserManage holds a profile: profile level 5 gets the renew
     * label, and any other level gets the open label.
     */
    private void bindVipInfo(final VIPLevelInfoBean vipCardBean) {
        if (null == vipCardBean) {
            return;
        }


        equityAdapter.setNewData(vipCardBean.getVipPrivilegeBeanList());

        List<VIPPriceBean> vipPriceBeanList = vipCardBean.getVipPriceBeanList();
        priceAdapter.setNewData(vipPriceBeanList);

        if (vipPriceBeanList.size() > 1) {
            selectPrice(1);
        } else {
            selectPrice(0);
        }

        GetUserInfoResp userInfoResp = UserManage.getInstance().getUserInfo2();
        if (null == userInfoResp) return;

        if(userInfoResp.getVipLevel() == 5) {
            memberBuyImm.setText("立即续费");
        }else{
            memberBuyImm.setText("立即开通");
        }
    }

    /**
     * The name label depends only on the flag, not on the user's level. The description joins the
     * privilege descriptions with spaces and is hidden when the result is empty. The price uses
     * selectedIndex as bindVipInfo set it just before.
     */
    private void bindTopCard(boolean isSvip) {

        if (null == vipLevelInfo) {
            return;
        }

        memberCardTopName.setText(
                isSvip ? "VIP" : "普通VIP");

        String vipDesc = StringUtil.join(vipLevelInfo.getVipPrivilegeDescList(), " ");
        memberCardTopDesc.setText(vipDesc);
        memberCardTopDesc.setVisibility(StringUtil.isEmpty(vipDesc) ? View.GONE : View.VISIBLE);

        if (vipLevelInfo.getVipPriceBeanList().isEmpty()) return;
        VIPPriceBean priceBean = vipLevelInfo.getVipPriceBeanList().get(selectedIndex);
        memberCardTopPrice.setText(StringUtil.formatNumber(priceBean.getVipPrice()));

    }

    /**
     * Starts with no activity id and with the VIP label flag set to true.
     */
    public static void startMe(Context context) {
        startWithActId(context, null, true);
    }

    public static void startWithSvipFlag(Context context, boolean isSvip) {
        startWithActId(context, null, isSvip);
    }

    /**
     * A context that is not an Activity has no task to join, so Android requires NEW_TASK to start
     * the screen from it.
     */
    public static void startWithActId(Context context, String actId, boolean isSvip) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("ACT_ID", actId);
        intent.putExtra("KEY_IS_SVIP", isSvip);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Records the choice and shows that option's list price on the top card, without the coupon
     * deduction; callers refresh the price grid themselves to move the highlight.
     */
    public void selectPrice(int index) {
        selectedIndex = index;
        List<VIPPriceBean> vipPriceBeanList = vipLevelInfo.getVipPriceBeanList();
        if (vipPriceBeanList.size() > 0) {
            VIPPriceBean priceBean = vipPriceBeanList.get(index);
            memberCardTopPrice.setText(
                    StringUtil.formatNumber(priceBean.getVipPrice())
            );
        }
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }


    /**
     * The back button here finishes directly and skips the FROM_WEB handling in onBackBtnClick;
     * the notice image routes only after a notice has loaded.
     */
    @OnClick({R.id.fanhui_back_btn, R.id.member_buy_imm, R.id.price_ad_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui_back_btn:
                finish();
                break;
            case R.id.price_ad_image:
                if (noticeBean != null) {
                    JumpRouter.jump(this, noticeBean.getHref(), noticeBean.getHrefType(), noticeBean.getObjId());
                }
                break;
            case R.id.member_buy_imm:
                buy();
                break;
        }
    }


    /**
     * Requests type-11 notices without a progress dialog, independently of loadVipInfo. The first
     * notice's thumbnail is shown and the notice is kept for the click handler; an empty or
     * missing list hides the image. On failure the error is only logged and the image keeps its
     * layout visibility.
     */
    public void loadNotice() {
        NoticeListReq noticeListReq = new NoticeListReq();
        noticeListReq.setType(11);
        addSubscription(Api.ins().getHomePageAPI().getNoticeList(noticeListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NoticeListResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);

                    }

                    @Override
                    public void onNext(NoticeListResp noticeListResp) {
                        LogUtil.d("NoticeListResp" + noticeListResp.toString());

                        if (noticeListResp.getNoticeBeanList() != null && noticeListResp.getNoticeBeanList().size() > 0) {
                            NoticeBean noticeBean = noticeListResp.getNoticeBeanList().get(0);

                            ImageLoad.loadImage(MemberActivity.this, noticeBean.getThumbPicUrl(), priceAdImage);

                            MemberActivity.this.noticeBean = noticeBean;
                            priceAdImage.setVisibility(View.VISIBLE);
                        } else {
                            priceAdImage.setVisibility(View.GONE);
                        }
                    }

                }));
    }

}
