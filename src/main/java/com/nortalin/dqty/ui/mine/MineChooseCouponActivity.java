/*
 * Opens a coupon-choosing screen. start packs the coupon list response and the coupon currently in
 * use into the intent, and onCreate reads them back with getSerializableExtra and passes them to a
 * MineCouponFragment placed in the shared fragment container. Because the extras are read back as
 * Serializable, both types travel as Serializable values.
 */
package com.nortalin.dqty.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.user.MineCouponListBean;
import com.nortalin.dqty.api.bean.resp.user.MineCouponListResp;
import com.nortalin.dqty.ui.base.BaseActivity;

public class MineChooseCouponActivity extends BaseActivity {
    public static void start(Context context, MineCouponListResp couponListResp, MineCouponListBean usingCouponBean) {
        Intent intent = new Intent(context, MineChooseCouponActivity.class);
        intent.putExtra("KEY_COUPON_RESP", couponListResp);
        intent.putExtra("KEY_USING_COUPON_BEAN", usingCouponBean);
        // Android refuses to start an activity from a non-Activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_fragment);
        ButterKnife.bind(this);
        setTitle("选择优惠券");
        initBackBtn();
        MineCouponListResp couponListResp = (MineCouponListResp) getIntent().getSerializableExtra("KEY_COUPON_RESP");
        MineCouponListBean usingCouponBean = (MineCouponListBean) getIntent().getSerializableExtra("KEY_USING_COUPON_BEAN");
        // The fragment is added only on first creation. After a restore, the fragment manager
        // re-creates the existing one, and adding another would stack a second copy; the extras
        // are still read in that case but go unused.
        if (savedInstanceState == null) {
            MineCouponFragment couponFragment = MineCouponFragment.newInstanceWithCoupon(2, couponListResp, usingCouponBean);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, couponFragment)
                    .commit();
        }

    }
}
