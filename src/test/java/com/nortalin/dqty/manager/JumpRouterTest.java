/*
 * Checks JumpRouter.jump's mapping from jumpType to the started screen, using a bare Activity
 * whose shadow queues every started Intent. setUp logs out before each test, so gated types open
 * LoginActivity until login() is called. Each jump is followed by reading the next started intent,
 * so a leftover intent would be caught by a later read. Types missing their url or id, and types
 * 14, 15 and 99, are expected to start nothing.
 */
package com.nortalin.dqty.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.ui.game.detail_v3.GameDetailMyMatchRecordActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.home.experts.ExpertsTalkBallActivity;
import com.nortalin.dqty.ui.home.experts.UserVoiceListActivity;
import com.nortalin.dqty.ui.home.martin.MessagePushActivity;
import com.nortalin.dqty.ui.home.menu.BigSmallBallActivity;
import com.nortalin.dqty.ui.home.menu.ColdTeamActivity;
import com.nortalin.dqty.ui.home.menu.HistorySameActivity;
import com.nortalin.dqty.ui.home.menu.ProfitAndLossActivity;
import com.nortalin.dqty.ui.home.menu.TeamStatusListActivity;
import com.nortalin.dqty.ui.home.menu.YpLimitActivity;
import com.nortalin.dqty.ui.homefunc.ModelMatchListActivity;
import com.nortalin.dqty.ui.login.LoginActivity;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.ui.mine.MineCouponActivity;
import com.nortalin.dqty.ui.mine.MineRechargeActivity;
import com.nortalin.dqty.ui.mine.member.MemberActivity;
import com.nortalin.dqty.ui.mine.robot.MineRobotActivity;
import com.nortalin.dqty.ui.scheme.ProfessorDetailActivity;
import com.nortalin.dqty.ui.scheme.SchemeDetailActivity;
import com.nortalin.dqty.ui.smoothList.MineSchemeDetailActivity;
import com.nortalin.dqty.ui.topic.ReplyListActivity;
import com.nortalin.dqty.ui.topic.TopicDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * JumpRouter's map (banners, marquees, notices, push and messages all go through it): each
 * jumpType opens its screen, with the login gate for the listed types.
 */
public class JumpRouterTest extends AppTest {

    /**
     * The activity the router starts screens from; its shadow records what was started.
     */
    private Activity host;

    @Before
    public void setUp() {
        // Clearing both the login response and the login type leaves UserManage reporting logged
        // out.
        UserManage.getInstance().setLoginResp(null);
        TokenCache.getIns().setLoginType(null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent jump(String url, int type, String objId) {
        JumpRouter.jump(host, url, type, objId);
        // Returns null when the router started nothing, which the negative cases rely on.
        return shadowOf(host).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen, String url, int type, String objId) {
        Intent intent = jump(url, type, objId);
        assertNotNull("type " + type + " opened nothing", intent);
        // Only the component's class name is compared; extras and flags are not checked here.
        assertEquals("type " + type, screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void openScreensNeedNoLogin() throws Exception {
        assertOpens(WebViewActivity.class, "http://h5/a.html", 0, null);
        assertOpens(ExpertsTalkBallActivity.class, null, 1, null);
        assertOpens(WebViewActivity.class, "http://h5/a.html", 4, null);
        assertOpens(TeamStatusListActivity.class, null, 5, null);
        assertOpens(ColdTeamActivity.class, null, 6, null);
        assertOpens(HistorySameActivity.class, null, 7, null);
        // Types 11, 31 and 32 all lead to MatchDetailActivity, with the match id passed as objId.
        assertOpens(MatchDetailActivity.class, null, 11, "M1001");
        assertOpens(ProfessorDetailActivity.class, null, 12, "P01");
        assertOpens(BigSmallBallActivity.class, null, 16, null);
        assertOpens(YpLimitActivity.class, null, 17, null);
        assertOpens(ProfitAndLossActivity.class, null, 18, null);
        assertOpens(MatchDetailActivity.class, null, 31, "M1001");
        assertOpens(MatchDetailActivity.class, null, 32, "M1001");
        assertOpens(WebViewActivity.class, "http://h5/a.html", 33, null);
        // Type 34 opens MainActivity itself, with PAGE_OFFSET 4 choosing the tab.
        Intent main = jump(null, 34, null);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(4, main.getIntExtra("PAGE_OFFSET", -1));
        assertOpens(TopicDetailActivity.class, null, 36, "T1");
        assertOpens(GameDetailMyMatchRecordActivity.class, null, 37, null);
        assertOpens(UserVoiceListActivity.class, null, 38, "M1001");
        // Type 39 takes a comma-joined objId of three parts. With only two parts, as below,
        // nothing opens.
        assertOpens(ReplyListActivity.class, null, 39, "T1,C2,3");
        assertOpens(MineRobotActivity.class, null, 41, null);
        assertOpens(ModelMatchListActivity.class, null, 44, null);

        // the news page is the configured info.url with the news id
        AppConfigHelper.fetchSystemConfig();
        // The config fetch runs asynchronously, so the jump waits until a non-empty info url is
        // known.
        waitUntil(() -> !TextUtils.isEmpty(AppConfigHelper.getInfoUrl()));
        Intent news = jump(null, 35, "N12");
        assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
        // The page is the info url + "?newId=" + objId, so N12 gives "<infoUrl>?newId=N12". Only
        // the extras' text is searched, not a particular key.
        assertTrue(news.getExtras().toString().contains(AppConfigHelper.getInfoUrl() + "?newId=N12"));

        // without the url / id a type needs, or for 14, 15 and unknown types, nothing opens
        assertNull(jump("", 0, null));
        assertNull(jump(null, 11, ""));
        assertNull(jump(null, 39, "T1,C2"));
        assertNull(jump(null, 14, "x"));
        assertNull(jump(null, 15, "x"));
        assertNull(jump(null, 99, "x"));
    }

    @Test
    public void listedTypesAskForLoginFirst() throws Exception {
        // Types behind the login gate. Each gets both a url and an id, so only the login state
        // decides what opens.
        int[] gated = {2, 3, 8, 9, 10, 13, 40, 42, 43};
        for (int type : gated) {
            assertOpens(LoginActivity.class, "http://h5/a.html", type, "S1");
            // A gated jump must start the login screen alone, not also the target behind it.
            assertNull("type " + type + " opened more than the login", shadowOf(host).getNextStartedActivity());
        }
        // After login() the same types open their targets, passing a url or id only where the
        // target needs one.
        login();
        assertOpens(MemberActivity.class, null, 2, null);
        assertOpens(MemberActivity.class, null, 3, null);
        assertOpens(MessagePushActivity.class, null, 8, null);
        assertOpens(WebViewActivity.class, "http://h5/a.html", 9, null);
        assertOpens(SchemeDetailActivity.class, null, 10, "S1");
        assertOpens(ProfessorDetailActivity.class, null, 13, "P01");
        assertOpens(MineSchemeDetailActivity.class, null, 40, "S1");
        assertOpens(MineRechargeActivity.class, null, 42, null);
        assertOpens(MineCouponActivity.class, null, 43, null);
    }
}
