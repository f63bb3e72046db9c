package com.nortalin.dqty.ui.common;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.login.LoginActivity;
import com.nortalin.dqty.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push notification's click: dqty://push?message=PushBean opens the pushed link through
 * JumpRouter, over the main tabs.
 */
public class PushJumpActivityTest extends AppTest {

    @Before
    public void setUp() {
        // Clearing the login response and the login type makes every test start as a guest; a null
        // MainActivity.instance stands for an app with no main screen running.
        UserManage.getInstance().setLoginResp(null);
        TokenCache.getIns().setLoginType(null);
        MainActivity.instance = null;
    }

    /**
     * appendQueryParameter encodes the JSON, so its braces, quotes and colons survive inside the
     * URI.
     */
    private static Intent pushClick(String message) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("dqty://push").buildUpon()
                .appendQueryParameter("message", message).build());
        // resolveActivity returns null when no manifest entry matches the scheme and host, and
        // that would fail here with a NullPointerException rather than an assertion message.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(PushJumpActivity.class.getName(), handler.activityInfo.name);
        // setClassName makes the intent explicit, so buildActivity launches exactly the resolved
        // class.
        return intent.setClassName(RuntimeEnvironment.getApplication(), handler.activityInfo.name);
    }

    @Test
    public void pushOpensItsLinkOverTheMainTabs() {
        // hrefType 11 with objId M1001 leads to a match detail for that id.
        PushJumpActivity push = Robolectric.buildActivity(PushJumpActivity.class,
                pushClick("{\"messageId\":\"m1\",\"objId\":\"M1001\",\"href\":\"\",\"hrefType\":11}")).setup().get();
        // the most recent first: the link over the main tabs
        Intent detail = shadowOf(push).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getExtras().toString().contains("M1001"));
        Intent main = shadowOf(push).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // PAGE_OFFSET 2 is the tab the main screen opens on; the -1 default would show that the
        // extra was missing.
        assertEquals(2, main.getIntExtra("PAGE_OFFSET", -1));
        assertTrue(push.isFinishing());
    }

    @Test
    public void runningAppOpensOnlyTheLinkAndGatedLinksAskForLogin() {
        // The instance is created but not set up; a non-null value is all that marks the app as
        // running, so no MainActivity start is expected.
        MainActivity.instance = Robolectric.buildActivity(MainActivity.class).get();
        PushJumpActivity push = Robolectric.buildActivity(PushJumpActivity.class,
                pushClick("{\"messageId\":\"m2\",\"objId\":\"\",\"href\":\"\",\"hrefType\":8}")).setup().get();
        // hrefType 8 is gated, and setUp left the user as a guest, so LoginActivity is the only
        // start; the null that follows confirms that the main tabs were not reopened.
        assertEquals(LoginActivity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(push).getNextStartedActivity());
        assertTrue(push.isFinishing());
        // setUp also clears this field, so later tests see no running app even if an assertion
        // above fails first.
        MainActivity.instance = null;
    }
}
