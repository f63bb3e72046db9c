package com.nortalin.dqty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.login.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;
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

    /** Requests and other background work of the app's Rx chains that are running now. */
    private static final AtomicInteger running = new AtomicInteger();

    @BeforeClass
    public static void startBackend() throws Exception {
        RxJavaHooks.setOnScheduleAction(action -> () -> {
            running.incrementAndGet();
            try {
                action.call();
            } finally {
                running.decrementAndGet();
            }
        });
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
        // A reply still on its way is handled in this test: posted after the looper reset, it
        // would run in the next test's set-up, before its application exists
        for (int i = 0; i < 100 && running.get() > 0; i++) {
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        // ClearUserEvent resets the user 150 ms later on a thread of its own: let it end here
        // rather than log out the next test's user
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith("com.nortalin.dqty.eventbus.")) {
                thread.join();
            }
        }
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

    /** Class name of the next Activity that from started, or null. */
    public static String started(Activity from) {
        Intent intent = nextStarted(from);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Plain host for a fragment whose host screen is not in the app. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }
    }

    public static Host host(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** The texts of the visible text views under view, joined by "|" (no-break spaces as spaces). */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText().toString().replace('\u00a0', ' ')).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The visible text view under view that shows text, or null. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the activity shows text; on timeout fails with what it does show. */
    public static void waitForText(Activity activity, String text) throws Exception {
        try {
            waitUntil(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in:\n" + texts(activity));
        }
    }

    public interface Steps {
        void run() throws Exception;
    }

    /** Runs steps while the backend has no data at all, so every request gets the error envelope. */
    public static void withoutData(Steps steps) throws Exception {
        serve(steps);
    }

    /** Runs steps against a backend serving only the test data folder src/test/resources/NAME. */
    public static void withData(String name, Steps steps) throws Exception {
        serve(steps, Paths.get("src/test/resources", name));
    }

    /** Runs steps against the shipped data with some answers replaced from src/test/resources/NAME. */
    public static void withShippedData(String name, Steps steps) throws Exception {
        serve(steps, Paths.get("stubs/server/data"), Paths.get("src/test/resources", name));
    }

    /** Runs steps against a backend that answers every request with success and keeps its bodies. */
    public static void capturing(List<String> bodies, Steps steps) throws Exception {
        com.sun.net.httpserver.HttpServer capture = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        capture.createContext("/", exchange -> {
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (bodies) {
                bodies.add(new String(body, StandardCharsets.UTF_8));
            }
            byte[] reply = "{\"errCode\":\"0\",\"errMsg\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        capture.start();
        String base = System.getProperty("dqty.api.base");
        try {
            System.setProperty("dqty.api.base", "http://127.0.0.1:" + capture.getAddress().getPort() + "/");
            Api.ins().updateApi();
            steps.run();
        } finally {
            System.setProperty("dqty.api.base", base);
            Api.ins().updateApi();
            capture.stop(0);
        }
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void serve(Steps steps, Path... folders) throws Exception {
        Path data = Files.createTempDirectory("testdata");
        for (Path folder : folders) {
            try (Stream<Path> files = Files.walk(folder)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path target = data.resolve(folder.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        String base = System.getProperty("dqty.api.base");
        com.sun.net.httpserver.HttpServer server = StubServer.start(0, data);
        try {
            System.setProperty("dqty.api.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            Api.ins().updateApi();
            steps.run();
        } finally {
            System.setProperty("dqty.api.base", base);
            Api.ins().updateApi();
            server.stop(0);
            try (Stream<Path> files = Files.walk(data)) {
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
        }
    }
}
