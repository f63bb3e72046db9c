/*
 * Screen that shows its layout with a back button and a fixed title; it has no other logic.
 */
package com.nortalin.dqty.ui.smoothList;

import android.os.Bundle;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;

public class JoinMartingaleProfitPlanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_martingale_profit_plan);
        initBackBtn();
        setTitle("加入马丁格尔盈利计划");
    }
}
