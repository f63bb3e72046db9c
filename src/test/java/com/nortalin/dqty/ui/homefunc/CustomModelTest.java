/*
 * Drives the custom-model screen from a host activity through loading, changing a value, saving,
 * refusing an empty selection and the two membership gates. Each test starts the screen from a
 * freshly built Host, so the tests share nothing but the helpers inherited from AppTest and, in
 * memberGates, the app config stored in TokenCache.
 */
package com.nortalin.dqty.ui.homefunc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.token.TokenCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CustomModelTest extends AppTest {

    /**
     * Starts the screen the way the app does, through startMe on a caller. It returns only once
     * the first page's label is shown and its list has at least one child, so callers can read row
     * 0 without getting null.
     */
    private CustomModelActivity open() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        CustomModelActivity.startMe(caller);
        CustomModelActivity screen = next(caller, CustomModelActivity.class);
        // the three pages load on their own: wait for the first one, which the tests use
        waitUntil(() -> texts(screen).contains("主队亚盘让球不低于")
                && ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return screen;
    }

    /** The odds settings load, a step changes a value, saving shows the success dialog. */
    @Test
    public void editsAndSavesOddsModel() throws Exception {
        CustomModelActivity screen = open();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        View first = rows.getChildAt(0);
        // The count is read before the tap so the wait below can tell when the add step has
        // changed it, since the new value need not appear at once.
        String before = ((android.widget.TextView) first.findViewById(R.id.custom_model_num_text)).getText().toString();
        first.findViewById(R.id.custom_model_num_add).performClick();
        waitUntil(() -> !before.equals(((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.custom_model_num_text)).getText().toString()));
        screen.findViewById(R.id.custom_model_sure).performClick();
        waitUntil(() -> dialogTexts().contains("修改成功"));
    }

    /** With every row unchecked nothing is sent. */
    @Test
    public void refusesEmptySetting() throws Exception {
        CustomModelActivity screen = open();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Only rows laid out as children are visited. A click toggles the box, so only boxes that
        // are checked are clicked, which keeps unchecked ones from being checked again.
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.CheckBox box = rows.getChildAt(i).findViewById(R.id.custom_model_checkbox);
            if (box.isChecked()) {
                box.performClick();
            }
        }
        screen.findViewById(R.id.custom_model_sure).performClick();
        assertEquals("未设置定制数据，无法提交", ShadowToast.getTextOfLatestToast());
    }

    /** 2964 shows the open-membership view, 2967 the member-only view, each with the configured VIP text. */
    @Test
    public void memberGates() throws Exception {
        // The config is stored before either screen starts, so both screens read the configured
        // text that each block then expects to see.
        TokenCache.getIns().setAppConfig("{\"vip.open.text\":\"开通会员看全部数据\"}");
        withData("gates/vip2967", () -> {
            Host caller = Robolectric.buildActivity(Host.class).setup().get();
            CustomModelActivity.startMe(caller);
            CustomModelActivity screen = next(caller, CustomModelActivity.class);
            waitForText(screen, "当前功能只对会员开放");
            assertTrue(texts(screen).contains("开通会员看全部数据"));
            // Neither gated view shows the confirm text that the editable screen uses to save.
            assertFalse(texts(screen).contains("确定"));
        });
        withData("gates/vip2964", () -> {
            Host caller = Robolectric.buildActivity(Host.class).setup().get();
            CustomModelActivity.startMe(caller);
            CustomModelActivity screen = next(caller, CustomModelActivity.class);
            waitForText(screen, "开通会员看全部数据");
            assertFalse(texts(screen).contains("当前功能只对会员开放"));
            assertFalse(texts(screen).contains("确定"));
        });
    }
}
