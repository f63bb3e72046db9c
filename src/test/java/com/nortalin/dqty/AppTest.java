package com.nortalin.dqty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.login.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the stand-in backend (stubs/server) with its shipped data,
 * started once per test JVM unless -Ddqty.api.base already points at a running one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = CappedAnimation.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        if (System.getProperty("dqty.api.base") == null) {
            int port = StubServer.start(0, Paths.get("stubs/server/data")).getAddress().getPort();
            String base = "http://127.0.0.1:" + port + "/";
            System.setProperty("dqty.api.base", base);
            System.setProperty("dqty.wechat.base", base + "wechat/");
            System.setProperty("dqty.bot.base", base + "bot/");
        }
    }

    /**
     * The test JVM keeps one sandbox for all tests, so after each test the singletons that hold
     * its Application, preferences, database or open and registered screens are dropped, and the
     * click guards (ButterKnife's debounce, re-enabled by a post the looper reset discards, and
     * AppUtil's, timed by the clock that restarts with each test) are reopened.
     */
    @After
    public void dropAppState() throws Exception {
        String[] singletons = {
                "com.nortalin.dqty.api.token.TokenCache#ins",
                "com.nortalin.dqty.manager.UserManage#instance",
                "com.nortalin.dqty.util.SpUtil#instance",
                "com.nortalin.dqty.dao.DaoManager#instance",
                "com.nortalin.dqty.wxapi.WeChatFactory#ins",
                "com.nortalin.dqty.ui.main.MainActivity#instance",
                "com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity#instance",
                "com.nortalin.dqty.ui.game.details.GameDetailsActivity#instance",
                "org.greenrobot.eventbus.EventBus#defaultInstance",
        };
        for (String singleton : singletons) {
            String[] parts = singleton.split("#");
            setStatic(Class.forName(parts[0]), parts[1], null);
        }
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        setStatic(Class.forName("com.nortalin.dqty.util.AppUtil"), "lastClickTime", 0L);
        setStatic(Class.forName("com.nortalin.dqty.util.AppUtil"), "lastConnected", null);
        Field open = Class.forName("com.nortalin.dqty.util.AppExitUtils").getDeclaredField("activities");
        open.setAccessible(true);
        ((java.util.List<?>) open.get(null)).clear();
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Logs in as a user does: phone number, "send code" (the countdown starts and the code request
     * goes out), the SMS code, then the login button; answered by the stand-in.
     */
    public static void login() throws Exception {
        if (UserManage.isLoggedIn()) {
            return;
        }
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("13800138000");
        final TextView sendCode = activity.findViewById(R.id.tv_send_code);
        sendCode.performClick();
        waitUntil(() -> sendCode.getText().toString().endsWith("秒后重新发送"));
        ((EditText) activity.findViewById(R.id.et_code_number)).setText("123456");
        click(activity.findViewById(R.id.tv_login_phone));
        waitUntil(UserManage::isLoggedIn);
    }

    /**
     * A user's tap: performClick, then the main looper runs what it posted. ButterKnife's
     * listeners take one click until the looper has run, so taps in a row go through this.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** The next screen {@code from} started (permission requests passed over), or null. */
    public static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Follows the Activity that {@code from} started, as the system would (permission requests passed over). */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
