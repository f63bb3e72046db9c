/*
 * Loads one scheme and chooses between two outcomes. loadDetail asks the server, and onNext either
 * hands a readable scheme to PlanDetailsActivity and finishes, or binds the unpaid view.
 * retryLater re-enters loadDetail after a delay and shares retryCount with it, so error retries
 * and unpaid-after-purchase retries draw on one budget, which only the status view's retry button
 * resets. A successful SchemeEvent for the same scheme closes the screen.
 */
package com.nortalin.dqty.ui.scheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.api.bean.req.scheme.ProfessSchemeDetailReq;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessSchemeDetailResp;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.eventbus.SchemeEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.pay.PayOrderActivity;
import com.nortalin.dqty.ui.smoothList.PlanDetailsActivity;
import com.nortalin.dqty.ui.statusView.StatusView;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Opens a scheme ("SCHEME_ID", "FROM_BUY_FINISH"). The reply of ExpertsAPI.professSchemeDetail
 * decides: a scheme the user may read (bought, free or their own) goes on to PlanDetailsActivity,
 * which shows its content; any other scheme shows only its expert, name, matches and price, with
 * the button to buy it through PayOrderActivity. Code 5993 (detail not ready) is asked again up to
 * 3 times, 3 s apart; right after a purchase every error, and a reply that still says unpaid, is
 * asked again the same way.
 */
public class SchemeDetailActivity extends BaseActivity {
    /**
     * Automatic attempts after the first request: with 3, a round makes at most 4 requests before
     * showing the retry view or the unpaid page.
     */
    private static final int MAX_RETRY = 3;
    /**
     * With 3 retries this adds at most about 9 s of waiting before giving up.
     */
    private static final long RETRY_DELAY_MS = 3000L;

    private String schemeId;
    private boolean fromBuyFinish;
    /**
     * Starts at 0 with the screen and counts only scheduled automatic retries, not the first
     * request.
     */
    private int retryCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_detail);
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        initBackBtn();
        setTitle("方案详情");

        schemeId = getIntent().getStringExtra("SCHEME_ID");
        fromBuyFinish = getIntent().getBooleanExtra("FROM_BUY_FINISH", false);
        initStatusView(findViewById(R.id.scheme_detail_content), new StatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                showLoading();
                // A manual retry starts a fresh round with the full budget of automatic retries.
                retryCount = 0;
                loadDetail();
            }
        });
        showLoading();
        loadDetail();
    }

    private void loadDetail() {
        ProfessSchemeDetailReq req = new ProfessSchemeDetailReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setSchemeId(schemeId);
        addSubscription(Api.ins().getExpertsAPI().professSchemeDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfessSchemeDetailResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ServerError error = (ServerError) e;
                            // Code 5993 is retried whether or not a purchase just happened. Right
                            // after a purchase, any server error is retried, as long as the budget
                            // lasts.
                            if (("5993".equals(error.getErrorCode()) || fromBuyFinish) && retryCount < MAX_RETRY) {
                                retryLater();
                            } else {
                                // The server error is passed on to the retry view, and nothing is
                                // retried until the user asks.
                                showRetry(error);
                            }
                        } else if (fromBuyFinish && retryCount < MAX_RETRY) {
                            retryLater();
                        } else {
                            showRetry();
                        }
                    }

                    @Override
                    public void onNext(ProfessSchemeDetailResp resp) {
                        SchemeBean scheme = resp.getSchemeBean();
                        // A reply without a scheme is treated as a failure and is not retried
                        // automatically.
                        if (scheme == null) {
                            showRetry();
                        } else if (canRead(scheme)) {
                            // canRead decides here, so a readable scheme never shows the unpaid
                            // view.
                            openContent();
                        } else if (fromBuyFinish && retryCount < MAX_RETRY) {
                            // the payment may not be recorded yet
                            retryLater();
                        } else {
                            // Reached when the scheme cannot be read and the budget is spent or no
                            // purchase just happened. A just-bought scheme the server still
                            // reports as unpaid ends up here after 3 retries.
                            showContent();
                            bindUnpaid(scheme);
                        }
                    }
                }));
    }

    private void retryLater() {
        // Counting before scheduling means the check in loadDetail sees this retry already used:
        // counts 1, 2, 3 are scheduled, and at 3 the next failure stops.
        retryCount++;
        // The timer fires off the main thread, so observeOn brings the next loadDetail, and its
        // retryCount use, back to the main thread.
        addSubscription(Observable.timer(RETRY_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        loadDetail();
                    }
                }));
    }

    /**
     * Bought, free (no price or 0) or written by the user.
     */
    private static boolean canRead(SchemeBean scheme) {
        // Checked cheapest first: a bought flag, then a free price, then whether the reader wrote
        // it.
        if (scheme.isBuyThis()) {
            return true;
        }
        Double price = scheme.getPrice();
        // A null price or one of 0 or less counts as free, e.g. 0.0 opens directly.
        if (price == null || price <= 0) {
            return true;
        }
        GetUserInfoResp user = UserManage.getInstance().getUserInfo2();
        // Without stored user info or with an empty user id, the scheme is not treated as the
        // user's own.
        return user != null && !StringUtil.isEmpty(user.getUserId()) && user.getUserId().equals(scheme.getProfessorId());
    }

    private void openContent() {
        Intent intent = new Intent(this, PlanDetailsActivity.class);
        intent.putExtra("SCHEME_ID", schemeId);
        // The purchase flag is passed on, so the content screen also knows the scheme was just
        // bought.
        intent.putExtra("FROM_BUY_FINISH", fromBuyFinish);
        startActivity(intent);
        // Finishing means back from the content screen returns to the caller, not to this loading
        // page.
        finish();
    }

    /**
     * The scheme without its picks or analysis.
     */
    private void bindUnpaid(final SchemeBean scheme) {
        ImageLoad.loadUserAvatar(this, scheme.getProfessorHeadPicUrl(), (ImageView) findViewById(R.id.scheme_detail_avatar), true);
        setText(R.id.scheme_detail_expert_name, scheme.getProfessorName());
        setText(R.id.scheme_detail_recently, scheme.getRecentlyResult());
        setText(R.id.scheme_detail_name, scheme.getName());
        setText(R.id.scheme_detail_time, DateUtil.format(scheme.getCreateTime(), "MM-dd HH:mm") + " 发布");
        findViewById(R.id.scheme_detail_expert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfessorDetailActivity.launch(SchemeDetailActivity.this, scheme.getProfessorId(), scheme.getProfessorName());
            }
        });

        LinearLayout matches = (LinearLayout) findViewById(R.id.scheme_detail_matches);
        // Clears earlier rows, since a manual retry can bind this view again and would otherwise
        // duplicate the match list.
        matches.removeAllViews();
        List<MatchBean> matchBeans = scheme.getMatchBeanList();
        // A null match list leaves the section empty.
        if (matchBeans != null) {
            for (final MatchBean match : matchBeans) {
                // Inflating against the container gives the row its layout params; passing false
                // leaves the attaching to the addView below.
                View row = LayoutInflater.from(this).inflate(R.layout.item_today_match, matches, false);
                ((TextView) row.findViewById(R.id.today_match_info)).setText(StringUtil.getWeekName(match.getWeek())
                        + (match.getSession() == null ? "" : match.getSession()) + " "
                        + (match.getLeagueName() == null ? "" : match.getLeagueName()) + "  " + DateUtil.formatTime(match.getMatchTime()));
                ((TextView) row.findViewById(R.id.today_match_teams)).setText(match.getHomeName() + "  VS  " + match.getGuestName());
                // Each row opens its own match by the id captured in this loop pass.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MatchDetailActivity.launch(SchemeDetailActivity.this, match.getMatchId());
                    }
                });
                matches.addView(row);
            }
        }

        TextView buy = (TextView) findViewById(R.id.scheme_detail_buy);
        // Only schemes that canRead rejected reach here, so the price is non-null and above 0.
        buy.setText("立即购买（" + StringUtil.formatNumber(scheme.getPrice()) + "元）");
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlogged users are sent to log in instead of to payment.
                if (UserManage.redirectToLoginIfNeeded(SchemeDetailActivity.this)) {
                    return;
                }
                PayOrderActivity.startSchemePayment(SchemeDetailActivity.this, scheme);
            }
        });
    }

    /**
     * Null text shows as empty rather than being handed to setText.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text == null ? "" : text);
    }

    /**
     * Once this scheme is paid the payment screen opens its detail again, so this one closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SchemeEvent event) {
        // Only a successful event for this screen's scheme closes it; with a null schemeId no
        // event matches.
        if (event.isSuccess() && schemeId != null && schemeId.equals(event.getSchemeId())) {
            finish();
        }
    }

    /**
     * Same as launch, typed for callers that hold an Activity.
     */
    public static void start(Activity activity, String schemeId, boolean fromBuyFinish) {
        launch(activity, schemeId, fromBuyFinish);
    }

    public static void launch(Context context, String schemeId, boolean fromBuyFinish) {
        Intent intent = new Intent(context, SchemeDetailActivity.class);
        intent.putExtra("SCHEME_ID", schemeId);
        intent.putExtra("FROM_BUY_FINISH", fromBuyFinish);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
