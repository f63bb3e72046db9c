/*
 * Opens each home menu board through JumpRouter.jump with its jump type, from one caller activity,
 * and checks the first rows the board shows. waitRows blocks until the adapter's data holds
 * exactly the expected count and at least two rows are laid out, so text can read rows 0 and 1 by
 * position. The streak boards show filtering, where five matches yield four rows; the
 * profit-and-loss board also checks its tabs and that a pull-to-refresh keeps the count.
 * ExclusiveDataActivity is built directly, and only its tabs are checked.
 */
package com.nortalin.dqty.ui.home.menu;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.home.exclusive.ExclusiveDataActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;

/**
 * The home menu boards, each opened through JumpRouter as the menu grid does.
 */
public class MenuBoardsTest extends AppTest {

    /**
     * A field initializer, so each test instance gets its own freshly set-up caller.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only the jump type varies; the other arguments are passed as empty strings.
     */
    private <T extends Activity> T open(int jumpType, Class<T> screen) {
        JumpRouter.jump(caller, "", jumpType, "");
        return next(caller, screen);
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recycler_view);
    }

    /**
     * The row index counts laid-out children, not adapter positions, so it only matches the data
     * while the list is scrolled to the top.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Waits until the list holds that many data rows and shows the first ones. */
    private static void waitRows(RecyclerView list, int rows) throws Exception {
        // The count must equal rows exactly, and more than one child must be laid out, because
        // tests read both row 0 and row 1.
        waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == rows
                && list.getChildCount() > 1);
    }

    @Test
    public void teamStatusBoardShowsFormAndOpensTheMatch() throws Exception {
        TeamStatusListActivity board = open(5, TeamStatusListActivity.class);
        assertEquals("球队状态榜", board.getTitle().toString());
        RecyclerView list = list(board.getWindow().getDecorView());
        waitRows(list, 4);
        assertEquals("拜仁慕尼黑", text(list, 0, R.id.tv_team_name));
        assertEquals("5胜0平1负", text(list, 0, R.id.tv_home_score));
        assertEquals("赢盘5次", text(list, 0, R.id.tv_guest_score));
        list.getChildAt(0).performClick();
        // Clicking a row opens MatchDetailActivity for the match in that row, here 3120453.
        assertEquals("3120453", next(board, MatchDetailActivity.class).getIntent().getStringExtra("KEY_MATCH_ID"));
    }

    @Test
    public void upsetAndSameOddsBoardsShowTheirRates() throws Exception {
        RecyclerView upsets = list(open(6, ColdTeamActivity.class).getWindow().getDecorView());
        waitRows(upsets, 3);
        assertEquals("拜仁慕尼黑", text(upsets, 0, R.id.tv_team_name));
        assertEquals("3", text(upsets, 0, R.id.tv_fail));
        assertEquals("25.0%", text(upsets, 0, R.id.tv_cold));

        RecyclerView same = list(open(7, HistorySameActivity.class).getWindow().getDecorView());
        waitRows(same, 3);
        assertEquals("4.40", text(same, 0, R.id.tv_init2));
        assertEquals("40", text(same, 0, R.id.tv_same_games));
        assertEquals("72.5%", text(same, 0, R.id.tv_prob));
    }

    @Test
    public void streakBoardsDropStreaksOfOne() throws Exception {
        // five matches come back; the Juventus one has streaks of 1 only
        RecyclerView balls = list(open(16, BigSmallBallActivity.class).getWindow().getDecorView());
        // Five matches minus the one dropped for streaks of 1 leave the 4 rows waited for here.
        waitRows(balls, 4);
        assertEquals("拜仁慕尼黑", text(balls, 0, R.id.tv_team_name));
        assertEquals("7", text(balls, 0, R.id.tv_big_ball));
        assertEquals("连续大球", text(balls, 0, R.id.tv_big_small_ball_label));
        // a match that is not the home side's shows its guest team
        assertEquals("AC米兰", text(balls, 1, R.id.tv_team_name));

        RecyclerView handicap = list(open(17, YpLimitActivity.class).getWindow().getDecorView());
        waitRows(handicap, 4);
        assertEquals("拜仁慕尼黑", text(handicap, 0, R.id.tv_team_name));
    }

    @Test
    public void profitAndLossTabsLoadTheirBoardsAndRefreshInPlace() throws Exception {
        ProfitAndLossActivity board = open(18, ProfitAndLossActivity.class);
        TabLayout tabs = board.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("机构盈利榜", tabs.getTabAt(1).getText().toString());
        View page = board.getWindow().getDecorView();
        RecyclerView list = list(page);
        waitRows(list, 4);
        assertEquals("拜仁慕尼黑", text(list, 0, R.id.tv_team1_name));
        ((BGARefreshLayout) page.findViewById(R.id.refresh_layout)).beginRefreshing();
        // A half-second settle comes first, because the old 4 rows would otherwise satisfy the
        // wait before the refresh reply arrives.
        long settle = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settle);
        // Getting 4 rows again shows that the refresh replaced the list instead of adding to it.
        waitRows(list, 4);
    }

    @Test
    public void exclusiveDataOffersItsThreeTabs() {
        ExclusiveDataActivity screen = Robolectric.buildActivity(ExclusiveDataActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("泊松进球", tabs.getTabAt(1).getText().toString());
        // Selecting index 2 makes it the selected position, which reads back as the 凯利分析 tab.
        tabs.getTabAt(2).select();
        assertEquals("凯利分析", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }
}
