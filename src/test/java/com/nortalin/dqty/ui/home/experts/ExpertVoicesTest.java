/*
 * Covers the expert voice screens: the talks list opened through JumpRouter type 1, with its like
 * toggle and paging, and UserVoiceListActivity for one match, including its listener on the shared
 * AudioPlayer. Each test starts from a Host activity as the caller and reads the next started
 * screen through the inherited helpers.
 */
package com.nortalin.dqty.ui.home.experts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.manager.AudioPlayer;
import com.nortalin.dqty.manager.JumpRouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExpertVoicesTest extends AppTest {

    /** The voice reviews list experts' talks; a star likes one. */
    @Test
    public void voiceReviewsAndLike() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        // Jump type 1 with null arguments opens ExpertsTalkBallActivity.
        JumpRouter.jump(caller, null, 1, null);
        ExpertsTalkBallActivity talks = next(caller, ExpertsTalkBallActivity.class);
        waitForText(talks, "拜仁慕尼黑");
        RecyclerView list = talks.findViewById(R.id.recycler_view);
        // The star of the first visible row is used; its count is read before the click so that
        // the change can be checked.
        View star = list.getChildAt(0).findViewById(R.id.experts_star_rl);
        String before = ((android.widget.TextView) star.findViewById(R.id.experts_star_num)).getText().toString();
        star.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String after = ((android.widget.TextView) star.findViewById(R.id.experts_star_num)).getText().toString();
        // The star toggles and its starting state is not fixed, so the toast decides which way the
        // count must move: a count of 12 becomes 13 after 点赞成功, or 11 after 取消点赞成功.
        if ("点赞成功".equals(ShadowToast.getTextOfLatestToast())) {
            assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(after));
        } else {
            assertEquals("取消点赞成功", ShadowToast.getTextOfLatestToast());
            assertEquals(Integer.parseInt(before) - 1, Integer.parseInt(after));
        }
    }

    /**
     * Scrolling to the end of a full page asks for the next page, by its number; a page that
     * failed is asked for again.
     */
    @Test
    public void loadMoreAsksForTheNextPage() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        // A one-element array lets the lambda hand the opened activity out of the withData block.
        ExpertsTalkBallActivity[] talks = new ExpertsTalkBallActivity[1];
        // The experts/fullPage data fills a whole first page, which is what lets scrolling to the
        // end ask for more.
        withData("experts/fullPage", () -> {
            JumpRouter.jump(caller, null, 1, null);
            talks[0] = next(caller, ExpertsTalkBallActivity.class);
            waitForText(talks[0], "主队1");
        });
        RecyclerView list = talks[0].findViewById(R.id.recycler_view);
        List<String> bodies = new ArrayList<>();
        capturing(bodies, () -> {
            // the capture's reply holds no rows, so that page fails and is asked for again
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitUntil(() -> {
                // The list is read under its own lock because the capture adds bodies to it while
                // the wait is polling.
                synchronized (bodies) {
                    // Counting two bodies that ask for "from":2 shows that the failed page 2 was
                    // requested again instead of moving on to page 3.
                    return bodies.stream().filter(body -> body.contains("\"from\":2,")).count() >= 2;
                }
            });
        });
    }

    /**
     * All voices for a match; playing one asks a logged-out user to log in. Closing the screen
     * takes its listener off the shared player.
     */
    @Test
    public void matchVoicesAndListenGate() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        // The private listeners set of the AudioPlayer singleton is read through reflection, and
        // its size is taken before the screen opens.
        Set<?> playerListeners = ReflectionHelpers.getField(AudioPlayer.getInstance(), "listeners");
        int before = playerListeners.size();
        UserVoiceListActivity.start(caller, "3120453");
        // The started intent is built through a controller, so the test can drive the screen's
        // lifecycle down to destroy.
        ActivityController<UserVoiceListActivity> screen =
                Robolectric.buildActivity(UserVoiceListActivity.class, nextStarted(caller)).setup();
        UserVoiceListActivity voices = screen.get();
        waitForText(voices, "绿茵看客");
        assertTrue(texts(voices).contains("拜仁慕尼黑"));
        RecyclerView list = voices.findViewById(R.id.recycler_view);
        // Playing the voice in row 1 while logged out starts LoginActivity instead of playing it.
        list.getChildAt(1).findViewById(R.id.view_experts_talk).performClick();
        assertEquals("com.nortalin.dqty.ui.login.LoginActivity", started(voices));
        // The open screen has added exactly one listener, and destroying it has to remove that
        // listener again.
        assertEquals(before + 1, playerListeners.size());
        screen.pause().stop().destroy();
        assertEquals(before, playerListeners.size());
    }
}
