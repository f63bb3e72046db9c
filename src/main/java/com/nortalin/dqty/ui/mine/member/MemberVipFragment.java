/*
 * Shows the VIP or SVIP purchase screen: it fetches the user's info and then the VIP levels, draws
 * three level cards with their privileges and price options, and turns the choices into a purchase
 * request. updateVipViews redraws the screen for currentVipLevelInfo, and calculateFinalPrice
 * subtracts the red-packet and balance deductions and rebuilds buyOrderReq. Clicks on cards, price
 * rows and deduction checkboxes re-run that calculation, and both buying paths run it again first,
 * so the request matches the screen. A zero amount is bought directly; otherwise a bottom dialog
 * picks a channel and pay() hands the returned URL to PayManager.
 */
package com.nortalin.dqty.ui.mine.member;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.index.VIPLevelInfoBean;
import com.nortalin.dqty.api.bean.commonBean.index.VIPPriceBean;
import com.nortalin.dqty.api.bean.commonBean.pay.Pay;
import com.nortalin.dqty.api.bean.req.index.VIPLevelInfoReq;
import com.nortalin.dqty.api.bean.req.order.BuyOrderReq;
import com.nortalin.dqty.api.bean.resp.index.VIPLevelInfoResp;
import com.nortalin.dqty.api.bean.resp.order.BuyOrderResp;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.eventbus.VipPayEvent;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.PayManager;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.ui.huodonghezi.HuoDongHeZi;
import com.nortalin.dqty.util.DimensionUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.MathUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.MultiRadioGroup;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberVipFragment extends BaseFragment {
    /**
     * Index 0 is empty so that a month count indexes its own label directly; formatMonthLabel
     * reads only indices 1 to 12.
     */
    private static String[] monthNames = new String[]{"", "一个月","二个月","三个月","四个月","五个月","半年","七个月","八个月","九个月","十个月","十一个月","一年"};

    /**
     * Chosen in the pay dialog; pay() maps it both to the pay type of the channel entry and to the
     * PayManager call that opens the payment.
     */
    enum PayWay {
        zhifubao, wechat
    }

    @BindView(R.id.iv_vip_logo)
    ImageView ivVipLogo;
    @BindView(R.id.iv_queue_logo)
    ImageView ivQueueLogo;
    @BindView(R.id.tv_vip1_name)
    TextView tvVip1Name;
    @BindView(R.id.tv_vip1_id)
    TextView tvVip1Id;
    @BindView(R.id.ll_vip1)
    RelativeLayout llVip1;
    @BindView(R.id.tv_vip2_name)
    TextView tvVip2Name;
    @BindView(R.id.tv_vip2_id)
    TextView tvVip2Id;
    @BindView(R.id.ll_vip2)
    RelativeLayout llVip2;
    @BindView(R.id.tv_vip3_name)
    TextView tvVip3Name;
    @BindView(R.id.tv_vip3_id)
    TextView tvVip3Id;
    @BindView(R.id.ll_vip3)
    RelativeLayout llVip3;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_vip_desc_title)
    TextView tvVipDescTitle;
    @BindView(R.id.gl_vip_desc)
    GridLayout glVipDesc;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_vip_price_title)
    TextView tvVipPriceTitle;
    @BindView(R.id.tv_valid_date)
    TextView tvValidDate;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.cb_red)
    CheckBox cbRed;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.rg_price)
    MultiRadioGroup rgPrice;
    @BindView(R.id.ll_deduction)
    LinearLayout llDeduction;
    Unbinder unbinder;

    /**
     * Levels from the server; updateVipViews and card clicks need at least three entries, one per
     * card, in card order.
     */
    private List<VIPLevelInfoBean> vipLevelInfos;

    /**
     * Level of the selected card; set to the first level on load and changed by card clicks.
     */
    private VIPLevelInfoBean currentVipLevelInfo;

    /**
     * Price option currently checked; reset to the first row each time updateVipViews rebuilds the
     * price list.
     */
    private VIPPriceBean currentVipPriceBean;

    /**
     * User info from the first request in loadVipLevelInfo; supplies the red-packet and balance
     * amounts and the user id for the order.
     */
    private GetUserInfoResp userInfo;

    private boolean isSvip;

    /**
     * Rebuilt from scratch on every calculateFinalPrice call, so nothing appended to its pay list
     * outlives the next recalculation.
     */
    private BuyOrderReq buyOrderReq;

    /**
     * Amount left to pay after deductions, clamped at 0; a value of 0 makes the pay button skip
     * the channel dialog.
     */
    private double finalPrice;

    /**
     * Held so pay() can close the channel dialog once a channel is picked.
     */
    private Dialog payDialog;
    /**
     * Optional activity id from the arguments; when present it overrides any act id that
     * calculateFinalPrice set for an EXP price.
     */
    private String actId;


    /**
     * Only swaps backgrounds and logos for SVIP; for plain VIP the views keep their layout
     * appearance.
     */
    private void setSvipStyle() {
        if (isSvip) {
            llHeader.setBackground(getResources().getDrawable(R.mipmap.bg_svip_header));
            llVip1.setBackground(getResources().getDrawable(R.mipmap.icon_card_svip_1));
            llVip2.setBackground(getResources().getDrawable(R.mipmap.icon_card_svip_2));
            llVip3.setBackground(getResources().getDrawable(R.mipmap.icon_card_svip_3));
            ivVipLogo.setImageResource(R.mipmap.icon_svip_v_logo);
            ivQueueLogo.setImageResource(R.mipmap.icon_svip_queue_logo);
        }
    }

    /**
     * Chains two requests: the user info is fetched on an IO thread and stored in userInfo on the
     * main thread, then the level list is requested with the user's id and type 3 when isSvip is
     * set, otherwise 2.
     */
    private void loadVipLevelInfo() {
        addSubscription(UserManage.getInstance().fetchUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<GetUserInfoResp, Observable<VIPLevelInfoResp>>() {
                    @Override
                    public Observable<VIPLevelInfoResp> call(GetUserInfoResp getUserInfoResp) {
                        LogUtil.d("getUserInfoResp:" + getUserInfoResp);
                        userInfo = getUserInfoResp;
                        VIPLevelInfoReq vipLevelInfoReq = new VIPLevelInfoReq();
                        vipLevelInfoReq.setUserId(UserManage.getInstance().getUserId2());
                        vipLevelInfoReq.setType(isSvip ? 3 : 2);
                        return Api.ins().getHomePageAPI().getVIPLevelInfo(vipLevelInfoReq).subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VIPLevelInfoResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Only server errors show their message; other failures are just logged,
                        // and the loading indicator is dismissed in both cases.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        try {
                            MemberVipFragment.this.dismissLoading();
                        } catch (Exception ex) {
                            LogUtil.e(ex);
                        }
                    }

                    @Override
                    public void onNext(VIPLevelInfoResp vipLevelInfoResp) {
                        LogUtil.d("vipLevelInfoResp:" + vipLevelInfoResp);
                        // Each load resets the selection to the first card and first level before
                        // the views are drawn from it.
                        vipLevelInfos = vipLevelInfoResp.getVipLevelInfos();
                        setCardSelected(llVip1);
                        setCardUnselected(llVip2);
                        setCardUnselected(llVip3);
                        currentVipLevelInfo = vipLevelInfos.get(0);
                        updateVipViews();
                        MemberVipFragment.this.dismissLoading();
                    }
                })
        );
    }

    /**
     * Submits buyOrderReq with no payment channel; it is used when the deductions cover the whole
     * price. On success it posts a VipPayEvent describing the bought level and month, then closes
     * the host activity.
     */
    private void buyVipDirectly() {
        if (buyOrderReq == null) {
            LogUtil.e("buyOrderReq is null");
            return;
        }
        showLoading();

        addSubscription(Api.ins().getUserOrderAPI().buyOrder(buyOrderReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuyOrderResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ServerError serverError = (ServerError) e;
                            // Error code db_1993 opens the configured continue URL in a web view
                            // instead of showing the server message; if no URL is configured, a
                            // toast says so.
                            if ("db_1993".equals(serverError.getErrorCode())) {
                                String vipContinueUrl = AppConfigHelper.getVipContinueUrl();
                                if (StringUtil.isEmpty(vipContinueUrl)) {
                                    ToastUtil.getInstance().show("升级vip地址暂未配置");
                                } else {
                                    WebViewActivity.start(getContext(), vipContinueUrl);
                                }
                            } else {
                                ToastUtil.getInstance().show(serverError.getMsg());
                            }
                        }
                        MemberVipFragment.this.dismissLoading();
                    }

                    @Override
                    public void onNext(BuyOrderResp buyOrderResp) {
                        LogUtil.d("buyOrderResp:" + buyOrderResp);

                        VipPayEvent vipPayEvent = new VipPayEvent();
                        vipPayEvent.setSuccess(true);
                        vipPayEvent.setVipId(currentVipLevelInfo.getVipId());
                        vipPayEvent.setVipMonth(currentVipPriceBean.getVipMonth());
                        vipPayEvent.setVipGroup(currentVipLevelInfo.getVipGroup());
                        vipPayEvent.setVipType(currentVipLevelInfo.getType());
                        EventBus.getDefault().post(vipPayEvent);
                        getActivity().finish();
                    }
                }));
    }

    /**
     * Redraws the whole screen for currentVipLevelInfo: card labels, pay button text, the
     * privilege grid and the price rows. It then presets the deduction checkboxes and
     * recalculates. It stops with a toast if there are fewer than three levels, no current level
     * or no user info.
     */
    private void updateVipViews() {

        if (vipLevelInfos == null || vipLevelInfos.size() < 3) {
            LogUtil.e("vipLevelInfos is error");
            ToastUtil.getInstance().show("数据异常");
            return;
        }

        if (currentVipLevelInfo == null) {
            LogUtil.e("currentVipLevelInfo is null");
            ToastUtil.getInstance().show("数据异常");
            return;
        }

        if (userInfo == null) {
            LogUtil.e("userInfo is null");
            ToastUtil.getInstance().show("数据异常");
            return;
        }

        VIPLevelInfoBean vipLevelInfoBean = vipLevelInfos.get(0);
        tvVip1Name.setText(vipLevelInfoBean.getVipName());
        tvVip1Id.setText(vipLevelInfoBean.getDescription());

        VIPLevelInfoBean vipLevelInfoBean2 = vipLevelInfos.get(1);
        tvVip2Name.setText(vipLevelInfoBean2.getVipName());
        tvVip2Id.setText(vipLevelInfoBean2.getDescription());

        VIPLevelInfoBean vipLevelInfoBean3 = vipLevelInfos.get(2);
        tvVip3Name.setText(vipLevelInfoBean3.getVipName());
        tvVip3Id.setText(vipLevelInfoBean3.getDescription());

        // The button reads as a renewal only when the user already has a nonzero level equal to
        // the selected card's level; level 0 counts as no VIP.
        if (userInfo.getVipLevel() != 0  &&userInfo.getVipLevel() == currentVipLevelInfo.getVipLevel()) {
            btnPay.setText("立即续费");
        } else {
            btnPay.setText("立即支付");
        }

        // VIP描述
        glVipDesc.removeAllViews();
        // The grid is cleared first so that switching cards does not stack the previous level's
        // privileges.
        for (String vipPrivilegeDesc : currentVipLevelInfo.getVipPrivilegeDescList()) {
            LogUtil.d("vipPrivilegeDesc:" + vipPrivilegeDesc);
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Padding is converted from dp so the grid spacing stays the same across screen
            // densities.
            textView.setPadding(0, DimensionUtil.DensityUtil.dp2px(getContext(), 10), DimensionUtil.DensityUtil.dp2px(getContext(), 30), DimensionUtil.DensityUtil.dp2px(getContext(), 10));
            textView.setText(" • " + vipPrivilegeDesc);
            textView.setTextColor(Color.parseColor("#ff91640d"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            glVipDesc.addView(textView);
        }


        // VIP费用
        rgPrice.removeAllViews();
        // Each option becomes one row inflated into rgPrice and bound through PriceViewHolder.
        List<VIPPriceBean> vipPriceBeanList = currentVipLevelInfo.getVipPriceBeanList();
        for (int i = 0; i < vipPriceBeanList.size(); i ++) {
            VIPPriceBean priceBean = vipPriceBeanList.get(i);
            View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.item_layout_member_vip_price, null);
            PriceViewHolder holder = new PriceViewHolder(inflateView);

            String monthLabel = formatMonthLabel(priceBean.getVipMonth());
            holder.tvMonth.setText(monthLabel + " ");
            Double discount = priceBean.getDiscount();
            if (StringUtil.isEmpty(priceBean.getDescription())) {
                holder.tvDesc.setVisibility(View.GONE);
                if (discount != null && discount != 0 && discount != 1) {
                    holder.tvDiscount.setVisibility(View.VISIBLE);
                    BigDecimal bigDecimal = new BigDecimal(discount);
                    // The discount is multiplied by ten for the label; for example, 0.85 gives
                    // 8.5.
                    Double discountDouble = bigDecimal.multiply(new BigDecimal(10)).doubleValue();
                    String disCountStr = StringUtil.formatNumber(discountDouble);
                    holder.tvDiscount.setText(String.format("%s折", disCountStr));
                    holder.tvDiscount.setVisibility(View.GONE);
                } else {
                    holder.tvDiscount.setVisibility(View.GONE);
                }
            } else {
                holder.tvDiscount.setVisibility(View.GONE);
            }
            // Every row is inflated from the same layout, so the radio buttons share one id; a
            // generated id keeps each one distinct inside rgPrice.
            holder.radioButton.setId(View.generateViewId());
            LogUtil.d("id:" + holder.radioButton.getId());

            holder.tvMoney.setText("" + priceBean.getVipPrice());
            holder.tvDesc.setText(priceBean.getDescription());

            // The row and its radio button share one listener, so tapping anywhere on the price
            // area checks that row, makes its option current and recalculates the total.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("currentVipPriceBean" + currentVipPriceBean);
                    holder.radioButton.setChecked(true);
                    currentVipPriceBean = priceBean;
                    calculateFinalPrice();
                }
            };
            holder.llMoney.setOnClickListener(onClickListener);
            holder.radioButton.setOnClickListener(onClickListener);

            // The first option is preselected on each rebuild, which replaces any choice made for
            // the previous level.
            if (i == 0) {
                currentVipPriceBean = priceBean;
                holder.radioButton.setChecked(true);
                tvValidDate.setText("有效期" + monthLabel);
            }
            rgPrice.addView(inflateView);
        }



        double balance = userInfo.getBalance();
        double redMoney = userInfo.getRedMoney();
        cbBalance.setText(String.format("账户余额 %.2f元", balance));
        cbRed.setText(String.format("现金红包 %.2f元", redMoney));
        // A deduction box starts checked only when the user has a positive amount of that kind.
        if (redMoney > 0) {
            cbRed.setChecked(true);
        } else {
            cbRed.setChecked(false);
        }

        if (balance > 0) {
            cbBalance.setChecked(true);
        } else {
            cbBalance.setChecked(false);
        }

        calculateFinalPrice();
    }

    /**
     * Starts from the selected price and subtracts the red packet and then the balance when their
     * boxes are checked. It clamps the result at 0 and rebuilds buyOrderReq with the matching pay
     * entries. For example, price 100 with red 30 and balance 50 both checked gives a red entry of
     * 30, leaving 70, then a balance entry of 50, leaving 20 to pay.
     */
    private void calculateFinalPrice() {
        LogUtil.d("setFinallyPrice");
        if (currentVipPriceBean == null){
            LogUtil.e("currentVipPriceBean is null");
            return;
        }

        Integer month = currentVipPriceBean.getVipMonth();
        // Price ids ending in EXP hide both deductions, and the order gets act id F007 further
        // down.
        boolean isExp = currentVipPriceBean.getVipPriceId().endsWith("EXP");

        tvValidDate.setText("有效期" + formatMonthLabel(month));

        ArrayList<Pay> payList = new ArrayList<>();
        finalPrice = 0;
        Double vipPrice = currentVipPriceBean.getVipPrice();
        finalPrice = vipPrice;
        if (finalPrice > 0 && !isExp) {
            cbRed.setVisibility(View.VISIBLE);
            double uRedMoney = userInfo.getRedMoney();
            if (uRedMoney > 0) {
                Pay pay = new Pay();
                // The entry and label are capped at the price, but the subtraction below uses the
                // full red amount. For example, price 100 with 150 red goes to -50, skips the
                // balance step and is clamped to 0 at the end.
                if (uRedMoney >= finalPrice) {
                    pay.setMoney(finalPrice);
                    cbRed.setText(String.format("现金红包抵扣 %.2f元", finalPrice));
                } else {
                    pay.setMoney(uRedMoney);
                    cbRed.setText(String.format("现金红包抵扣 %.2f元", uRedMoney));
                }
                // Red-packet entries carry pay type 2, and the entry joins the pay list only when
                // the box is checked.
                pay.setPayType(2);
                if (cbRed.isChecked()) {
                    finalPrice = MathUtil.subtract(finalPrice, uRedMoney);
                    payList.add(pay);
                }
            }

        } else {
            cbRed.setVisibility(View.GONE);
            if (cbRed.isChecked()) {
                cbRed.setText("现金红包抵扣 0元");
            }
        }

        if (finalPrice > 0 && !isExp) {
            double balance = userInfo.getBalance();
            cbBalance.setVisibility(View.VISIBLE);
            // Works on what the red packet left, so the balance covers only the remainder; its
            // entry gets pay type 3.
            if (balance > 0 && finalPrice > 0) {
                Pay pay = new Pay();
                if (balance >= finalPrice) {
                    pay.setMoney(finalPrice);
                    cbBalance.setText(String.format("账户余额抵扣 %.2f元", finalPrice));
                } else {
                    pay.setMoney(balance);
                    cbBalance.setText(String.format("账户余额抵扣 %.2f元", balance));
                }
                if (cbBalance.isChecked()) {
                    pay.setPayType(3);
                    finalPrice = MathUtil.subtract(finalPrice, balance);
                    payList.add(pay);
                }
            }
        } else {
            cbBalance.setVisibility(View.GONE);
            if (cbBalance.isChecked()) {
                cbBalance.setText("账户余额抵扣 0元");
            }
        }

        // Clamps the negative result left when a deduction is larger than the remaining amount.
        if (finalPrice < 0 ) {
            finalPrice = 0;
        }

        buyOrderReq = new BuyOrderReq();
        // Buy type is 3 only when the stored user's level is nonzero and equal to the selected
        // level; any missing value or mismatch gives 1. The levels are compared by intValue
        // because Integer == compares references outside the small cached range.
        Integer userVipLevel = UserManage.getInstance().getUserInfo2().getVipLevel();
        Integer vipLevel = currentVipLevelInfo.getVipLevel();
        if (userVipLevel == null
                || vipLevel == null
                || userVipLevel == 0
                || userVipLevel.intValue() != vipLevel.intValue()) {
            buyOrderReq.setBuyType(1);
        } else {
            buyOrderReq.setBuyType(3);
        }
        buyOrderReq.setObjId(currentVipLevelInfo.getVipId());
        buyOrderReq.setUserId(userInfo.getUserId());
        buyOrderReq.setPaylist(payList);
        buyOrderReq.setVipPriceId(currentVipPriceBean.getVipPriceId());
        buyOrderReq.setTotalMoney(vipPrice);
        buyOrderReq.setReturnUrl("");
        if (currentVipPriceBean.getVipPriceId().endsWith("EXP")) {
            LogUtil.d("add act id:" + "F007");
            buyOrderReq.setActId("F007");
        }
        // Set after the EXP rule, so an act id from the arguments replaces F007.
        if (!TextUtils.isEmpty(actId)) {
            LogUtil.d("add act id:" + actId);
            buyOrderReq.setActId(actId);
        }

        // Shows the raw double, for example 20.0, not the two-decimal format used in the deduction
        // labels.
        tvNeedPay.setText("" + finalPrice);
    }

    /**
     * The checkbox has already toggled when the click arrives, so the recalculation sees the new
     * choice.
     */
    @OnClick({R.id.cb_balance, R.id.cb_red})
    public void onCbClicked(View view) {
        calculateFinalPrice();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_vip, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Reads the values written by newInstance; the fragment depends on being created through
        // it.
        isSvip = getArguments().getBoolean("IS_SVIP");
        actId = getArguments().getString("ACT_ID");

        // Styling runs before the request so the SVIP backgrounds are already in place while
        // loading shows.
        setSvipStyle();
        loadVipLevelInfo();
        showLoading();

        // Registered for each view and unregistered in onDestroyView, so pay events arrive only
        // while the bound views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbind keeps a late event from touching views that unbind has just
        // cleared.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Receives pay results on the main thread, including the event that buyVipDirectly posts.
     * Success shows a toast and closes the activity, failure shows the event's message, and the
     * purchase_success trigger runs in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVIPPayEvent(VipPayEvent vipPayEvent) {
        LogUtil.d("vip event:" + vipPayEvent);
        dismissLoading();
        if (vipPayEvent.isSuccess()) {
            ToastUtil.getInstance().show("购买成功");
            getActivity().finish();
        } else {
            ToastUtil.getInstance().show(vipPayEvent.getMessage());
        }

        HuoDongHeZi.trigger(getActivity(), "purchase_success");

    }

    /**
     * Selecting a card enlarges it, shrinks the other two, switches the current level and redraws,
     * which also resets the price choice to that level's first option.
     */
    @OnClick({R.id.ll_vip1, R.id.ll_vip2, R.id.ll_vip3})
    public void onViewClicked(View view) {

        if (vipLevelInfos == null || vipLevelInfos.size() < 3) {
            LogUtil.e("vipLevelInfos data error");
            return;
        }
        switch (view.getId()) {
            case R.id.ll_vip1:
                setCardSelected(llVip1);
                setCardUnselected(llVip2);
                setCardUnselected(llVip3);
                currentVipLevelInfo = vipLevelInfos.get(0);
                break;

            case R.id.ll_vip2:
                setCardUnselected(llVip1);
                setCardSelected(llVip2);
                setCardUnselected(llVip3);
                currentVipLevelInfo = vipLevelInfos.get(1);
                break;

            case R.id.ll_vip3:
                setCardUnselected(llVip1);
                setCardUnselected(llVip2);
                setCardSelected(llVip3);
                currentVipLevelInfo = vipLevelInfos.get(2);
                break;
        }
        updateVipViews();
    }

    /**
     * Recalculates first so that finalPrice and buyOrderReq reflect the latest checkbox and price
     * state before choosing between a direct buy and the channel dialog.
     */
    @OnClick(R.id.btn_pay)
    void showPaySelectDialog() {
        EventTracker.onEvent(getContext(), "vip_pay", "立即支付");
        calculateFinalPrice();

        // Nothing is left to pay after deductions, so the order is sent without opening a channel
        // dialog.
        if (finalPrice == 0) {
            buyVipDirectly();
            return;
        }
        payDialog = new Dialog(getContext(), R.style.BottomDialog);
        View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.item_layout_pay_select, null);
        PaySelectViewHolder holder = new PaySelectViewHolder(inflateView);
        holder.llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay(PayWay.wechat);
                EventTracker.onEvent(getContext(), "vip_wx_pay", "微信支付购买VIP");
            }
        });

        holder.llZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent(getContext(), "vip_alipay_pay", "支付宝支付购买VIP");
                pay(PayWay.zhifubao);
            }
        });
        // setContentView must come before reading the layout params: the view was inflated without
        // a parent and gets params only when the dialog attaches it, after which its width is set
        // to the full screen.
        payDialog.setContentView(inflateView);
        ViewGroup.LayoutParams layoutParams = inflateView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflateView.setLayoutParams(layoutParams);
        payDialog.getWindow().setGravity(Gravity.BOTTOM);
        payDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        payDialog.show();
    }

    /**
     * Hands the order's pay URL to PayManager's WeChat path, together with the current level,
     * price option and amount.
     */
    void payWithChannel(String url) {
        PayManager.wechatPayVip(url, currentVipLevelInfo, currentVipPriceBean, finalPrice);
    }

    /**
     * Unselected cards are 140x70 dp with 10 dp vertical padding, compared with 160x80 dp and 12
     * dp for the selected card.
     */
    private void setCardUnselected(ViewGroup relativeLayout) {
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = DimensionUtil.DensityUtil.dp2px(getContext(), 140);
        layoutParams.height = DimensionUtil.DensityUtil.dp2px(getContext(), 70);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setPadding(DimensionUtil.DensityUtil.dp2px(getContext(), 15), DimensionUtil.DensityUtil.dp2px(getContext(), 10), 0, DimensionUtil.DensityUtil.dp2px(getContext(), 10));
    }

    /**
     * Stores the SVIP flag and activity id in the arguments that onCreateView reads; a null actId
     * leaves the order without an act id from the arguments.
     */
    public static Fragment newInstance(boolean isSvip, String actId) {
        Fragment fragment = new MemberVipFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SVIP", isSvip);
        bundle.putString("ACT_ID", actId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the two channel rows of the pay dialog; each row's listener calls pay() with its
     * PayWay.
     */
    static class PaySelectViewHolder {
        @BindView(R.id.ll_zhifubao)
        LinearLayout llZhifubao;
        @BindView(R.id.ll_wechat)
        LinearLayout llWechat;

        PaySelectViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One instance per inflated price row, kept alive by the row's click listener that captures
     * it.
     */
    static class PriceViewHolder {
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.radio_button)
        RadioButton radioButton;
        @BindView(R.id.ll_money)
        LinearLayout llMoney;

        PriceViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // Negative values are a number of days, positive values a number of months
    private String formatMonthLabel(Integer month) {
        // Values 1 to 12 use monthNames, so 6 gets its own entry. Negative values give days, so -7
        // gives 7天. A value of 0 or above 12 falls through to a count of months, for example 13个月.
        return month < monthNames.length && month > 0 ? monthNames[month] : month < 0 ? -month + "天": month + "个月";
    }

    /**
     * Recalculates to get a fresh buyOrderReq, closes the dialog, then appends one entry for the
     * remaining amount and submits the order. The entry has pay type 6 for wechat or 5 for
     * zhifubao. Because the request is fresh each time, repeated taps do not stack channel
     * entries.
     */
    void pay(final PayWay payWay) {
        calculateFinalPrice();
        try {
            if (payDialog != null)  {
                payDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        if (buyOrderReq == null) {
            LogUtil.e("buyOrderReq is null");
            return;
        }
        showLoading();

        Pay pay = new Pay();
        if (payWay == PayWay.wechat) {
            pay.setPayType(6);
        } else if (payWay == PayWay.zhifubao) {
            pay.setPayType(5);
        }
        pay.setMoney(finalPrice);
        // The channel entry goes after any deduction entries that calculateFinalPrice added.
        buyOrderReq.getPaylist().add(pay);
        addSubscription(Api.ins().getUserOrderAPI().buyOrder(buyOrderReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuyOrderResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ServerError serverError = (ServerError) e;
                            if ("db_1993".equals(serverError.getErrorCode())) {
                                String vipContinueUrl = AppConfigHelper.getVipContinueUrl();
                                if (StringUtil.isEmpty(vipContinueUrl)) {
                                    ToastUtil.getInstance().show("升级vip地址暂未配置");
                                } else {
                                    WebViewActivity.start(getContext(), vipContinueUrl);
                                }
                            } else {
                                ToastUtil.getInstance().show(serverError.getMsg());
                            }
                        }
                        MemberVipFragment.this.dismissLoading();
                    }

                    @Override
                    public void onNext(BuyOrderResp buyOrderResp) {
                        LogUtil.d("buyOrderResp:" + buyOrderResp);

                        // Loading is dismissed before the pay URL is handed to the chosen
                        // channel's PayManager call.
                        String payUrl = buyOrderResp.getPayurl();
                        MemberVipFragment.this.dismissLoading();
                        if (payWay == PayWay.wechat) {
                            payWithChannel(payUrl);
                        } else if (payWay == PayWay.zhifubao) {
                            openPayUrl(payUrl);
                        }

                    }
                }));

    }

    /**
     * Passes the activity, the pay URL and the current selection and amount to PayManager's Alipay
     * path.
     */
    void openPayUrl(String url) {
        PayManager.aliPayVip(getActivity(), url, currentVipLevelInfo, currentVipPriceBean, finalPrice);
    }

    /**
     * The selected card is enlarged to 160x80 dp with 12 dp vertical padding; size is what marks
     * it as selected.
     */
    private void setCardSelected(ViewGroup relativeLayout) {
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = DimensionUtil.DensityUtil.dp2px(getContext(), 160);
        layoutParams.height = DimensionUtil.DensityUtil.dp2px(getContext(), 80);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setPadding(DimensionUtil.DensityUtil.dp2px(getContext(), 15), DimensionUtil.DensityUtil.dp2px(getContext(), 12), 0, DimensionUtil.DensityUtil.dp2px(getContext(), 12));
    }
}
