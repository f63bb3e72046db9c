/*
 * Drives the topic screens through Robolectric and checks them by the texts they show. openTopic
 * starts the detail screen for TP01 from a bare host activity and waits until a comment author and
 * a topic title appear. find and row then locate views by their text, so rows can be reached
 * without knowing adapter positions. The tests check the past-topics list and opening one from it,
 * a comment's reply list, and that replying first sends a logged-out user to login. They also
 * check that voting, liking and commenting then update the screen. Every expected string and count
 * is a fixed value these assertions depend on.
 */
package com.nortalin.dqty.ui.topic;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Today's topic, past topics, a topic's comments and a comment's replies.
 */
public class TopicTest extends AppTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own freshly
     * set-up host activity to start screens from.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The detail screen is started from caller and then taken as the next activity started from
     * it. The wait covers content that is loaded after setup; returning before both texts show
     * would make the callers' lookups fail.
     */
    private TopicDetailActivity openTopic() throws Exception {
        TopicDetailActivity.start(caller, "TP01", true);
        TopicDetailActivity detail = next(caller, TopicDetailActivity.class);
        waitUntil(() -> find(detail, "球迷老张") != null
                && find(detail, "德国国家德比，拜仁能否主场双杀多特？") != null);
        return detail;
    }

    /**
     * Searches the whole decor view, so text anywhere on screen counts, including RecyclerView
     * rows that currently exist as views. The callers treat null as "not shown yet".
     */
    private static TextView find(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Climbs from the matching text up to the view whose parent is the RecyclerView, that is, the
     * row's item view. findViewById and performClick then act on the whole row. The text must be
     * on screen, or the assertion fails first.
     */
    private static View row(Activity activity, String text) {
        View v = find(activity, text);
        assertNotNull("not shown: " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void pastTopicsListTheirStateAndOpenOne() throws Exception {
        TopicDetailActivity today = openTopic();
        assertEquals("拜仁主场6连胜，多特客场防守问题突出。你认为本场拜仁能赢球吗？",
                ((TextView) today.findViewById(R.id.topic_detail_summary)).getText().toString());
        // The right navigation button of today's topic opens the past-topics list. A topic opened
        // from that list is expected to hide the same button.
        today.findViewById(R.id.nav_right_btn).performClick();
        TopicListActivity past = next(today, TopicListActivity.class);
        waitUntil(() -> find(past, "米兰德比谁更占优？") != null);
        View running = row(past, "米兰德比谁更占优？");
        assertEquals("865人正在热议", ((TextView) running.findViewById(R.id.item_topic_join_num)).getText().toString());
        assertEquals("·进行中", ((TextView) running.findViewById(R.id.item_topic_status)).getText().toString());
        ((RecyclerView) past.findViewById(R.id.recycler_view)).scrollToPosition(2);
        waitUntil(() -> find(past, "利物浦主场大胜切尔西，你猜对了吗？") != null);
        assertEquals("·已结束", ((TextView) row(past, "利物浦主场大胜切尔西，你猜对了吗？").findViewById(R.id.item_topic_status)).getText().toString());
        row(past, "米兰德比谁更占优？").performClick();
        TopicDetailActivity opened = next(past, TopicDetailActivity.class);
        // The tapped row's topic id reaches the opened detail screen as the KEY_TOPIC_ID extra.
        assertEquals("TP02", opened.getIntent().getStringExtra("KEY_TOPIC_ID"));
        assertEquals(View.GONE, opened.findViewById(R.id.nav_right_btn).getVisibility());
    }

    @Test
    public void aCommentOpensItsReplies() throws Exception {
        TopicDetailActivity detail = openTopic();
        View comment = row(detail, "球迷老张");
        assertEquals("2条回复", ((TextView) comment.findViewById(R.id.tv_comment_reply)).getText().toString());
        comment.performClick();
        ReplyListActivity replies = next(detail, ReplyListActivity.class);
        waitUntil(() -> find(replies, "别忘了上赛季多特客场赢过一次。") != null);
        assertEquals("球迷老张", ((TextView) replies.findViewById(R.id.reply2_nick_name)).getText().toString());
    }

    @Test
    public void votingLikingAndCommentingNeedLoginAndText() throws Exception {
        TopicDetailActivity detail = openTopic();
        // While logged out, the reply button opens the login screen instead of the input. login()
        // then logs in, and the same detail activity is used for the rest of the test.
        detail.findViewById(R.id.reply_btn).performClick();
        next(detail, LoginActivity.class);
        login();

        detail.findViewById(R.id.topic_detail_a).performClick();
        // A vote for option A is shown as a tick with the new count. A later vote for B is refused
        // with a toast, so only one vote counts.
        waitUntil(() -> find(detail, "✓ 拜仁赢球 903") != null);
        detail.findViewById(R.id.topic_detail_b).performClick();
        assertEquals("您已经投过票了", ShadowToast.getTextOfLatestToast());

        row(detail, "球迷老张").findViewById(R.id.tv_comment_star).performClick();
        // The row is looked up again on each check rather than reused. The like's new count is
        // read from whatever view currently shows that comment.
        waitUntil(() -> " 37".contentEquals(((TextView) row(detail, "球迷老张").findViewById(R.id.tv_comment_star)).getText()));

        detail.findViewById(R.id.reply_btn).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.reply_content_bg).getVisibility());
        detail.findViewById(R.id.reply_yes).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.reply_edit)).setText("拜仁主场必胜！");
        // Seven characters give 7/200, so the counter counts characters out of a 200 limit.
        assertEquals("7/200", ((TextView) detail.findViewById(R.id.reply_text_length)).getText().toString());
        detail.findViewById(R.id.reply_yes).performClick();
        waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, detail.findViewById(R.id.reply_content_bg).getVisibility());
        waitUntil(() -> find(detail, "拜仁主场必胜！") != null);
    }
}
