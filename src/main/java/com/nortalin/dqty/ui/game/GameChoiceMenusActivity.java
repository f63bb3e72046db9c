/*
 * Hosts GameChoiceMenusFragment in a shared layout whose top_text view it hides.
 */
package com.nortalin.dqty.ui.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.scheme.GameChoiceMenusFragment;

/**
 * 我的选单: the user's choice list in its own screen.
 */
public class GameChoiceMenusActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_collect);
        findViewById(R.id.top_text).setVisibility(View.GONE);
        setTitle("我的选单");
        initBackBtn();
        // Added only on the first creation; after recreation the fragment manager restores the
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new GameChoiceMenusFragment())
                    .commit();
        }
    }
}
