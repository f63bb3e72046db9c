/*
 * Shows a titled screen that reuses a shared layout, hides that layout's top text, and places one
 * content fragment in the layout's container, but only on a first launch.
 */
package com.nortalin.dqty.ui.home.experts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;

/**
 * 专家聊球
 */
public class ExpertsTalkBallActivity extends BaseActivity {

    @BindView(R.id.top_text)
    TextView topText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_collect);
        ButterKnife.bind(this);
        setTitle("语音点评");
        topText.setVisibility(View.GONE);
        initBackBtn();

        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another one here would stack two copies in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new ExpertsTalkBallFragment()).commit();
        }
    }
}
