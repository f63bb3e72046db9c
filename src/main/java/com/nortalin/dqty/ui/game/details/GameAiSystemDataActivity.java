/*
 * Opens a screen that holds one GamePredictionFragment for the match id passed to start. start
 * puts the id into the Intent, and onCreate reads it back and hands it to the fragment under the
 * argument key MATCH_ID, which is not this activity's own extra key.
 */
package com.nortalin.dqty.ui.game.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;

/**
 * 球王系统: the AI system data of one match (compound, Asian, European, Kelly and score
 * predictions), shown by GamePredictionFragment.
 */
public class GameAiSystemDataActivity extends BaseActivity {

    private static final String KEY_MATCH_ID = "KEY_MATCH_ID";

    /**
     * matchId may be null, and it then reaches the fragment as a null MATCH_ID argument.
     */
    public static void start(FragmentActivity activity, String matchId) {
        Intent intent = new Intent(activity, GameAiSystemDataActivity.class);
        intent.putExtra(KEY_MATCH_ID, matchId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_system_data);
        setTitle("球王系统");
        initBackBtn();
        // This runs only on first creation. After a recreation the fragment manager restores the
        // fragment already in fragment_container, and adding another would stack a second copy on
        // it.
        if (savedInstanceState == null) {
            GamePredictionFragment fragment = new GamePredictionFragment();
            Bundle args = new Bundle();
            args.putString("MATCH_ID", getIntent().getStringExtra(KEY_MATCH_ID));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
