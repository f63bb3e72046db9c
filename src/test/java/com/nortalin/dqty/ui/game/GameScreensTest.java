/*
 * Follows two flows through the game screens, each started from a plain host activity and traced
 * with next from each screen to the one it starts. The first opens the card list from a match
 * detail and checks that the list is narrowed to that match, already chosen. The second uploads
 * the choice list as a scheme for review. Before it presses upload, it waits until the fetched
 * system config enables jc uploads.
 */
package com.nortalin.dqty.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.nortalin.dqty.R;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.game.gameCard.GameListCardActivity;
import com.nortalin.dqty.ui.mine.MineSchemeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameScreensTest extends GameTestSupport {

    /** From a match detail: the cards open at that match, already chosen. */
    @Test
    public void cardListOpensAtTheDetailsMatch() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // launch starts the detail from the host, so next on the host picks it up with match id
        // 3120454.
        MatchDetailActivity.launch(host, "3120454");
        MatchDetailActivity detail = next(host, MatchDetailActivity.class);
        click(detail.findViewById(R.id.look_card_match_list));
        GameListCardActivity cards = next(detail, GameListCardActivity.class);
        // The list shows 国际米兰 and 已选 and leaves out 拜仁慕尼黑, so it is limited to the detail's match.
        waitForText(cards, "国际米兰");
        assertTrue(texts(cards).contains("已选"));
        assertFalse(texts(cards).contains("拜仁慕尼黑"));
    }

    /** The choice list goes up for review as a saved scheme, then 我的方案 opens. */
    @Test
    public void choiceListUploadedForReview() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.startActivity(new Intent(caller, GameChoiceMenusActivity.class));
        GameChoiceMenusActivity menus = next(caller, GameChoiceMenusActivity.class);
        waitForText(menus, "拜仁慕尼黑");
        AppConfigHelper.fetchSystemConfig();
        // Upload is pressed only after isJcUploadEnabled turns true, which depends on the config
        // fetch just started.
        waitUntil(AppConfigHelper::isJcUploadEnabled);
        click(menus.findViewById(R.id.upload_action));
        waitUntil(() -> shadowOf(menus).peekNextStartedActivity() != null);
        GameUploadSchemeInfoActivity upload = next(menus, GameUploadSchemeInfoActivity.class);
        assertTrue(texts(upload).contains("拜仁慕尼黑  VS  多特蒙德"));
        ((EditText) upload.findViewById(R.id.upload_scheme_desc)).setText("德甲焦点");
        ((EditText) upload.findViewById(R.id.upload_scheme_content)).setText("拜仁主场稳胜");
        click(upload.findViewById(R.id.upload_scheme_submit));
        // Submitting finishes the upload screen; only then are the success toast and the start of
        // MineSchemeActivity checked.
        waitUntil(upload::isFinishing);
        assertEquals("上传成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(MineSchemeActivity.class.getName(), started(upload));
    }
}
