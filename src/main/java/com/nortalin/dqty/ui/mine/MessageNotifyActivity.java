/*
 * Hosts MessageNotifyFragment in a single container and adds a title-bar action that asks the
 * fragment to mark every message read. The fragment is first looked up by container id and is
 * created and added only when none is found, so after a restore the re-created instance is reused
 * instead of adding a second copy.
 */
package com.nortalin.dqty.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseActivity;

public class MessageNotifyActivity extends BaseActivity {

    @BindView(R.id.nav_right_btn)
    TextView navRightBtn;
    private MessageNotifyFragment messageFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_fragment);
        ButterKnife.bind(this);
        setTitle("消息通知");
        navRightBtn.setVisibility(View.VISIBLE);
        navRightBtn.setText("全部已读");
        initBackBtn();

        messageFragment = (MessageNotifyFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        if (messageFragment == null) {
            messageFragment = MessageNotifyFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, messageFragment )
                    .commit();
        }

    }

    @OnClick(R.id.nav_right_btn)
    public void onViewClicked() {
        // Depends on messageFragment having been set in onCreate; markRead in the fragment decides
        // whether any request is actually sent.
        messageFragment.markAllRead();

    }
}
