/*
 * Checkout screen that prices either a scheme purchase or a VIP plan and submits the order. It
 * splits the amount between a coupon, the account coin balance and a third-party payment. onCreate
 * reads the item from the intent extras and computes prices, then loads usable coupons and a
 * notice in the background. Coupon and payment-method choices recompute the shared fields
 * originalMoney, totalMoney, balanceDeduction and thirdPartyPay before each redraw. submitOrder
 * builds its request from those stored fields; the response either starts a third-party payment or
 * posts a success event that the two event handlers here act on.
 */
package com.nortalin.dqty.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.index.NoticeBean;
import com.nortalin.dqty.api.bean.commonBean.index.UserVipLastInfoBean;
import com.nortalin.dqty.api.bean.commonBean.index.VIPLevelInfoBean;
import com.nortalin.dqty.api.bean.commonBean.index.VIPPriceBean;
import com.nortalin.dqty.api.bean.commonBean.pay.Pay;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.api.bean.commonBean.user.MineCouponListBean;
import com.nortalin.dqty.api.bean.commonBean.user.MineCouponRulesBaseBean;
import com.nortalin.dqty.api.bean.req.index.NoticeListReq;
import com.nortalin.dqty.api.bean.req.order.BuyOrderReq;
import com.nortalin.dqty.api.bean.req.user.MineOrderCouponListReq;
import com.nortalin.dqty.api.bean.resp.index.NoticeListResp;
import com.nortalin.dqty.api.bean.resp.order.BuyOrderResp;
import com.nortalin.dqty.api.bean.resp.user.MineCouponListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.MineCouponEvent;
import com.nortalin.dqty.eventbus.SchemeEvent;
import com.nortalin.dqty.eventbus.VipPayEvent;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.manager.PayManager;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.ui.mine.MineChooseCouponActivity;
import com.nortalin.dqty.ui.scheme.SchemeDetailActivity;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.MathUtil;
import com.nortalin.dqty.util.ListUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.nortalin.dqty.wxapi.WeChatFactory;

import rx.Subscriber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/******************************************************************************
 * 初期描述：结算页
 ******************************************************************************/
public class PayOrderActivity extends BaseActivity {

	@BindView(R.id.mine_pay_order_prompt)
	TextView minePayOrderPrompt;
	@BindView(R.id.mine_pay_order_btn)
	WJTextView minePayOrderBtn;
	@BindView(R.id.pay_method_balance_choose)
	ImageView payMethodBalanceChoose;
	@BindView(R.id.pay_method_wechat)
	LinearLayout payMethodWechat;
	@BindView(R.id.pay_method_alipay_choose)
	ImageView payMethodAlipayChoose;
	@BindView(R.id.pay_method_balance)
	LinearLayout payMethodBalance;
	@BindView(R.id.pay_shopping_member_deduction_view)
	LinearLayout payShoppingMemberDeductionView;
	@BindView(R.id.pay_method_balance_money)
	TextView payMethodBalanceMoney;
	@BindView(R.id.pay_shopping_name)
	TextView payShoppingName;
	@BindView(R.id.pay_shopping_ori_price)
	TextView payShoppingOriPrice;
	@BindView(R.id.pay_shopping_coupon)
	TextView payShoppingCoupon;
	@BindView(R.id.pay_shopping_money_prompt)
	TextView payShoppingMoneyPrompt;
	@BindView(R.id.pay_shopping_member_deduction_price)
	TextView payShoppingMemberDeductionPrice;
	@BindView(R.id.pay_shopping_real_price)
	TextView payShoppingRealPrice;
	@BindView(R.id.pay_method_alipay)
	LinearLayout payMethodAlipay;
	@BindView(R.id.pay_method_back)
	LinearLayout payMethodBack;
	@BindView(R.id.pay_method_wechat_choose)
	ImageView payMethodWechatChoose;

	/**
	 * First notice returned by loadNotice; stays null until it arrives, and clicks on the prompt
	 * are ignored while it is null.
	 */
	private NoticeBean notice;

	/**
	 * Non-cancelable success dialog; kept so the delayed navigation in the event handlers can
	 * dismiss it.
	 */
	private MaterialDialog successDialog;

	/**
	 * Set only when the screen was opened with startSchemePayment; a non-null scheme makes every
	 * price, request and payment path take the scheme branch instead of the VIP one.
	 */
	private SchemeBean scheme;

	/**
	 * Coin balance read once in onCreate; later price refreshes reuse this snapshot.
	 */
	private double balance;

	/**
	 * Whether the balance is applied before any third-party amount; onCreate forces it off when
	 * the balance is zero or less.
	 */
	private boolean useBalance = true;

	/**
	 * Third-party method; reset to none whenever the balance alone covers the price, and then
	 * submitOrder needs no method.
	 */
	private PayManager.PayMethod payMethod = PayManager.PayMethod.none;
	private VIPPriceBean vipPriceBean;
	private String vipActId;
	private VIPLevelInfoBean vipLevelInfo;

	/**
	 * Coupon applied to the price; set by the user's pick, by the cached will-use coupon, or by
	 * bestCouponId in refreshCoupons.
	 */
	private MineCouponListBean selectedCoupon;
	private MineCouponListResp couponListResp;
	/**
	 * Coupon id passed in by the caller to preselect; cleared once the user picks a coupon or an
	 * order is created, so it cannot override later choices.
	 */
	private String bestCouponId;
	/**
	 * Number of coupons the server marked usable for this order; zero blocks opening the coupon
	 * chooser.
	 */
	private int availableCouponCount = 0;

	/**
	 * Amount left for the third-party method after coupon and balance, rounded to two decimals.
	 */
	private double thirdPartyPay;//第三方支付金额
	/**
	 * Rounded item price before coupon and balance; sent as the order total.
	 */
	private double totalMoney;//总金额
	/**
	 * Same rounded price, used for coupon caps and coupon amounts in the pay list.
	 */
	private double originalMoney;//原价
	/**
	 * Part of the price taken from the coin balance; zero when the balance is not used.
	 */
	private double balanceDeduction;


	/**
	 * Reads the item and coupon hints from the intent, decides whether the balance row is shown,
	 * computes the first price split, and only then starts the coupon and notice requests, whose
	 * results redraw the screen again.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_order);
		ButterKnife.bind(this);

		setTitle("购买");
		initBackBtn();
		transparentStatusBar(true);
		scheme = (SchemeBean) getIntent().getSerializableExtra("SCHEME_BEAN");
		vipPriceBean = (VIPPriceBean) getIntent().getSerializableExtra("KEY_VIP_PRICE_BEAN");
		vipActId = getIntent().getStringExtra("KEY_VIP_ACT_ID");
		vipLevelInfo = (VIPLevelInfoBean) getIntent().getSerializableExtra("KEY_VIP_LEVEL_INFO");
		UserVipLastInfoBean vipLastInfoBean = (UserVipLastInfoBean) getIntent().getSerializableExtra("VIP_LAST_INFO");
		bestCouponId = getIntent().getStringExtra("BEST_COUPON_ID");


		balance = UserManage.getInstance().getUserInfo2().getBalance();
		payMethodBalanceMoney.setText("剩余" + StringUtil.formatNumber(balance) + "币");
		if (balance > 0) {
			useBalance = true;
		} else {
			useBalance = false;
			payMethodBalance.setVisibility(View.GONE);
		}

		// Must run before the check below, which reads the thirdPartyPay it computes.
		refreshPriceDisplay();
		// When the balance does not cover the price, the alipay method is preselected so the order
		// can be submitted without a further tap.
		if (thirdPartyPay > 0) {
			payMethod = PayManager.PayMethod.alipay;
			payMethodAlipayChoose.setImageResource(R.mipmap.mine_recharge_pay_selected);
		}

		loadCouponList();
		loadNotice();
	}

	/**
	 * Clears the preselection hints so a later checkout does not pick up this screen's coupon.
	 */
	@Override
	protected void onDestroy() {
		bestCouponId = null;
		TokenCache.getIns().saveWillToUseCouponBean(null);
		super.onDestroy();
	}

	/******************************************************************************
	 * 功能描述：Mine 优惠券选择结果
	 ******************************************************************************/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MineCouponEvent event) {
		// A manual choice wins: clearing bestCouponId and the cached will-use coupon keeps
		// refreshCoupons from switching back to them.
		selectedCoupon = event.coupon;
		bestCouponId = null;
		TokenCache.getIns().saveWillToUseCouponBean(null);
		refreshPriceDisplay();
	}

	/******************************************************************************
	 * 功能描述：支付回调
	 ******************************************************************************/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVIPPayEvent(SchemeEvent event) {
		// Posted by this screen after a scheme order needs no third-party payment, or after a
		// scheme payment completes elsewhere.
		LogUtil.d("SchemePayEvent event:" + event);
		if (event.isSuccess()) {
			// No pay type marks the balance/coupon-only path posted from submitOrder, so a plain
			// progress dialog is shown; otherwise the success dialog.
			if (event.getPayType() == null) {
				showProgressDialog();
			} else {
				showPaySuccessDialog();
			}
			// Waits one second on the main thread, then closes the dialogs, opens the scheme
			// detail and closes checkout; the subscription is registered through addSubscription
			// like the other requests.
			addSubscription(Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
						@Override
						public void call(Long aLong) {
							dismissDialog();
							dismissSuccessDialog();
							SchemeDetailActivity.start(PayOrderActivity.this, scheme.getSchemeId(), true);
							finish();
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							LogUtil.e(throwable);
						}
					}));
		} else {
			ToastUtil.getInstance().show(event.getMessage());
			finish();
		}
	}

	/******************************************************************************
	 * 功能描述：支付回调
	 ******************************************************************************/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVIPPayEvent(VipPayEvent event) {
		// Same flow as the scheme handler, but after the delay it opens the main screen at page 4
		// and does not call finish; a failure shows the message and closes checkout.
		LogUtil.d("vip event:" + event);
		dismissDialog();
		if (event.isSuccess()) {
			if (event.getPayType() == null) {
				showProgressDialog();
			} else {
				showPaySuccessDialog();
			}
			addSubscription(Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
						@Override
						public void call(Long aLong) {
							dismissDialog();
							dismissSuccessDialog();
							MainActivity.startMeAtPage(PayOrderActivity.this, 4);
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							LogUtil.e(throwable);
						}
					}));
		} else {
			ToastUtil.getInstance().show(event.getMessage());
			finish();
		}
	}

	@OnClick({R.id.mine_pay_order_prompt, R.id.mine_pay_order_btn, R.id.pay_shopping_coupon_back, R.id.pay_method_alipay, R.id.pay_method_wechat, R.id
			.pay_method_balance})
	public void onViewClicked(View view) {
		// Dispatches every bound click; the coupon and payment-method cases all end in a price
		// refresh so displayed amounts follow the choice.
		switch (view.getId()) {
			case R.id.mine_pay_order_prompt:
				if (notice == null) {
					return;
				}
				JumpRouter.jump(this, notice.getHref(), notice.getHrefType(), notice.getObjId());
				break;
			case R.id.mine_pay_order_btn:
				submitOrder();
				break;
			case R.id.pay_shopping_coupon_back:
				// The count comes from refreshCoupons; before the coupon list loads it is still
				// zero, so the chooser cannot open yet.
				if (availableCouponCount == 0) {
					ToastUtil.getInstance().show("暂无可用优惠券");
					return;
				}
				MineChooseCouponActivity.start(this, couponListResp, selectedCoupon);
				break;
			case R.id.pay_method_alipay:
				// If the balance already covers everything, picking a third-party method turns the
				// balance off so the whole amount is paid by that method; otherwise the balance
				// keeps covering part.
				if (useBalance && thirdPartyPay == 0) {
					useBalance = false;
					payMethodBalanceChoose.setImageResource(R.mipmap.mine_recharge_pay_normal);
				}
				payMethod = PayManager.PayMethod.alipay;
				payMethodAlipayChoose.setImageResource(R.mipmap.mine_recharge_pay_selected);
				payMethodWechatChoose.setImageResource(R.mipmap.mine_recharge_pay_normal);

				refreshPriceDisplay();
				break;
			case R.id.pay_method_wechat:

				// Same rule as the alipay case: with nothing left to pay by third party, picking
				// this method drops the balance.
				if (useBalance && thirdPartyPay == 0) {
					useBalance = false;
					payMethodBalanceChoose.setImageResource(R.mipmap.mine_recharge_pay_normal);
				}
				payMethod = PayManager.PayMethod.wechat;
				payMethodWechatChoose.setImageResource(R.mipmap.mine_recharge_pay_selected);
				payMethodAlipayChoose.setImageResource(R.mipmap.mine_recharge_pay_normal);

				refreshPriceDisplay();
				break;
			case R.id.pay_method_balance:


				// The balance can always be turned on, but turning it off is refused while no
				// third-party method is chosen, since nothing would then pay the remainder.
				if (payMethod != PayManager.PayMethod.none || !useBalance) {
					useBalance = !useBalance;
				} else {
					return;
				}
				payMethodBalanceChoose.setImageResource(useBalance ? R.mipmap.mine_recharge_pay_selected : R.mipmap.mine_recharge_pay_normal);
				refreshPriceDisplay();
				break;
		}
	}

	/**
	 * Only the success dialog; the progress dialog is closed through dismissDialog.
	 */
	void dismissSuccessDialog() {
		if (successDialog != null && successDialog.isShowing()) {
			successDialog.dismiss();
		}
	}

	/**
	 * Replaces any dialog still showing so only one success dialog is ever held in successDialog.
	 */
	void showPaySuccessDialog() {
		if (successDialog != null && successDialog.isShowing()) {
			successDialog.dismiss();
		}
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
		builder.cancelable(false);
		builder.customView(R.layout.dialog_pay_success, false);
		successDialog = builder.build();
		successDialog.show();
	}

	/**
	 * Button label shows the third-party amount when there is one. The red shortfall prompt
	 * appears only when the balance is used and still leaves a remainder, e.g. price 20 with
	 * balance 5 reads deducted 5, 15 still to pay.
	 */
	public void refreshPayButton() {
		payShoppingMoneyPrompt.setVisibility(View.GONE);
		if (thirdPartyPay > 0) {
			minePayOrderBtn.setText("立即支付（" + StringUtil.formatNumber(thirdPartyPay) + "元）");
		} else {
			minePayOrderBtn.setText("立即支付");
		}
		if (useBalance && thirdPartyPay > 0) {
			payShoppingMoneyPrompt.setText(Html.fromHtml("当前账号金币不足，已抵扣" + StringUtil.formatNumber(balanceDeduction) + "元，还需第三方支付<font color='#D40202'>" +
					StringUtil.formatNumber(thirdPartyPay) + "</font>元"));
			payShoppingMoneyPrompt.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Validates the method, builds a scheme or VIP request from the fields the last price refresh
	 * stored, and sends it; the request and both callbacks run under the progress dialog.
	 */
	private void submitOrder() {
		// The wechat method needs its app installed; the check runs before any request is sent.
		if (payMethod == PayManager.PayMethod.wechat && !WeChatFactory.ins().getWXApi().isWXAppInstalled()) {
			ToastUtil.getInstance().show("未安装微信，无法使用微信支付");
			return;
		}
		// A remaining amount with no method cannot be paid, so submission stops here.
		if (thirdPartyPay > 0 && payMethod == PayManager.PayMethod.none) {
			ToastUtil.getInstance().show("请选择支付方式");
			return;
		}

		showProgressDialog();
		BuyOrderReq req1 = null;
		if (scheme != null) {
			req1 = buildSchemeOrderReq();
		} else {
			req1 = buildVipOrderReq();
		}

		addSubscription(Api.ins().getUserOrderAPI().buyOrder(req1).subscribeOn(Schedulers.io
				()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BuyOrderResp>() {

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtil.e(e);
				// Only server errors show feedback; the error code here opens the configured VIP
				// web page instead of a toast, or reports that no address is configured.
				if (e instanceof ServerError) {
					ServerError error = (ServerError) e;
					if ("db_1993".equals(error.getErrorCode())) {
						String vipUpgradeUrl = AppConfigHelper.getVipContinueUrl();
						if (!StringUtil.isEmpty(vipUpgradeUrl)) {
							WebViewActivity.start(PayOrderActivity.this, vipUpgradeUrl);
						} else {
							ToastUtil.getInstance().show("升级vip地址暂未配置");
						}
					} else {
						ToastUtil.getInstance().show(error.getMsg());
					}
				}
				dismissDialog();
			}

			@Override
			public void onNext(BuyOrderResp buyOrderResp) {
				LogUtil.d("buyOrderResp:" + buyOrderResp);
				dismissDialog();

				// The order now holds the coupon, so the preselection hints are cleared before
				// anything else can refresh the price.
				bestCouponId = null;
				TokenCache.getIns().saveWillToUseCouponBean(null);

				String payurl = buyOrderResp.getPayurl();
				// An empty pay URL means the coupon and balance settled the order; a success event
				// without a pay type is posted for the handlers above.
				if (StringUtil.isEmpty(payurl)) {
					if (scheme != null) {
						SchemeEvent event = new SchemeEvent();
						event.setSuccess(true);
						event.setSchemeId(scheme.getSchemeId());
						EventBus.getDefault().post(event);
					} else if (vipPriceBean != null) {
						VipPayEvent event = new VipPayEvent();
						event.setSuccess(true);
						event.setVipId(vipLevelInfo.getVipId());
						event.setVipMonth(vipPriceBean.getVipMonth());
						event.setVipGroup(vipLevelInfo.getVipGroup());
						event.setVipType(vipLevelInfo.getType());
						EventBus.getDefault().post(event);
					}
				} else {
					// Any other method, including none, starts no payment here.
					if (payMethod == PayManager.PayMethod.wechat) {
						//微信
						startPaymentDirect(payurl, thirdPartyPay);
					} else if (payMethod == PayManager.PayMethod.alipay) {
						//支付宝
						startPayment(payurl, thirdPartyPay);
					}
				}
			}
		}));
	}

	/**
	 * Scheme orders use buy type 2 with the scheme id as the object id and the rounded price as
	 * total.
	 */
	private BuyOrderReq buildSchemeOrderReq() {
		BuyOrderReq req1;
		req1 = new BuyOrderReq();
		req1.setBuyType(2);
		req1.setObjId(scheme.getSchemeId());
		req1.setUserId(UserManage.getInstance().getUserId2());
		req1.setPaylist(buildPayList());
		req1.setTotalMoney(totalMoney);
		req1.setReturnUrl("");
		return req1;
	}

	/**
	 * VIP orders use buy type 3 when the user's VIP type is 5 and 1 otherwise, with the VIP id as
	 * object id and the price id passed along.
	 */
	private BuyOrderReq buildVipOrderReq() {
		BuyOrderReq req1;
		req1 = new BuyOrderReq();
		Integer vipType = UserManage.getInstance().getVipType();
		vipLevelInfo.getVipLevel();
		if (vipType == 5) {
			req1.setBuyType(3);
		} else {
			req1.setBuyType(1);
		}
		req1.setObjId(vipPriceBean.getVipId());
		req1.setUserId(UserManage.getInstance().getUserId2());
		req1.setPaylist(buildPayList());
		req1.setVipPriceId(vipPriceBean.getVipPriceId());
		req1.setTotalMoney(totalMoney);
		req1.setReturnUrl("");

		// Price ids ending in EXP get act id F007, but a non-empty act id from the caller is set
		// afterwards and replaces it.
		if (vipPriceBean.getVipPriceId().endsWith("EXP")) {
			LogUtil.d("add act id:" + "F007");
			req1.setActId("F007");
		}
		if (!StringUtil.isEmpty(vipActId)) {
			LogUtil.d("add act id:" + vipActId);
			req1.setActId(vipActId);
		}
		return req1;
	}

	/**
	 * Builds up to three entries in fixed order: coupon (pay type 7), balance (pay type 3), then
	 * third party (17 for alipay, 18 for any other method). Each is added only when its part is
	 * present.
	 */
	private List<Pay> buildPayList() {
		List<Pay> payList = new ArrayList<>();
		if (selectedCoupon != null) {
			Pay pay = new Pay();
			pay.setPayType(7);
			pay.setTicketId(selectedCoupon.getTicketId());
			// Reduction coupons count min(reduction, originalMoney) only when the price meets the
			// condition, else 0; for example reduction 10, condition 20, price 30 gives 10.
			if (selectedCoupon.getTicketType() == 1 || selectedCoupon.getTicketType() == -1) {
				MineCouponRulesBaseBean mineCouponRulesBaseBean = JsonUtils.fromJson(selectedCoupon.getTicketRule(), MineCouponRulesBaseBean.class);
				double reductionMoney = mineCouponRulesBaseBean.getReductionMoney();
				double conditionMoney = mineCouponRulesBaseBean.getConditionMoney();
				pay.setMoney(originalMoney >= conditionMoney ? Math.min(reductionMoney, originalMoney) : 0);
			} else if (selectedCoupon.getTicketType() == 2 || selectedCoupon.getTicketType() == -2) {
				// Free-order coupons are recorded as the full total.
				pay.setMoney(totalMoney);
			} else if (selectedCoupon.getTicketType() == 3 || selectedCoupon.getTicketType() == -3) {
				MineCouponRulesBaseBean mineCouponRulesBaseBean = JsonUtils.fromJson(selectedCoupon.getTicketRule(), MineCouponRulesBaseBean.class);
				double reductionRatio = mineCouponRulesBaseBean.getDiscountRatio();
				// Discount coupons take the rounded-up share not paid, e.g. ratio 0.75 on 30 gives
				// ceil(7.5) = 8, matching applyCouponDiscount; the original price goes along as
				// the discount base.
				pay.setMoney((int) Math.ceil(originalMoney * (1 - reductionRatio)));
				pay.setDiscountTicketMoney(BigDecimal.valueOf(originalMoney));
			}
			payList.add(pay);
		}
		if (balanceDeduction > 0) {
			Pay pay2 = new Pay();
			pay2.setMoney(balanceDeduction);
			pay2.setPayType(3);
			payList.add(pay2);
		}
		if (thirdPartyPay > 0) {
			Pay pay3 = new Pay();
			pay3.setMoney(thirdPartyPay);
			pay3.setPayType(payMethod == PayManager.PayMethod.alipay ? 17 : 18);
			payList.add(pay3);
		}
		return payList;
	}

	/**
	 * Shows the payment-method block first; the price methods below hide it again when nothing is
	 * left to pay. The VIP branch is chosen by vipLevelInfo, not vipPriceBean.
	 */
	private void refreshPriceDisplay() {
		payMethodBack.setVisibility(View.VISIBLE);
		if (scheme != null) {
			refreshSchemePrice();
		}
		if (vipLevelInfo != null) {
			refreshVipPrice();
		}
	}

	/**
	 * Computes the VIP split: rounded price, minus a coupon usable in scene 1 or -1, clamped at
	 * zero, then covered by the balance first and third party second, storing the results in the
	 * shared fields.
	 */
	private void refreshVipPrice() {
		payShoppingName.setText(vipPriceBean.getVipMonth().toString() + "个月" + vipLevelInfo.getVipName());
		payShoppingOriPrice.setText(StringUtil.formatNumber(vipPriceBean.getVipPrice()) + "元");

		double price = vipPriceBean.getVipPrice();
		price = MathUtil.round(price, 2);

		originalMoney = price;
		totalMoney = originalMoney;

		double realPrice = originalMoney;

		// A coupon for another scene is not applied; refreshCoupons then runs, and may pick a
		// coupon and call back into this refresh.
		if (selectedCoupon != null && (selectedCoupon.getTicketSceneValue() == 1 ||
				selectedCoupon.getTicketSceneValue() == -1)) {
			realPrice = price = applyCouponDiscount(price);
		} else {
			refreshCoupons();
		}

		double realThirdPartyPay = MathUtil.round(realPrice, 2);
		if (realThirdPartyPay < 0) {
			realThirdPartyPay = 0;
		}
		payShoppingRealPrice.setText(StringUtil.formatNumber(realThirdPartyPay) + "元");
		// Example: to-pay 20 with balance 50 gives deduction 20, third party 0 and method reset to
		// none; with balance 5 it gives deduction 5 and third party 15.
		if (useBalance) {
			if (balance >= realThirdPartyPay) {
				payMethodAlipayChoose.setImageResource(R.mipmap.mine_recharge_pay_normal);
				payMethodWechatChoose.setImageResource(R.mipmap.mine_recharge_pay_normal);
				payMethod = PayManager.PayMethod.none;
				balanceDeduction = realThirdPartyPay;
				realThirdPartyPay = 0;
			} else {
				balanceDeduction = balance;
				realThirdPartyPay = realThirdPartyPay - balance;
			}
		} else {
			balanceDeduction = 0;
		}

		// Nothing to pay at all, as with a free-order coupon and no balance used, hides the method
		// block.
		if (realThirdPartyPay <= 0 && balanceDeduction <= 0) {
			payMethodBack.setVisibility(View.GONE);
		}

		thirdPartyPay = realThirdPartyPay;
		thirdPartyPay = MathUtil.round(thirdPartyPay, 2);
		refreshPayButton();
	}

	/**
	 * Same split as refreshVipPrice, but accepts coupons for scene 2 or -1 and always hides the
	 * member deduction row.
	 */
	private void refreshSchemePrice() {
		payShoppingName.setText("方案");
		payShoppingOriPrice.setText(StringUtil.formatNumber(scheme.getPrice()) + "元");

		double price = scheme.getPrice();
		price = MathUtil.round(price, 2);

		totalMoney = price;
		originalMoney = totalMoney;
		double realPrice = totalMoney;
		if (selectedCoupon != null && (selectedCoupon.getTicketSceneValue() == 2 ||
				selectedCoupon.getTicketSceneValue() == -1)) {
			realPrice = price = applyCouponDiscount(price);
		} else {
			refreshCoupons();
		}

		double realThirdPartyPay = MathUtil.round(realPrice, 2);
		if (realThirdPartyPay < 0) {
			realThirdPartyPay = 0;
		}
		payShoppingRealPrice.setText(StringUtil.formatNumber(realThirdPartyPay) + "元");

		if (useBalance) {
			if (balance >= realThirdPartyPay) {
				payMethodAlipayChoose.setImageResource(R.mipmap.mine_recharge_pay_normal);
				payMethodWechatChoose.setImageResource(R.mipmap.mine_recharge_pay_normal);
				payMethod = PayManager.PayMethod.none;
				balanceDeduction = realThirdPartyPay;
				realThirdPartyPay = 0;
			} else {
				balanceDeduction = balance;
				realThirdPartyPay = realThirdPartyPay - balance;
			}
		} else {
			balanceDeduction = 0;
		}

		if (realThirdPartyPay <= 0 && balanceDeduction <= 0) {
			payMethodBack.setVisibility(View.GONE);
		}

		thirdPartyPay = realThirdPartyPay;
		thirdPartyPay = MathUtil.round(thirdPartyPay, 2);

		payShoppingMemberDeductionView.setVisibility(View.GONE);
		refreshPayButton();
	}

	/**
	 * Asks for coupons for this order (type 2 for a scheme, 1 for VIP) with the unrounded item
	 * price; failures are only logged, leaving no coupons.
	 */
	public void loadCouponList() {
		MineOrderCouponListReq req = new MineOrderCouponListReq();
		req.setOrderType(scheme != null ? 2 : 1);
		double orderMoney = 0;
		if (scheme != null) {
			orderMoney = scheme.getPrice();
		} else if (vipPriceBean != null) {
			orderMoney = vipPriceBean.getVipPrice();
		}
		req.setOrderMoney(orderMoney);
		req.setUserId(UserManage.getInstance().getUserId2());
		addSubscription(Api.ins().getUserAPI()

				.getMineOrderCouponListData(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
						new Subscriber<MineCouponListResp>() {
							@Override
							public void onCompleted() {

							}

							@Override
							public void onError(Throwable e) {
								LogUtil.e(e);
							}

							@Override
							public void onNext(MineCouponListResp mineCouponListResp) {
								couponListResp = mineCouponListResp;
								refreshCoupons();
							}
						}));
	}

	/**
	 * Counts usable coupons and preselects one matching the cached will-use coupon or
	 * bestCouponId; if both match different coupons, the later one in list order ends up selected.
	 */
	private void refreshCoupons() {
		// Nothing is shown or counted until a non-empty list has loaded, so the coupon label keeps
		// its layout default.
		if (couponListResp == null || ListUtil.isEmpty(couponListResp.getUserTicketDtoList())) {
			return;
		}
		MineCouponListBean willUseCouponBean = TokenCache.getIns().getWillUseCouponBean();
		// Kept to see whether this pass changed the selection.
		MineCouponListBean previousCoupon = selectedCoupon;

		//有可用优惠券
		availableCouponCount = 0;

		//是否有最优优惠券
		for (MineCouponListBean couponBean : couponListResp.getUserTicketDtoList()) {
			if (couponBean.isThisOrderCanUse()) {
				availableCouponCount++;
				if (willUseCouponBean != null && willUseCouponBean.getTicketId().equals(couponBean.getTicketId())) {
					selectedCoupon = couponBean;
					continue;
				}
				if (bestCouponId != null && couponBean.getTicketId().equals(bestCouponId)) {
					selectedCoupon = couponBean;
				}
			}
		}
		//有可用优惠券
		if (availableCouponCount == 0) {
			payShoppingCoupon.setText("无可用优惠券");
			payShoppingCoupon.setTextColor(Color.parseColor("#999999"));
			payShoppingCoupon.setBackgroundColor(Color.TRANSPARENT);
			payShoppingCoupon.setTextSize(16.0f);
		} else {
			payShoppingCoupon.setText(availableCouponCount + "张可用优惠券");
			payShoppingCoupon.setTextColor(Color.parseColor("#ffffff"));
			payShoppingCoupon.setBackgroundColor(Color.parseColor("#D40202"));
			payShoppingCoupon.setTextSize(11.0f);
		}
		// Re-pricing only on a change stops the loop with the price refresh, which calls back here
		// whenever the selected coupon does not apply; the second pass finds the same coupon and
		// returns.
		if (selectedCoupon != null && selectedCoupon != previousCoupon) {
			refreshPriceDisplay();
		}
	}

	/**
	 * Applies selectedCoupon to price and writes the coupon label; types 1, 2 and 3 and their
	 * negatives are known, and any other type leaves the price unchanged with an update hint.
	 */
	private double applyCouponDiscount(double price) {
		payShoppingCoupon.setTextColor(Color.parseColor("#D40202"));
		payShoppingCoupon.setBackgroundColor(Color.TRANSPARENT);
		payShoppingCoupon.setTextSize(16.0f);
		if (selectedCoupon.getTicketType() == 1 || selectedCoupon.getTicketType() == -1) {
			MineCouponRulesBaseBean mineCouponRulesBaseBean = JsonUtils.fromJson(selectedCoupon.getTicketRule(), MineCouponRulesBaseBean.class);
			double reductionMoney = mineCouponRulesBaseBean.getReductionMoney();

			double conditionMoney = mineCouponRulesBaseBean.getConditionMoney();
			// The condition is checked against the passed price, while the reduction is capped by
			// originalMoney so it never exceeds the item price.
			if (price >= conditionMoney) {
				double reduction = Math.min(reductionMoney, originalMoney);
				price = price - reduction;
				payShoppingCoupon.setText("-" + StringUtil.formatNumber(reduction) + "元");
			} else {
				//未满足
				payShoppingCoupon.setText("未满足优惠券使用条件");
				payShoppingCoupon.setTextColor(Color.parseColor("#999999"));
			}
		} else if (selectedCoupon.getTicketType() == 2 || selectedCoupon.getTicketType() == -2) {
			price = 0;
			payShoppingCoupon.setText("免单");
		} else if (selectedCoupon.getTicketType() == 3 || selectedCoupon.getTicketType() == -3) {
			MineCouponRulesBaseBean mineCouponRulesBaseBean = JsonUtils.fromJson(selectedCoupon.getTicketRule(), MineCouponRulesBaseBean.class);
			double reductionRatio = mineCouponRulesBaseBean.getDiscountRatio();
			// Rounded up to a whole amount before subtracting, e.g. price 30 with ratio 0.75 gives
			// 8 off and 22 to pay.
			double couponValue = (int) Math.ceil((1 - reductionRatio) * price);
			price = price - couponValue;
			payShoppingCoupon.setText("-" + StringUtil.formatNumber(couponValue) + "元");
		} else {
			payShoppingCoupon.setText("此版本暂不支持此优惠券，建议更新");
			payShoppingCoupon.setTextColor(Color.parseColor("#999999"));
		}
		return price;
	}

	/**
	 * Called only for the alipay method; hands the pay URL and the third-party amount to
	 * PayManager and records a tracking event for the scheme or VIP purchase.
	 */
	void startPayment(String payUrl, double money) {
		if (scheme != null) {
			PayManager.aliPayScheme(this, payUrl, scheme, money);
			EventTracker.onEvent(this, "none_bury_20180608_6", "付费查看");
		} else {
			PayManager.aliPayVip(this, payUrl, vipLevelInfo, vipPriceBean, money);
			EventTracker.onEvent(this, "购买会员", "购买会员");
		}
	}

	/******************************************************************************
	 * 功能描述：微信直接启动
	 ******************************************************************************/
	void startPaymentDirect(String payUrl, double money) {
		// Wechat counterpart of startPayment; the VIP branch also requires vipPriceBean, so with
		// neither item set nothing starts.
		if (scheme != null) {
			PayManager.wechatPayScheme(payUrl, scheme, money);
			EventTracker.onEvent(this, "none_bury_20180608_6", "付费查看");
		} else if (vipPriceBean != null) {
			PayManager.wechatPayVip(payUrl, vipLevelInfo, vipPriceBean, money);
			EventTracker.onEvent(this, "购买会员", "购买会员");
		}
	}

	/**
	 * Loads notices of type 8 and shows only the first one's content as HTML above the button; an
	 * empty list or empty content hides the prompt, and failures are only logged.
	 */
	public void loadNotice() {
		NoticeListReq req = new NoticeListReq();
		req.setType(8);
		addSubscription(Api.ins().getHomePageAPI()

				.getNoticeList(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
						new Subscriber<NoticeListResp>() {
							@Override
							public void onCompleted() {

							}

							@Override
							public void onError(Throwable e) {
								LogUtil.e(e);
							}

							@Override
							public void onNext(final NoticeListResp noticeListResp) {
								LogUtil.d("NoticeListResp" + noticeListResp.toString());
								if (noticeListResp.getNoticeBeanList() == null || noticeListResp.getNoticeBeanList().size() <= 0) {
									minePayOrderPrompt.setVisibility(View.GONE);
								} else {
									NoticeBean noticeBean = noticeListResp.getNoticeBeanList().get(0);
									// Stored even when its content is empty, so the click handler
									// can still use its link fields.
									notice = noticeBean;
									if (!StringUtil.isEmpty(noticeBean.getContent())) {
										minePayOrderPrompt.setText(Html.fromHtml(noticeBean.getContent()));
										minePayOrderPrompt.setVisibility(View.VISIBLE);
									} else {
										minePayOrderPrompt.setVisibility(View.GONE);
									}
								}
							}
						}));
	}

	/**
	 * Entry point for buying a scheme; only the scheme extra is set, so every VIP field stays
	 * null.
	 */
	public static void startSchemePayment(Context context, SchemeBean schemeBean) {
		Intent intent = new Intent(context, PayOrderActivity.class);
		intent.putExtra("SCHEME_BEAN", schemeBean);
		context.startActivity(intent);
	}

	/**
	 * Entry point for buying a VIP plan; the extra keys must match the ones onCreate reads, and
	 * bestCouponId may be null for no preselection.
	 */
	public static void startVipPayment(Context context, VIPPriceBean vipPriceBean, String vipActId, VIPLevelInfoBean vipLevelInfo, UserVipLastInfoBean
			vipLastInfoBean, String bestCouponId) {
		Intent intent = new Intent(context, PayOrderActivity.class);
		intent.putExtra("KEY_VIP_PRICE_BEAN", vipPriceBean);
		intent.putExtra("KEY_VIP_ACT_ID", vipActId);
		intent.putExtra("KEY_VIP_LEVEL_INFO", vipLevelInfo);
		intent.putExtra("VIP_LAST_INFO", vipLastInfoBean);
		intent.putExtra("BEST_COUPON_ID", bestCouponId);
		context.startActivity(intent);
	}
}
