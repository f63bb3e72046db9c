/*
 * Hosts FinishGameFragment and AttentionFragment through the shared host helper and taps the
 * follow checkbox on the second adapter row of each. On the finished page a guest can follow the
 * match directly, while the followed page sends the guest to LoginActivity.
 */
package com.nortalin.dqty.ui.game;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.ui.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The older finished and followed match pages, which no screen hosts (the 比分 tab's lists
 * are GameListFragments).
 */
public class LegacyMatchPagesTest extends AppTest {

    /**
     * The tests act on data item 1 and child 1, so this waits for more than one data item and for
     * that child's cb_follow box to exist.
     */
    private static RecyclerView rows(Host host) throws Exception {
        RecyclerView rows = host.findViewById(R.id.recycler_view);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 1
                && rows.getChildAt(1) != null && rows.getChildAt(1).findViewById(R.id.cb_follow) != null);
        return rows;
    }

    @Test
    public void finishedPageFollowsWithoutLogin() throws Exception {
        Host host = host(new FinishGameFragment());
        RecyclerView rows = rows(host);
        MatchListBean first = (MatchListBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(1);
        CheckBox follow = rows.getChildAt(1).findViewById(R.id.cb_follow);
        assertFalse(first.isFocusOn());
        click(follow);
        // The bean's flag flips once the follow request answers, and only then is the checkbox
        // label 已关注 checked.
        waitUntil(first::isFocusOn);
        assertEquals("已关注", follow.getText().toString());
    }

    @Test
    public void followedPageSendsTheGuestToLogin() throws Exception {
        Host host = host(new AttentionFragment());
        CheckBox follow = rows(host).getChildAt(1).findViewById(R.id.cb_follow);
        click(follow);
        assertEquals(LoginActivity.class.getName(), started(host));
    }
}
