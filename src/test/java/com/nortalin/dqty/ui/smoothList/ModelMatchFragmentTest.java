package com.nortalin.dqty.ui.smoothList;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.login.LoginActivity;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ModelMatchFragmentTest extends AppTest {

    private MainActivity openModelTab() {
        Intent intent = new Intent().putExtra("PAGE_OFFSET", 1);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The model tab shows both careful-selection lists; a row opens the match. */
    @Test
    public void showsBothModelListsAndOpensMatch() throws Exception {
        MainActivity main = openModelTab();
        View all = main.findViewById(R.id.model_type_all);
        View stable = main.findViewById(R.id.model_type_stable);
        waitUntil(() -> texts(all).contains("拜仁慕尼黑") && ((RecyclerView) stable.findViewById(R.id.recycle_view)).getChildCount() > 0);
        assertEquals("综合精选", ((TextView) all.findViewById(R.id.model_type_title)).getText().toString());
        assertEquals("稳场推荐", ((TextView) stable.findViewById(R.id.model_type_title)).getText().toString());
        RecyclerView list = all.findViewById(R.id.recycle_view);
        assertEquals("周五003", ((TextView) list.getChildAt(0).findViewById(R.id.excellent_match_turn)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity", started(main));
    }

    /** Error 2967 shows the members-only view instead of the lists. */
    @Test
    public void noPermissionView() throws Exception {
        withData("gates/vip2967", () -> {
            MainActivity main = openModelTab();
            View all = main.findViewById(R.id.model_type_all);
            waitUntil(() -> texts(main).contains("当前功能只对会员开放"));
            assertFalse(all.isShown());
        });
    }

    /** Changing the filter range asks a logged-out user to log in first. */
    @Test
    public void filterNeedsLogin() throws Exception {
        assertFalse(UserManage.isLoggedIn());
        MainActivity main = openModelTab();
        main.findViewById(R.id.nav_right_btn).performClick();
        assertEquals("com.nortalin.dqty.ui.login.LoginActivity", started(main));
    }

    /** A curated list by model type shows its matches with the model update time. */
    @Test
    public void curatedListByType() throws Exception {
        Host host = host(ExcellentMatchListFragment.newInstance("stable-top", 1));
        waitForText(host, "拜仁慕尼黑");
        assertTrue(texts(host).contains("模型更新时间"));
        RecyclerView list = host.findViewById(R.id.recycler_view);
        list.getChildAt(1).findViewById(R.id.excellent_match_xuandan).performClick();
        assertEquals(LoginActivity.class.getName(), started(host));
    }

    /** From index 3 on, a user without user info gets the members-only view without a request. */
    @Test
    public void curatedListGate() throws Exception {
        Host host = host(ExcellentMatchListFragment.newInstance("AI-top", 3));
        waitForText(host, "当前功能只对会员开放");
        assertFalse(texts(host).contains("拜仁慕尼黑"));
    }

    /** From index 3 on, a logged-in member gets the list. */
    @Test
    public void curatedListOpensForMembers() throws Exception {
        login();
        UserManage.getInstance().getUserInfo2().setVipType(2);
        Host host = host(ExcellentMatchListFragment.newInstance("AI-top", 3));
        waitForText(host, "拜仁慕尼黑");
    }

    /** A logged-in user picks a range in the filter dialog; saving closes it and reloads the lists. */
    @Test
    public void filterRangeSaved() throws Exception {
        login();
        MainActivity main = openModelTab();
        waitForText(main, "拜仁慕尼黑");
        click(main.findViewById(R.id.nav_right_btn));
        waitUntil(() -> dialogTexts().contains("五大联赛"));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_match_filter_sure));
        waitUntil(() -> !dialog.isShowing());
        waitForText(main, "拜仁慕尼黑");
    }
}
