package com.nortalin.dqty.ui.game.detail_v3;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.GameListFragment;

/**
 * 悬赏列表: the coming matches that take voice comments, each with its remaining quota.
 */
public class GameDetailVoiceCollectActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_collect);
        setTitle("悬赏列表");
        initBackBtn();
        ((TextView) findViewById(R.id.top_text)).setText("以下比赛开放语音点评，进入比赛详情即可录制");
        if (savedInstanceState == null) {
            // show type 0 asks for matches not finished; the voice flag switches the list to the
            // matches open for voice comments
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, GameListFragment.newInstance(0, true))
                    .commit();
        }
    }
}
