/*
 * Shows the referral screen. onCreate binds the views, sets up the back button, title and status
 * bar, then asks the user API for the current user's reward rule and writes the returned total
 * reward into the income text. The request runs on the IO scheduler and delivers on the main
 * thread; its Subscription is stored so onDestroy can cancel it. Clicks on four views reach one
 * handler that switches on the view id, and the toolbar subtitle opens MyInviteActivity.
 */
package com.nortalin.dqty.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.req.user.GetRewardRuleReq;
import com.nortalin.dqty.api.bean.resp.user.GetRewardRuleResp;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;

import rx.Subscriber;
import rx.Subscription;

import java.math.BigDecimal;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推荐有礼主界面
 */
public class InviteGiftActivity extends BaseActivity {

    @BindView(R.id.tv_income_money)
    TextView tvIncomeMoney;
    /**
     * Holds the reward-rule request started in onCreate, so onDestroy can cancel it; it stays null
     * until loadRewardRule runs.
     */
    private Subscription subscription;

    private void loadRewardRule() {
        GetRewardRuleReq req = new GetRewardRuleReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        // The network call runs on Schedulers.io, and results are observed on the main thread
        // because onNext and onError both touch the UI.
        subscription = Api.ins().getUserAPI().getRewardRule(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetRewardRuleResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("InviteGiftActivity", "getRewardRule failed", e);
                        // A failure only logs and shows a toast, and the income text keeps
                        // whatever the layout put there.
                        Toast.makeText(InviteGiftActivity.this, "获取奖励信息失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetRewardRuleResp getRewardRuleResp) {
                        BigDecimal totalRewardMoney = getRewardRuleResp.getTotalRewardMoney();
                        // BigDecimal.toString keeps the value's scale, so an amount of 12.50 shows
                        // as 12.50 and 12.5 as 12.5.
                        tvIncomeMoney.setText(totalRewardMoney.toString());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_gift);

        // The binding must come after setContentView, since it looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
        initBackBtn();
        setTitle("推荐有礼");
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        loadRewardRule();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a late onNext or onError from touching tvIncomeMoney after the
        // activity is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * One handler serves four views, and the switch on view id picks the action; only the toolbar
     * subtitle starts another screen.
     */
    @OnClick({R.id.tv_face2face_recommend, R.id.tv_share_recommend, R.id.tv_toolbar_sub_title, R.id.tv_activity_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_face2face_recommend: //当面推荐

                break;
            case R.id.tv_share_recommend: //分享推荐

                break;
            case R.id.tv_activity_recommend: // 参与活动

                break;
            case R.id.tv_toolbar_sub_title: //跳转到我的推荐
                Intent intent = new Intent(this, MyInviteActivity.class);
                startActivity(intent);
                break;
        }
    }
}
