/*
 * Shows the activity_martin_plan layout under the title 马丁计划 with the back button set up; it does
 * nothing else here.
 */
package com.nortalin.dqty.ui.home.martin;

import android.os.Bundle;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;

public class MartinPlanActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_martin_plan);

        initBackBtn();
        setTitle("马丁计划");
    }
}
