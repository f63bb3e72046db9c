package com.nortalin.dqty.ui.game;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.main.MainActivity;

import org.robolectric.Robolectric;

/**
 * What the match and match-detail tests share: the 比分 tab as the app opens it.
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
}
