package com.nortalin.dqty.ui.smoothList;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.api.Api;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the model, scheme and expert screen tests: what the user sees, which screen was
 * started next, a plain host for fragments whose host screen is not in the app, and a run against
 * a test-only data folder (src/test/resources/j10/NAME) for error replies.
 */
public abstract class ScreenJobTest extends AppTest {

    /** Plain host for a fragment, added into its content view. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }
    }

    public static Host host(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return host;
    }

    /** The visible texts under root, one per line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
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
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Waits until the activity shows text; on timeout fails with what it does show. */
    public static void waitForText(Activity activity, String text) throws Exception {
        try {
            waitUntil(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in:\n" + texts(activity));
        }
    }

    /** Class name of the next Activity that from started, or null. */
    public static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public interface Steps {
        void run() throws Exception;
    }

    /** Runs steps against a stand-in backend serving src/test/resources/j10/NAME only. */
    public static void withData(String name, Steps steps) throws Exception {
        String base = System.getProperty("dqty.api.base");
        com.sun.net.httpserver.HttpServer server = StubServer.start(0, Paths.get("src/test/resources/j10", name));
        try {
            System.setProperty("dqty.api.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            Api.ins().updateApi();
            steps.run();
        } finally {
            System.setProperty("dqty.api.base", base);
            Api.ins().updateApi();
            server.stop(0);
        }
    }
}
