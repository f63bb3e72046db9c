/*
 * Only sets the activity_martin_plan_details layout; no title, back button or view binding is set
 * up here.
 */
package com.nortalin.dqty.ui.home.martin;

import android.os.Bundle;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;

public class MartinPlanDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_martin_plan_details);

    }
}
