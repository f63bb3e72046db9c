/*
 * Screen that only sets its layout, with no back button or title set here.
 */
package com.nortalin.dqty.ui.smoothList;

import android.os.Bundle;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;

public class MartinPlanExpertsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_martin_plan_experts);
    }
}
