/*
 * Shows privilege-related dialogs from one shared instance: a confirm dialog before spending a
 * usage, an out-of-quota dialog offering membership or customer service, a variant that can also
 * offer sharing, a daily-limit dialog and a scheme prompt. The consume, upgrade and share dialogs
 * are built from the same layout through a view holder. Each is kept in its own field until its
 * dismiss listener clears it, so the button handlers can cancel the dialog that is showing.
 * queryQualifyAndShow first asks the server whether sharing is available, then opens the share
 * variant with or without that option. A remaining count above 4 leads to the limit dialog or the
 * customer-service action instead of the membership screen.
 */
package com.nortalin.dqty.ui.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.ShareBean;
import com.nortalin.dqty.api.bean.req.ActBasicInfoReq;
import com.nortalin.dqty.api.bean.resp.QueryQualifyNumResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.mine.member.MemberActivity;
import com.nortalin.dqty.ui.share.ShareActivity;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.JsonUtils;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrivilageDialogView {
    /**
     * volatile makes the double-checked creation in getInstance hand a fully built object to other
     * threads.
     */
    private volatile static PrivilageDialogView instance;
    /**
     * Each dialog field is set by its show method and reset to null by its dismiss listener, but
     * only while the dismissed dialog is still the stored one.
     */
    private MaterialDialog consumeDialog;
    private MaterialDialog upgradeDialog;
    private MaterialDialog shareDialog;

    public static PrivilageDialogView getInstance() {
        if (instance == null) {
            synchronized (PrivilageDialogView.class) {
                if (instance == null) {
                    instance = new PrivilageDialogView();
                }
            }
        }
        return instance;
    }

    public void showLimitReachedDialog(final Activity activity) {
        // A new dialog is built on every call and not stored, so there is nothing to clear on
        // dismiss.
        CustomDialog limitReachedDialog = new CustomDialog(activity);
        limitReachedDialog.setContent("次数用尽",
                "尊敬的VIP用户！今日次数已用尽，明天再来吧！如非常需要可点击联系客服。",
                "我知道了", "联系客服");
        limitReachedDialog.setCanceledOnTouchOutside(true);
        limitReachedDialog.setOnButtonClickListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(CustomDialog customDialog, CustomDialog.DialogBtnAction dialogBtnAction) {
                // Only the right button copies the customer-service ID; either button dismisses
                // the dialog.
                if (dialogBtnAction == CustomDialog.DialogBtnAction.RIGHTBTN) {
                    copyServiceWechat(activity);
                }
                customDialog.dismiss();
            }
        });
        limitReachedDialog.show();
    }

    public void showConsumeDialog(final Activity activity, String privilageTitle, int consumeType, int surplusPrivilege, final ConsumeCallback consumeCallback) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_talk_ball_2, null);
        PrivilageDialogViewHolder viewHolder = new PrivilageDialogViewHolder(inflate);
        // Html.fromHtml renders the font tag, so the count appears in the accent color.
        viewHolder.tvTitle.setText(Html.fromHtml("确认消耗<font color='#FF5A6F'> 1 </font>次机会？"));
        // The period wording comes from getPeriodText: consumeType 1 reads as this month, and any
        // other value reads as today. For example, 3 remaining with type 1 tells the user 3
        // chances are left this month.
        viewHolder.tvDesc.setText(Html.fromHtml("亲爱的用户本次将消耗一次" + privilageTitle + "权益，您" + getPeriodText(consumeType) + "还剩<font color='#FF5A6F'> " + surplusPrivilege + " </font>次机会"));

        viewHolder.tvTalkBallNo.setText("不看了");
        viewHolder.tvTalkBallYes.setText("确认使用");
        viewHolder.tvTalkBallNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("click no");
                if (consumeDialog != null && consumeDialog.isShowing()) {
                    consumeDialog.cancel();
                }
            }
        });
        viewHolder.tvTalkBallYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("click yes");
                if (consumeDialog != null && consumeDialog.isShowing()) {
                    // The dialog is cancelled before the callback runs; a null callback only
                    // closes it.
                    consumeDialog.cancel();
                }
                if (consumeCallback != null) {
                    consumeCallback.onConfirm();
                }
            }
        });

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(inflate, false);
        builder.cancelable(true);
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check keeps the reference to a newer dialog when an older one is
                // dismissed after being replaced.
                if (consumeDialog == dialog) {
                    consumeDialog = null;
                }
            }
        });
        consumeDialog = builder.show();
    }

    public void showUpgradeDialog(final Activity activity, final String privilageTitle, int consumeType, final int surplusPrivilege) {
        // More than 4 remaining shows the daily-limit dialog instead and returns.
        if (surplusPrivilege > 4) {
            showLimitReachedDialog(activity);
            return;
        }
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_talk_ball_2, null);
        PrivilageDialogViewHolder viewHolder = new PrivilageDialogViewHolder(inflate);
        viewHolder.tvTitle.setText(privilageTitle + "权益不足");
        viewHolder.tvDesc.setTextColor(Color.parseColor("#FF585858"));
        viewHolder.tvTalkBallYes.setText("开通会员");
        if (surplusPrivilege > 4) {
            viewHolder.tvTalkBallYes.setText("联系客服");
        }

        // The description repeats the yes-button text, so it names the action that button will
        // take.
        viewHolder.tvDesc.setText("您" + getPeriodText(consumeType) + "的免费次数已经用完，" + viewHolder.tvTalkBallYes.getText() + "每天可增加查看" + privilageTitle + "次数");

        viewHolder.tvTalkBallNo.setText("取消");
        viewHolder.tvTalkBallNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("click no");
                if (upgradeDialog != null && upgradeDialog.isShowing()) {
                    upgradeDialog.cancel();
                }
            }
        });
        viewHolder.tvTalkBallYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("click yes");
                if (surplusPrivilege > 4) {
                    copyServiceWechat(activity);
                } else {
                    // Logs the purchase intent together with the privilege title before opening
                    // the membership screen.
                    EventTracker.onEvent(activity, "prefessor_buy_vip", privilageTitle + "开通会员");
                    MemberActivity.startMe(activity);

                }
                if (upgradeDialog != null && upgradeDialog.isShowing()) {
                    upgradeDialog.cancel();
                }
            }
        });

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(inflate, false);
        builder.cancelable(true);
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (upgradeDialog == dialog) {
                    upgradeDialog = null;
                }
            }
        });
        upgradeDialog = builder.show();
    }

    public void showShareDialog(final Activity activity, final String privilageTitle, int consumeType, final int surplusPrivilege, final String actId, final QueryQualifyNumResp qualifyNumResp) {
        // The over-4 case falls back to the limit dialog only when no share response was given.
        // With a response, this dialog is still shown and its yes button offers customer service.
        if (surplusPrivilege > 4 && qualifyNumResp == null) {
            showLimitReachedDialog(activity);
            return;
        }
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_talk_ball_2, null);
        PrivilageDialogViewHolder viewHolder = new PrivilageDialogViewHolder(inflate);
        viewHolder.tvTitle.setText(privilageTitle + "权益不足");
        viewHolder.tvDesc.setTextColor(Color.parseColor("#FF585858"));
        viewHolder.tvTalkBallYes.setText("开通会员");
        if (surplusPrivilege > 4) {
            viewHolder.tvTalkBallYes.setText("联系客服");
        }

        viewHolder.tvDesc.setText("您" + getPeriodText(consumeType) + "的免费次数已经用完，" + viewHolder.tvTalkBallYes.getText() + "每天可增加查看" + privilageTitle + "次数");

        // A share response turns the no button into the share action and shows the extra share
        // hint text.
        if (qualifyNumResp == null) {
            viewHolder.tvTalkBallNo.setText("取消");
        } else {
            viewHolder.tvShareText.setVisibility(View.VISIBLE);
            viewHolder.tvTalkBallNo.setText("分享免费看");
        }
        viewHolder.tvTalkBallNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("click no");
                if (qualifyNumResp != null) {
                    EventTracker.onEvent(activity, "match_share", "分享免费看");
                    // getShareContent holds a ShareBean as JSON. Its URL gets an appType=3
                    // parameter, joined with & when a query string already exists, so a URL ending
                    // in ?id=5 becomes ?id=5&appType=3.
                    ShareBean shareBean = JsonUtils.fromJson(qualifyNumResp.getShareContent(), ShareBean.class);
                    String bigTitle = shareBean.getBigTitle();
                    String smallTitle = shareBean.getSmallTitle();
                    String shareUrl = shareBean.getShareUrl();
                    if (shareUrl.contains("?")) {
                        shareUrl = shareUrl + "&appType=3";
                    } else {
                        shareUrl = shareUrl + "?appType=3";
                    }
                    String imgUrl = shareBean.getImgUrl();

                    ShareActivity.start(activity, bigTitle, smallTitle, shareUrl, imgUrl, actId, null, ShareActivity.FromActivity.GamePredictionNewFragment);
                }
                // The dialog closes whether or not sharing was started.
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.cancel();
                }
            }
        });
        viewHolder.tvTalkBallYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("click yes");
                if (surplusPrivilege > 4) {
                    copyServiceWechat(activity);
                } else {
                    EventTracker.onEvent(activity, "prefessor_buy_vip", privilageTitle + "开通会员");
                    MemberActivity.startMe(activity);
                }
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.cancel();
                }
            }
        });

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(inflate, false);
        builder.cancelable(true);
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (shareDialog == dialog) {
                    shareDialog = null;
                }
            }
        });
        shareDialog = builder.show();
    }


    public void queryQualifyAndShow(final Activity activity, final String privilageTitle, final int consumeType, final int surplusPrivilege, final String actId) {
        // The progress dialog is shown only for BaseActivity hosts, and it is dismissed on both
        // success and error.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressDialog();
        }
        ActBasicInfoReq actBasicInfoReq = new ActBasicInfoReq();
        actBasicInfoReq.setActId(actId);
        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where dialogs can be shown.
        Api.ins().getActAPI().queryQualifyNum(actBasicInfoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QueryQualifyNumResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.e(throwable);
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).dismissDialog();
                        }
                        // Only a ServerError produces a toast with its message; other errors are
                        // only logged.
                        if (throwable instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) throwable).getMsg());
                        }
                    }

                    @Override
                    public void onNext(QueryQualifyNumResp queryQualifyNumResp) {
                        LogUtil.d("queryQualifyNumResp:" + queryQualifyNumResp);
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).dismissDialog();
                        }
                        // No dialog is shown for an activity that is already finishing.
                        if (activity.isFinishing()) {
                            return;
                        }
                        // A response without an opportunity is passed as null, so showShareDialog
                        // treats it as having no share option.
                        if (queryQualifyNumResp.isHasOpportunity()) {
                            showShareDialog(activity, privilageTitle, consumeType, surplusPrivilege, actId, queryQualifyNumResp);
                        } else {
                            showShareDialog(activity, privilageTitle, consumeType, surplusPrivilege, actId, null);
                        }

                    }
                });


    }

    public void copyServiceWechat(Activity activity) {
        String customerNum = AppConfigHelper.getCustomerNum();
        // An empty configured number starts a config fetch, and the fixed fallback ID is used for
        // this call.
        if (TextUtils.isEmpty(customerNum)) {
            AppConfigHelper.fetchSystemConfig();
            customerNum = "demo_service_01";
        }
        ClipboardManager systemService = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, the ID is put into the toast text so it can be copied by
        // hand.
        if (systemService == null) {
            ToastUtil.getInstance().show("请添加客服微信联系，微信号:" + customerNum, true);
        } else {
            systemService.setPrimaryClip(ClipData.newPlainText("wechat", customerNum));
            ToastUtil.getInstance().show("已复制客服微信号到您剪贴板，请添加客服微信联系", true);
        }
    }

    private String getPeriodText(int consumeType) {
        // 1 selects the monthly wording; any other value gives the daily one.
        if (consumeType == 1) {
            return "本月";
        }
        return "今日";
    }


    public static void showSchemePrompt(final Activity activity, boolean isLimitToast) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_scheme_prompt, null);
        TextView dialogSchemeTitle = (TextView) inflate.findViewById(R.id.dialog_scheme_title);
        TextView dialogSchemeContent = (TextView) inflate.findViewById(R.id.dialog_scheme_content);
        TextView dialogSchemeOpenVip = (TextView) inflate.findViewById(R.id.dialog_scheme_open_vip);
        dialogSchemeTitle.setText(isLimitToast ? "权益不足" : "温馨提示");
        // isLimitToast picks both the title and the body from app config: the limit text when
        // true, otherwise the general prompt.
        dialogSchemeContent.setText(isLimitToast ? AppConfigHelper.getSchemeLimitText() : AppConfigHelper.getSchemeSvipText());

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(inflate, false);
        builder.cancelable(true);
        final MaterialDialog materialDialog = builder.show();
        // A transparent window background leaves only the custom layout's own drawing visible.
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        dialogSchemeOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before opening the membership screen; this dialog is not stored and
                // has no dismiss listener.
                materialDialog.dismiss();
                MemberActivity.startMe(activity);
            }
        });
    }

    /**
     * The fields are package-visible so the binding class can assign them directly.
     */
    public static class PrivilageDialogViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_talk_ball_no)
        TextView tvTalkBallNo;
        @BindView(R.id.tv_talk_ball_yes)
        TextView tvTalkBallYes;
        @BindView(R.id.tv_share_text)
        TextView tvShareText;

        PrivilageDialogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called on confirm, after the consume dialog has been cancelled.
     */
    public interface ConsumeCallback {
        void onConfirm();
    }
}
