package com.nortalin.dqty.ui.home.experts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.manager.JumpRouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExpertVoicesTest extends AppTest {

    /** The voice reviews list experts' talks; a star likes one. */
    @Test
    public void voiceReviewsAndLike() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        JumpRouter.jump(caller, null, 1, null);
        ExpertsTalkBallActivity talks = next(caller, ExpertsTalkBallActivity.class);
        waitForText(talks, "拜仁慕尼黑");
        RecyclerView list = talks.findViewById(R.id.recycler_view);
        View star = list.getChildAt(0).findViewById(R.id.experts_star_rl);
        String before = ((android.widget.TextView) star.findViewById(R.id.experts_star_num)).getText().toString();
        star.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String after = ((android.widget.TextView) star.findViewById(R.id.experts_star_num)).getText().toString();
        if ("点赞成功".equals(ShadowToast.getTextOfLatestToast())) {
            assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(after));
        } else {
            assertEquals("取消点赞成功", ShadowToast.getTextOfLatestToast());
            assertEquals(Integer.parseInt(before) - 1, Integer.parseInt(after));
        }
    }

    /** All voices for a match; playing one asks a logged-out user to log in. */
    @Test
    public void matchVoicesAndListenGate() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        UserVoiceListActivity.start(caller, "3120453");
        UserVoiceListActivity voices = next(caller, UserVoiceListActivity.class);
        waitForText(voices, "绿茵看客");
        assertTrue(texts(voices).contains("拜仁慕尼黑"));
        RecyclerView list = voices.findViewById(R.id.recycler_view);
        list.getChildAt(1).findViewById(R.id.view_experts_talk).performClick();
        assertEquals("com.nortalin.dqty.ui.login.LoginActivity", started(voices));
    }
}
