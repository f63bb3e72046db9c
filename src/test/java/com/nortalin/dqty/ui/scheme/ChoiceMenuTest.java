/*
 * Tests the game choice-menu screen's save, clear and upload actions. Each test calls open()
 * first, which starts the screen from a Host activity and waits for a team name, so every click
 * lands on a filled list. saveThenClear depends on its order. It saves while the list is filled,
 * then clears it, then saves again to get the empty-list toast. uploadGateAndBrief clicks upload
 * before and after fetching the system config, so the first click shows the no-permission toast.
 */
package com.nortalin.dqty.ui.scheme;

import android.content.Intent;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.ui.game.GameChoiceMenusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ChoiceMenuTest extends AppTest {

    private GameChoiceMenusActivity open() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        caller.startActivity(new Intent(caller, GameChoiceMenusActivity.class));
        GameChoiceMenusActivity menus = next(caller, GameChoiceMenusActivity.class);
        // Waiting for this team name means the matches have loaded before any action is clicked.
        waitForText(menus, "拜仁慕尼黑");
        return menus;
    }

    /** The choice list saves as my scheme; cleared, it refuses to save. */
    @Test
    public void saveThenClear() throws Exception {
        GameChoiceMenusActivity menus = open();
        click(menus.findViewById(R.id.save_action));
        waitUntil(() -> "com.nortalin.dqty.ui.mine.MineSchemeActivity".equals(started(menus)));
        click(menus.findViewById(R.id.clear_action));
        // The second save must wait until the team is gone from the screen, or it could still find
        // a match to save instead of showing the toast.
        waitUntil(() -> !texts(menus).contains("拜仁慕尼黑"));
        click(menus.findViewById(R.id.save_action));
        assertEquals("请至少选择一场比赛", ShadowToast.getTextOfLatestToast());
    }

    /** Uploading follows the config flag; an expert with a brief goes on to the upload screen. */
    @Test
    public void uploadGateAndBrief() throws Exception {
        GameChoiceMenusActivity menus = open();
        click(menus.findViewById(R.id.upload_action));
        assertEquals("您没有权限上传竞彩方案", ShadowToast.getTextOfLatestToast());
        AppConfigHelper.fetchSystemConfig();
        // The fetch finishes asynchronously; waiting for the flag keeps the second click from
        // racing it and getting the no-permission toast again.
        waitUntil(AppConfigHelper::isJcUploadEnabled);
        click(menus.findViewById(R.id.upload_action));
        waitUntil(() -> "com.nortalin.dqty.ui.game.GameUploadSchemeInfoActivity".equals(started(menus)));
    }
}
