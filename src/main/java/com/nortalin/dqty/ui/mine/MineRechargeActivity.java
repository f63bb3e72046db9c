/*
 * Lets the user pick one coin recharge option from a server-loaded grid and a payment method
 * (Alipay or WeChat), then places a buy order and hands the returned pay URL to PayManager. The
 * fields selectedIndex and payMethod are the shared state: the grid's click listener and
 * onViewClicked write them, and submitOrder reads them to build the order. The outcome comes back
 * as a RechargeEvent that onRechargePayEvent handles on the main thread; on success it shows a
 * non-cancelable dialog and closes the screen two seconds later. A notice loaded alongside the
 * options fills a tappable prompt line that routes through JumpRouter.
 */
package com.nortalin.dqty.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.commonBean.index.NoticeBean;
import com.nortalin.dqty.api.bean.commonBean.pay.Pay;
import com.nortalin.dqty.api.bean.commonBean.user.RechargeOptionBean;
import com.nortalin.dqty.api.bean.req.index.NoticeListReq;
import com.nortalin.dqty.api.bean.req.order.BuyOrderReq;
import com.nortalin.dqty.api.bean.resp.index.NoticeListResp;
import com.nortalin.dqty.api.bean.resp.order.BuyOrderResp;
import com.nortalin.dqty.api.bean.resp.user.RechargeOptionListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.eventbus.RechargeEvent;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.manager.PayManager;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.common.RecyclerItemDecoration;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.nortalin.dqty.wxapi.WeChatFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MineRechargeActivity extends BaseActivity {

  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.pay_method_alipay_choose) ImageView payMethodAlipayChoose;
  @BindView(R.id.pay_method_alipay) LinearLayout payMethodAlipay;
  @BindView(R.id.pay_method_wechat_choose) ImageView payMethodWechatChoose;
  @BindView(R.id.pay_method_wechat) LinearLayout payMethodWechat;
  @BindView(R.id.mine_balance_recharge_prompt) TextView mineBalanceRechargePrompt;
  @BindView(R.id.mine_balance_recharge_btn) WJTextView mineBalanceRechargeBtn;

  /**
   * Holds the loaded options; submitOrder indexes its data with selectedIndex, so the grid and the
   * order always refer to the same list.
   */
  private BaseQuickAdapter<RechargeOptionBean, BaseViewHolder> adapter;
  /**
   * Starts at 0, so the first option is preselected as soon as data arrives; it is checked against
   * the list size only in submitOrder.
   */
  private int selectedIndex;
  /**
   * Alipay by default; onCreate replays the Alipay click so the icons agree with this value.
   */
  private PayManager.PayMethod payMethod = PayManager.PayMethod.alipay;
  /**
   * Kept so a later success replaces the open dialog instead of stacking a second one, and so the
   * close timer can dismiss it.
   */
  private MaterialDialog payDialog;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine_recharge);
    ButterKnife.bind(this);
    setTitle("购买");
    initBackBtn();
    transparentStatusBar(true);

    // The adapter must exist before loadRechargeOptions can deliver data into it, and
    // ButterKnife.bind must come first because onViewClicked changes bound image views.
    setupRecycler();
    onViewClicked(payMethodAlipay);
    loadRechargeOptions();
    loadNotice();
    EventTracker.onEvent(this, "金币充值", "金币充值");
  }

  private void setupRecycler() {
    adapter = new BaseQuickAdapter<RechargeOptionBean, BaseViewHolder>(
        R.layout.item_mine_recharge_money) {
      @Override protected void convert(BaseViewHolder helper, RechargeOptionBean item) {
        // A cell counts as selected when its adapter position equals selectedIndex; with
        // selectedIndex 0 the first cell gets the orange #FF960F border and its choose mark, and
        // every other cell gets the grey #E8E8E8 border.
        boolean selected = helper.getAdapterPosition() == selectedIndex;
        // Price and gift labels are formatted through StringUtil; the gift label is passed to
        // setGone with the flag "give price is not 0", so an option with no gift hides it.
        helper.setText(R.id.item_recharge_money_price, StringUtil.formatNumber(item.getFictitiousPrice()) + "币")
            .setGone(R.id.item_recharge_money_choose, selected)
            .setText(R.id.item_recharge_money_send, "赠送" + StringUtil.formatNumber(item.getGivePrice()) + "币")
            .setGone(R.id.item_recharge_money_send, item.getGivePrice() != 0);
        ((WJTextView) helper.getView(R.id.item_recharge_money_border)).setBorderColor(
            Color.parseColor(selected ? "#FF960F" : "#E8E8E8"));
      }
    };
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // notifyDataSetChanged redraws every cell, which clears the old highlight as well as
        // drawing the new one; the adapter used here is the listener parameter, the same object as
        // the field.
        selectedIndex = position;
        adapter.notifyDataSetChanged();
      }
    });
    // Three columns, matching the span count of 3 given to the item decoration along with its
    // spacing of 20.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(),
        3);
    //添加分割线
    recyclerView.addItemDecoration(new RecyclerItemDecoration(
        20, 3
    ));
    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.setAdapter(adapter);
  }

  /**
   * The progress dialog is dismissed on both error and data; only ServerError shows its message to
   * the user, and any other failure is just logged.
   */
  private void loadRechargeOptions() {
    showProgressDialog();

    addSubscription(Api.ins().getUserOrderAPI().getRechargeListData(new BaseReq())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Subscriber<RechargeOptionListResp>() {

              @Override public void onCompleted() {
              }

              @Override public void onError(Throwable e) {
                LogUtil.e(e);
                if (e instanceof ServerError) {
                  ToastUtil.getInstance().show(((ServerError) e).getMsg());
                }
                dismissDialog();
              }

              @Override public void onNext(RechargeOptionListResp data) {
                dismissDialog();
                // setNewData replaces the whole list without resetting selectedIndex, so
                // submitOrder re-checks the index against the new size.
                adapter.setNewData(data.getRechargeOptionBeanList());
              }
            }
        ));
  }

  private void submitOrder() {
    if (payMethod == PayManager.PayMethod.wechat) {
      // Checked before anything else so no order is created when WeChat cannot be opened to pay
      // it.
      if (!WeChatFactory.ins().getWXApi().isWXAppInstalled()) {
        ToastUtil.getInstance().show("未安装微信，无法使用微信支付");
        return;
      }
    }

    // Both guards stop with the same toast: nothing has loaded yet, or the selected index lies
    // past the end of the list.
    if (adapter.getItemCount() == 0) {
      ToastUtil.getInstance().show("数据有误，请退出重试");
      return;
    } else if (selectedIndex >= adapter.getData().size()) {
      ToastUtil.getInstance().show("数据有误，请退出重试");
      return;
    }
    final RechargeOptionBean rechargeOptionBean = adapter.getData().get(selectedIndex);

    // A single pay entry covers the full real price, and the same amount is sent as the order
    // total; pay type is 5 for Alipay and 6 for WeChat.
    List<Pay> payList = new ArrayList<>();
    Pay pay = new Pay();
    pay.setMoney(rechargeOptionBean.getRealPrice());
    pay.setPayType(payMethod == PayManager.PayMethod.alipay ? 5 : 6);
    payList.add(pay);

    BuyOrderReq rechargeOrderReq = new BuyOrderReq();
    // Buy type 5 and the option id identify what is bought; the user id comes from UserManage.
    rechargeOrderReq.setBuyType(5);
    rechargeOrderReq.setObjId(rechargeOptionBean.getRechargeOptionId());
    rechargeOrderReq.setUserId(UserManage.getInstance().getUserId2());
    rechargeOrderReq.setPaylist(payList);
    rechargeOrderReq.setTotalMoney(rechargeOptionBean.getRealPrice());
    rechargeOrderReq.setReturnUrl("");
    showProgressDialog();

    addSubscription(Api.ins().getUserOrderAPI().buyOrder(rechargeOrderReq)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Subscriber<BuyOrderResp>() {

              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {
                LogUtil.e(e);
                if (e instanceof ServerError) {
                  ServerError serverError = (ServerError) e;
                  ToastUtil.getInstance().show(serverError.getMsg());
                }
                dismissDialog();
              }

              @Override public void onNext(BuyOrderResp data) {
                LogUtil.d("buyOrderResp:" + data);

                dismissDialog();

                // The pay URL picks the path: when it is empty a RechargeEvent carrying the option
                // id is posted at once; otherwise payMethod, read now rather than when the order
                // was sent, chooses WeChat or Alipay.
                String orderInfo = data.getPayurl();
                // No pay url: report the recharge right away
                if (StringUtil.isEmpty(orderInfo)) {
                  RechargeEvent rechargeEvent = new RechargeEvent();
                  rechargeEvent.setRechargeOptionId(rechargeOptionBean.getRechargeOptionId());
                  EventBus.getDefault().post(rechargeEvent);
                } else if (payMethod == PayManager.PayMethod.wechat) {
                  payByWechat(orderInfo, rechargeOptionBean);
                } else if (payMethod == PayManager.PayMethod.alipay) {
                  payByAlipay(orderInfo, rechargeOptionBean);
                }
              }
            }
        ));
  }

  /**
   * Dismisses the progress dialog in both branches; a failed event only shows its message and
   * leaves the screen open.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRechargePayEvent(final RechargeEvent event) {
    LogUtil.d("vip event:" + event);
    dismissDialog();
    if (event.isSuccess()) {
      EventTracker.onEvent(this, "金币充值成功", "金币充值成功");
      showPaySuccessDialog();
      // After 2000 ms on the main thread it closes both dialogs and finishes the activity; the
      // timer is registered through addSubscription like the network calls.
      addSubscription(
          Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                  dismissDialog();
                  dismissPayDialog();
                  MineRechargeActivity.this.finish();
                }
              }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                      LogUtil.e(throwable);
                    }
                  }
              )
      );
    } else {
      ToastUtil.getInstance().show(event.getMessage());
    }
  }

  void showPaySuccessDialog() {
    // Closes any success dialog still showing before building a new one, so payDialog always
    // refers to the visible dialog.
    if (payDialog != null && payDialog.isShowing()) {
      payDialog.dismiss();
    }
    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
    builder.cancelable(false).customView(R.layout.dialog_pay_success, false);
    payDialog = builder.build();
    payDialog.show();
  }

  void dismissPayDialog() {
    if (payDialog != null && payDialog.isShowing()) {
      payDialog.dismiss();
    }
  }

  @OnClick({
      R.id.mine_balance_recharge_btn, R.id.mine_balance_recharge_prompt, R.id.pay_method_alipay,
      R.id.pay_method_wechat

  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.mine_balance_recharge_btn:
        submitOrder();
        break;
      case R.id.mine_balance_recharge_prompt:
        // Taps on the prompt are ignored until loadNotice has stored a notice.
        if (notice == null) {
          return;
        }
        JumpRouter
            .jump(this, notice.getHref(), notice.getHrefType(), notice.getObjId());
        break;
      case R.id.pay_method_alipay:
        // Each payment branch sets its own icon to selected and the other to normal, so exactly
        // one method appears chosen.
        payMethodAlipayChoose.setImageResource(R.mipmap.mine_recharge_pay_selected);
        payMethodWechatChoose.setImageResource(R.mipmap.mine_recharge_pay_normal);
        payMethod = PayManager.PayMethod.alipay;
        break;
      case R.id.pay_method_wechat:
        payMethodWechatChoose.setImageResource(R.mipmap.mine_recharge_pay_selected);
        payMethodAlipayChoose.setImageResource(R.mipmap.mine_recharge_pay_normal);
        payMethod = PayManager.PayMethod.wechat;
        break;
    }
  }

  /**
   * First notice from the last loaded list; it is stored even when its content is empty and the
   * prompt is hidden, so a tap still finds it.
   */
  private NoticeBean notice;

  public void loadNotice() {
    NoticeListReq req = new NoticeListReq();
    // Requests notices of type 9; failures are only logged and leave the prompt as the layout
    // defines it.
    req.setType(9);

    addSubscription(Api.ins().getHomePageAPI().getNoticeList(req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<NoticeListResp>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            LogUtil.e(e);
          }

          @Override public void onNext(NoticeListResp data) {
            LogUtil.d("NoticeListResp" + data.toString());
            // Only the first notice is used; a null or empty list hides the prompt.
            if (data.getNoticeBeanList() != null && data.getNoticeBeanList().size() > 0) {
              final NoticeBean item = data.getNoticeBeanList().get(0);
              notice = item;
              if (!StringUtil.isEmpty(item.getContent())) {
                // Content is rendered as HTML, so markup in the notice shows as formatted text.
                mineBalanceRechargePrompt.setText(Html.fromHtml(item.getContent()));
                mineBalanceRechargePrompt.setVisibility(View.VISIBLE);
              } else {
                mineBalanceRechargePrompt.setVisibility(View.GONE);
              }
            } else {
              mineBalanceRechargePrompt.setVisibility(View.GONE);
            }
          }
        }));
  }

  public static void startMe(Context context) {
    Intent intent = new Intent(context, MineRechargeActivity.class);
    // Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  void payByWechat(String orderInfo, final RechargeOptionBean item) {
    // Hands the server's order info, the option and its real price to PayManager, then records a
    // tracking event.
    PayManager.wechatPayRecharge(orderInfo, item, item.getRealPrice());

    EventTracker.onEvent(this, "购买会员", "购买会员");
  }

  void payByAlipay(String orderInfo, final RechargeOptionBean item) {
    PayManager.aliPayRecharge(this, orderInfo, item, item.getRealPrice());
  }
}
