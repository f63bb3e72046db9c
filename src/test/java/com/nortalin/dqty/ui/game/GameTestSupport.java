package com.nortalin.dqty.ui.game;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.ui.main.MainActivity;

import org.robolectric.Robolectric;

import java.nio.file.Paths;

import stubs.server.StubServer;

/**
 * What the match and match-detail tests share: the 比分 tab as the app opens it, the texts a view
 * shows, and backends with test-only data.
 */
public abstract class GameTestSupport extends AppTest {

    /** Starts the app's main screen; its first tab is the 比分 page with the three match lists. */
    public static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static GameFragment gameFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameFragment) {
                return (GameFragment) f;
            }
        }
        throw new AssertionError("no GameFragment");
    }

    /** The list of tab 0 即时, 1 完场 or 2 关注, once its rows have arrived. */
    public static RecyclerView listRows(MainActivity main, int tab) throws Exception {
        final GameListFragment list = (GameListFragment) gameFragment(main).fragments.get(tab);
        waitUntil(() -> list.getView() != null);
        final RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() > 1);
        return rows;
    }

    /** The texts of the visible text views under view, joined by "|" (no-break spaces as spaces). */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The visible text view under view that shows text. */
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

    public interface Steps {
        void run() throws Exception;
    }

    /** Runs steps while the backend has no data at all, so every request gets the error envelope. */
    public static void withoutData(Steps steps) throws Exception {
        withData("none", steps);
    }

    /** Runs steps against a backend serving only the test data folder src/test/resources/j9/NAME. */
    public static void withData(String name, Steps steps) throws Exception {
        String base = System.getProperty("dqty.api.base");
        com.sun.net.httpserver.HttpServer server = StubServer.start(0, Paths.get("src/test/resources/j9", name));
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
