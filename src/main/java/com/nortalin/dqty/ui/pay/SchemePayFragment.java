/*
 * Shows a payment panel for either one scheme or one VIP price plan, picked by which factory
 * method built the fragment, and turns the user's deduction choices into one order request.
 * refreshFinalPrice is the hub: it recomputes the amount still owed after red-money and balance
 * deductions, rebuilds buyOrderReq with those deductions in its pay list, and updates the price
 * labels. Checkbox clicks, the pay button and startPayment all call it first, so the request
 * always matches the current checkbox state. When nothing is left to pay the order is submitted at
 * once and a success event is posted. Otherwise a bottom dialog offers two third-party options,
 * and startPayment adds that option to the pay list, places the order and hands the returned pay
 * URL to the host activity.
 */
package com.nortalin.dqty.ui.pay;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.index.UserVipLastInfoBean;
import com.nortalin.dqty.api.bean.commonBean.index.VIPLevelInfoBean;
import com.nortalin.dqty.api.bean.commonBean.index.VIPPriceBean;
import com.nortalin.dqty.api.bean.commonBean.pay.Pay;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.api.bean.req.GetBuySchemeCopywriterReq;
import com.nortalin.dqty.api.bean.req.order.BuyOrderReq;
import com.nortalin.dqty.api.bean.resp.GetBuySchemeCopywriterResp;
import com.nortalin.dqty.api.bean.resp.order.BuyOrderResp;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.eventbus.VipPayEvent;
import com.nortalin.dqty.eventbus.SchemeEvent;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.ui.mine.member.MemberActivity;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.MathUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;

import rx.Subscriber;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 方案支付对话面板
 */


public class SchemePayFragment extends BaseFragment {


    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_schema_price)
    TextView tvSchemaPrice;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.cb_red)
    CheckBox cbRed;
    @BindView(R.id.btn_pay)
    Button btnPay;
    Unbinder unbinder;
    @BindView(R.id.tv_price_type_text)
    TextView tvPriceTypeText;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_deduction)
    LinearLayout llDeduction;
    @BindView(R.id.tv_member_dedution)
    TextView tvMemberDedution;
    @BindView(R.id.member_prompt_view)
    LinearLayout memeberPromptView;
    @BindView(R.id.tv_update_vip)
    TextView tvUpdateVip;
    @BindView(R.id.tv_copywriter)
    TextView tvCopywriter;
    /**
     * Set only through newSchemeInstance; when non-null the panel sells a scheme, and every branch
     * in this class checks it before vipPriceBean.
     */
    private SchemeBean schemeBean;

    private VIPPriceBean vipPriceBean;
    /**
     * Optional activity id from newVipInstance; when non-empty it becomes the order's act id.
     */
    private String vipActId;
    private VIPLevelInfoBean vipLevelInfo;
    /**
     * Read only on the upgrade path, where its remaining money is subtracted from the VIP price.
     */
    private UserVipLastInfoBean userVipLastInfo;

    /**
     * Kept as a field so startPayment can dismiss the dialog opened by onBtnPayClicked.
     */
    private Dialog payDialog;

    /**
     * Replaced with a new object on each refreshFinalPrice call; it stays null only while neither
     * a scheme nor a VIP price is set.
     */
    private BuyOrderReq buyOrderReq;

    /**
     * 扣除红包和余额抵扣后还需支付的金额
     */
    private double finalPrice;



    /**
     * Fetches the promo text shown under the price. A scheme type of 0 is sent for VIP purchases.
     * Errors are only logged, so the text simply stays as laid out.
     */
    private void requestCopywriter() {
        GetBuySchemeCopywriterReq req = new GetBuySchemeCopywriterReq();
        req.setSchemeType(schemeBean != null ? schemeBean.getType() : 0);
        addSubscription(Api.ins().getUserOrderAPI().getBuySchemeCopywriter(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetBuySchemeCopywriterResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                    }

                    @Override
                    public void onNext(GetBuySchemeCopywriterResp getBuySchemeCopywriterResp) {
                        LogUtil.d("GetBuySchemeCopywriterResp:"+getBuySchemeCopywriterResp);
                        showCopywriter(getBuySchemeCopywriterResp);
                    }
                }));
    }

    /**
     * Fills the initial labels and checks each non-zero deduction by default. It then calls
     * refreshFinalPrice, which overwrites both price labels with the owed amount and relabels the
     * price as owed.
     */
    private void showPriceAndBalance() {

        GetUserInfoResp userInfo = UserManage.getInstance().getUserInfo2();
        Double price = 0d;
        if (schemeBean != null) {
            price =schemeBean.getPrice();
            tvTip.setText("所有方案内容来自用户，不代表示例平台意见");
            tvPriceTypeText.setText("方案价格");
        } else if (vipPriceBean != null) {
            price =vipPriceBean.getVipPrice();
            Integer vipType = UserManage.getInstance().getVipType();
            // An upgrade means the user already has a VIP type and it is below the target level.
            // Only then is the remaining value of the current membership subtracted.
            if (vipType!=0 && vipType<vipLevelInfo.getVipLevel()) {
                //升级会员时扣除当前会员剩余权益
                price -=userVipLastInfo.getLastMoney();
            }
            tvTip.setText("开通VIP，解锁超强数据服务");
            tvPriceTypeText.setText("会员价格");
        }

        tvSchemaPrice.setText(price.toString());
        tvNeedPay.setText(price.toString());

        double balance = userInfo.getBalance();
        double redMoney = userInfo.getRedMoney();
        double redMoneyScale = userInfo.getRedMoneyScale();

        cbBalance.setText(String.format("账户余额 %.2f元", balance));
        cbRed.setText(String.format("现金红包 %.2f元", redMoney));

        // Options with no money are hidden, so the user cannot toggle a deduction worth nothing.
        if (balance == 0) {
            cbBalance.setVisibility(View.GONE);
        } else {
            cbBalance.setVisibility(View.VISIBLE);
        }

        if (redMoney == 0) {
            cbRed.setVisibility(View.GONE);
        } else {
            cbRed.setVisibility(View.VISIBLE);
        }


        // 默认勾选所有可用的红包和账户余额用于抵扣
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

        refreshFinalPrice();

    }


    /**
     * 无需第三方支付时直接提交订单
     */

    private void submitOrder() {
        // Normally set by refreshFinalPrice, which onBtnPayClicked calls just before this method.
        if (buyOrderReq == null) {
            LogUtil.w("buyOrderReq is null");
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
                        if(e instanceof ServerError){
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        hideLoading();
                    }

                    @Override
                    public void onNext(BuyOrderResp buyOrderResp) {
                        LogUtil.d("buyOrderResp:" + buyOrderResp);



                        // Success is reported through EventBus. Scheme purchases send the scheme
                        // id, and VIP purchases send the plan's id, month count, group and type.
                        if (schemeBean != null) {
                            // 发送支付成功消息
                            SchemeEvent event = new SchemeEvent();
                            event.setSuccess(true);
                            event.setSchemeId(schemeBean.getSchemeId());
                            EventBus.getDefault().post(event);
                        } else if (vipPriceBean != null) {
                            VipPayEvent payEvent = new VipPayEvent();
                            payEvent.setSuccess(true);
                            payEvent.setVipId(vipLevelInfo.getVipId());
                            payEvent.setVipMonth(vipPriceBean.getVipMonth());
                            payEvent.setVipGroup(vipLevelInfo.getVipGroup());
                            payEvent.setVipType(vipLevelInfo.getType());
                            EventBus.getDefault().post(payEvent);
                        }

                    }
                }));
    }


    /**
     * 根据用户选择的抵扣方式计算最终价格，并生成 buyOrderReq
     */
    private void refreshFinalPrice() {
        LogUtil.d("setFinallyPrice");

        // Without either bean there is no price to compute and buyOrderReq is left as it was.
        if (schemeBean == null && vipPriceBean == null) {
            LogUtil.w("schemeBean and priceBean is null");
            return;
        }

        Double initialPrice = 0d;
        if (schemeBean != null) {
            initialPrice =schemeBean.getPrice();
        } else if (vipPriceBean != null) {
            initialPrice = vipPriceBean.getVipPrice();

            Integer vipType = UserManage.getInstance().getVipType();
            // Same upgrade rule as in showPriceAndBalance. Here the deduction is also shown to the
            // user, formatted to two decimals.
            if (vipType!=0 && vipType<vipLevelInfo.getVipLevel()) {
                //升级会员时扣除当前会员剩余权益
                initialPrice-=userVipLastInfo.getLastMoney();

                tvMemberDedution.setVisibility(View.VISIBLE);
                tvMemberDedution.setText(Html.fromHtml("当前会员剩余权益已抵扣<font color='#ff576c'>"+  String.format("%.2f",userVipLastInfo.getLastMoney())  +"</font>元"));
            }


        }

        //支付方式列表
        ArrayList<Pay> paylist = new ArrayList<>();
        // Deductions read the stored user info, not the checkbox texts, so the amounts are current
        // even though the labels were formatted earlier.
        GetUserInfoResp user = UserManage.getInstance().getUserInfo2();


        //计算现金红包
        finalPrice = initialPrice;

        //保留两位小数
        finalPrice = MathUtil.round(finalPrice,2);

        // Worked case: price 30, red money 10, balance 50, both boxes checked. Red money lowers 30
        // to 20 and adds a type-2 entry of 10. The balance entry is capped at 20 and typed 3, and
        // 20 minus 50 gives -30, which the clamp below turns into 0. With 0 owed, the pay button
        // submits directly.
        if (finalPrice > 0) {

            double redMoney = user.getRedMoney();

            if (redMoney > 0) {

                Pay pay = new Pay();
                double payment = 0d;
                // The pay entry and the label are capped at the amount still owed, so red money 50
                // against a price of 30 records 30.
                if (redMoney >= finalPrice) {
                    payment = finalPrice;
                    pay.setMoney(payment);
                    cbRed.setText(String.format("现金红包抵扣 %.2f元", finalPrice));
                } else {
                    payment = redMoney;
                    pay.setMoney(payment);
                    cbRed.setText(String.format("现金红包抵扣 %.2f元", redMoney));
                }


                pay.setPayType(2);
                if (cbRed.isChecked()) {
                    // The whole red money is subtracted, not the capped payment, so finalPrice can
                    // drop below zero here. The clamp further down brings it back to 0.
                    finalPrice = MathUtil.subtract(finalPrice, redMoney);
                    paylist.add(pay);
                }
            }
        } else {
            // When the price is already zero the label shows a zero deduction instead of a stale
            // amount.
            if (cbRed.isChecked()) {
                cbRed.setText("现金红包抵扣 0元");
            }
        }

        //计算账户余额
        if (finalPrice > 0) {

            double balance = user.getBalance();

            if (balance > 0 && finalPrice > 0) {
                Pay pay = new Pay();

                double payment = 0d;

                // The same capping as for red money, applied to whatever red money left owing.
                if (balance >= finalPrice) {
                    payment = finalPrice;
                    pay.setMoney(payment);
                    cbBalance.setText(String.format("账户余额抵扣 %.2f元", finalPrice));

                } else {
                    //否则使用全部的 balance 扣款
                    payment = balance;
                    pay.setMoney(payment);
                    cbBalance.setText(String.format("账户余额抵扣 %.2f元", balance));

                }


                if (cbBalance.isChecked()) {
                    // The pay type is set only when the entry is added, so an unchecked balance
                    // adds nothing to the list.
                    pay.setPayType(3);
                    finalPrice = MathUtil.subtract(finalPrice, balance);

                    paylist.add(pay);
                }
            }

        }else{
                if (cbBalance.isChecked()) {
                    cbBalance.setText("账户余额抵扣 0元");
                }
        }


        // Catches the negative result that subtracting a full red-money or balance amount can
        // give.
        if (finalPrice < 0) {
            finalPrice = 0;
        }

        // Rounded again because the subtractions can leave floating-point residue, and this value
        // is both shown and sent as the third-party amount.
        finalPrice = MathUtil.round(finalPrice,2);

        //判断当前购买类型 如果是购买方案
        if (schemeBean != null) {
            // Scheme purchases always use buy type 2. The total sent is the price before
            // deductions, while the deductions travel in the pay list.
            buyOrderReq = new BuyOrderReq();
            buyOrderReq.setBuyType(2);
            buyOrderReq.setObjId(schemeBean.getSchemeId());
            buyOrderReq.setUserId(user.getUserId());
            //put payway
            buyOrderReq.setPaylist(paylist);
            buyOrderReq.setTotalMoney(initialPrice);
            buyOrderReq.setReturnUrl("");
        } else if (vipPriceBean != null) {
            buyOrderReq = new BuyOrderReq();

            Integer vipType = UserManage.getInstance().getVipType();
            Integer vipLevel = vipLevelInfo.getVipLevel();

            //未开通过会员用户
            if(vipType==null || vipLevel==null || vipType == 0) {
                buyOrderReq.setBuyType(1);
            }else{
                //同类型会员续费
                if(vipType.intValue() == vipLevel.intValue()) {
                    buyOrderReq.setBuyType(3);
                }else{
                    //升级
                    if(vipType < vipLevel){
                        buyOrderReq.setBuyType(4);
                    }else{
                        //降级按新开通处理
                        buyOrderReq.setBuyType(1);
                    }
                }
            }


            buyOrderReq.setObjId(vipPriceBean.getVipId());
            buyOrderReq.setUserId(user.getUserId());
            //put payway
            buyOrderReq.setPaylist(paylist);
            buyOrderReq.setVipPriceId(vipPriceBean.getVipPriceId());
            buyOrderReq.setTotalMoney(initialPrice);
            buyOrderReq.setReturnUrl("");

            // Price ids ending in "EXP" get this fixed act id.
            if (vipPriceBean.getVipPriceId().endsWith("EXP")) {
                LogUtil.d("add act id:" + "F007");
                buyOrderReq.setActId("F007");
            }

            // This runs after the "EXP" check, so a non-empty vipActId replaces that act id.
            if (!TextUtils.isEmpty(vipActId)) {
                LogUtil.d("add act id:" + vipActId);
                buyOrderReq.setActId(vipActId);
            }
        }


        // Both labels show the owed amount after deductions, not the original price.
        tvNeedPay.setText("" + finalPrice);
        tvSchemaPrice.setText("" + finalPrice);
        tvPriceTypeText.setText("需支付");

    }



    /**
     * Recomputes first so the zero check below uses the current checkbox state.
     */
    @OnClick(R.id.btn_pay)
    public void onBtnPayClicked() {
        refreshFinalPrice();
        // Deductions cover everything, so the order goes out with no third-party entry and no
        // dialog.
        if (finalPrice == 0) {
            submitOrder();
        } else {

            //-----------------------------------三方支付方式选择-----------------------------------------------//
            if (schemeBean != null) {
                EventTracker.onEvent(getContext(), "scheme_pay", "方案立即支付");
            } else if (vipPriceBean != null) {
                EventTracker.onEvent(getContext(), "vip_pay", "立即支付");
            }

            // The option rows are bound through PaySelectViewHolder. Each listener records a
            // tracking event and then calls startPayment with its PayWay.
            payDialog = new Dialog(getContext(), R.style.BottomDialog);
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_layout_pay_select, null);
            PaySelectViewHolder pvh = new PaySelectViewHolder(v);

            pvh.llWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (schemeBean != null) {
                        EventTracker.onEvent(getContext(), "scheme_wx_pay", "方案微信支付");
                    } else if (vipPriceBean != null) {
                        EventTracker.onEvent(getContext(), "vip_wx_pay", "微信支付购买VIP");
                    }

                    startPayment(PayWay.wechat);
                }
            });

            pvh.llZhifubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (schemeBean != null) {
                        EventTracker.onEvent(getContext(), "scheme_alipay_pay", "方案支付宝支付");
                    } else if (vipPriceBean != null) {
                        EventTracker.onEvent(getContext(), "vip_alipay_pay", "支付宝支付购买VIP");
                    }
                    startPayment(PayWay.zhifubao);
                }
            });


            payDialog.setContentView(v);
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // The dialog content is stretched to the full screen width and pinned to the bottom.
            params.width = getResources().getDisplayMetrics().widthPixels;
            v.setLayoutParams(params);
            payDialog.getWindow().setGravity(Gravity.BOTTOM);
            payDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            payDialog.show();
            //-----------------------------------三方支付方式选择end-----------------------------------------------//
        }

    }

    /**
     * Toggling either deduction recomputes the owed amount, the labels and buyOrderReq.
     */
    @OnClick({R.id.cb_balance, R.id.cb_red})
    public void onCbBalanceClicked() {
        refreshFinalPrice();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_scheme_pay_select, container, false);

        // Arguments must come from newSchemeInstance or newVipInstance. Whichever keys that
        // factory did not set come back null, which is how the mode is decided.
        schemeBean = (SchemeBean) getArguments().getSerializable("SCHEME_BEAN");
        vipPriceBean = (VIPPriceBean) getArguments().getSerializable("KEY_VIP_PRICE_BEAN");
        vipActId = getArguments().getString("KEY_VIP_ACT_ID");
        vipLevelInfo = (VIPLevelInfoBean) getArguments().getSerializable("KEY_VIP_LEVEL_INFO");

        userVipLastInfo = (UserVipLastInfoBean) getArguments().getSerializable("VIP_LAST_INFO");

        // Binding must come before showPriceAndBalance, since it writes straight into the bound
        // views.
        unbinder = ButterKnife.bind(this, view);

        showPriceAndBalance();

        requestCopywriter();

        if (schemeBean != null) {
            EventTracker.onEvent(getContext(), "scheme_pay_to_check", "付费查看");
        } else {
            EventTracker.onEvent(getContext(), "scheme_pay_to_check", "付费查看");
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_cancel)
    public void onIvCancelClicked() {
        // Closing the panel ends the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick({R.id.tv_update_vip, R.id.tv_open_vip})
    public void onTvOpenVipClicked() {
        // The activity is finished before the member screen opens, so returning from that screen
        // does not land back on this panel.
        getActivity().finish();
        MemberActivity.startMe(getActivity());
    }

    enum PayWay {
        zhifubao, wechat
    }


    /**
     * Sets only the scheme key, so the VIP fields stay null and the panel works in scheme mode.
     */
    public static SchemePayFragment newSchemeInstance(SchemeBean schemeBean) {
        SchemePayFragment fragment = new SchemePayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SCHEME_BEAN", schemeBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * vipActId is stored as a Serializable but read back with getString, which returns it because
     * it is a String.
     */
    public static SchemePayFragment newVipInstance(VIPPriceBean priceBean, String vipActId, VIPLevelInfoBean vipLevelInfo,UserVipLastInfoBean vipLastInfo ) {
        SchemePayFragment fragment = new SchemePayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_VIP_PRICE_BEAN", priceBean);
        bundle.putSerializable("KEY_VIP_ACT_ID", vipActId);
        bundle.putSerializable("KEY_VIP_LEVEL_INFO", vipLevelInfo);
        bundle.putSerializable("VIP_LAST_INFO", vipLastInfo);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The promo text is shown underlined. A tap first lets JumpRouter decide whether the link
     * needs login; if it does, the jump is skipped.
     */
    private void showCopywriter(final GetBuySchemeCopywriterResp copywriterResp) {
        tvCopywriter.setText(Html.fromHtml("<u>"+copywriterResp.getContent()+"</u>"));
        tvCopywriter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JumpRouter.needsLogin(copywriterResp.getHrefType(), getActivity())) {
                    return;
                }

                JumpRouter.jump(getActivity(), copywriterResp.getHref(), copywriterResp.getHrefType(), copywriterResp.getHref());

            }
        });
    }

    /**
     * 开始第三方支付
     *
     * 把所选的第三方支付方式和剩余金额加入 paylist 后下单，
     * 成功后由 SchemePayActivity 根据返回的支付链接继续支付
     *
     * @param payWay 微信或支付宝
     */
    void startPayment(final PayWay payWay) {

        // Rebuilding buyOrderReq first gives a fresh pay list, so the third-party entry added
        // below does not pile up across repeated taps.
        refreshFinalPrice();
        // The dialog is dismissed inside a try so that a failure there is logged and the order
        // still goes ahead.
        try{
            if(payDialog!=null){
                payDialog.dismiss();
            }

        }catch(Exception e){
            LogUtil.e(e);
        }

        if(buyOrderReq == null){
            LogUtil.w("buyOrderReq is null");
            return;
        }

        showLoading();


        //先添加 支付
        Pay myPay = new Pay();
        // Pay types used in this class: 2 is red money, 3 is balance, 5 is zhifubao and 6 is
        // wechat.
        if(payWay == PayWay.wechat){
            myPay.setPayType(6);
        }else if(payWay == PayWay.zhifubao){
            myPay.setPayType(5);
        }

        // The third-party entry covers only what remains after the deductions, for example 12.5
        // when red money and balance have already covered the rest of the price.
        myPay.setMoney(finalPrice);
        buyOrderReq.getPaylist().add(myPay);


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


                        // errorCode "db_1993" 时打开升级会员页面

                        if(e instanceof ServerError){
                            ServerError serverError = (ServerError) e;
                            // This error code opens the configured VIP continue URL in a web view,
                            // or shows a toast if no URL is set. Any other server error shows its
                            // message.
                            if("db_1993".equals(serverError.getErrorCode())) {
                                String vipContinueUrl = AppConfigHelper.getVipContinueUrl();
                                if (!StringUtil.isEmpty(vipContinueUrl)) {
                                    WebViewActivity.start(getActivity(),vipContinueUrl);
                                } else {
                                    ToastUtil.getInstance().show("升级vip地址暂未配置");
                                }
                            }else {
                                ToastUtil.getInstance().show(((ServerError) e).getMsg());
                            }
                        }
                        hideLoading();



                    }

                    @Override
                    public void onNext(BuyOrderResp buyOrderResp) {
                        LogUtil.d("buyOrderResp:" + buyOrderResp);

                        hideLoading();

                        String payurl = buyOrderResp.getPayurl();

                        // The host must be a SchemePayActivity; it continues the payment with the
                        // returned URL and the owed amount.
                        SchemePayActivity activity = (SchemePayActivity) getActivity();
                        if(payWay == PayWay.wechat){
                            activity.showWechatPay(payurl,finalPrice);
                        }else if(payWay==PayWay.zhifubao){
                            activity.showAlipay(payurl,finalPrice);
                        }
                    }
                }));
    }




    /**
     * Holds the two option rows of the pay-select layout. Each new dialog gets its own holder,
     * bound in the constructor.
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
}
