/*
 * Tests that tapping an expert's avatar in the voice reviews opens that expert's recommendation
 * history. JumpRouter.jump with type 1 opens ExpertsTalkBallActivity from a Host. The test waits
 * for a team name so the list has rows. The avatar click starts two activities, and the test picks
 * the intent aimed at ExpertsRecommendHistoryActivity, then builds that activity from it to check
 * the header and schemes.
 */
package com.nortalin.dqty.ui.smoothList;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.ui.home.experts.ExpertsTalkBallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RecommendHistoryTest extends AppTest {

    /** An expert's avatar in the voice reviews opens that expert's recommendation history. */
    @Test
    public void avatarOpensTheExpertsHistory() throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        JumpRouter.jump(caller, null, 1, null);
        ExpertsTalkBallActivity talks = next(caller, ExpertsTalkBallActivity.class);
        waitForText(talks, "拜仁慕尼黑");
        RecyclerView list = talks.findViewById(R.id.recycler_view);
        click(list.getChildAt(0).findViewById(R.id.iv_experts_avatar));
        // the expert's detail page opens over it as well
        Intent first = nextStarted(talks);
        Intent second = nextStarted(talks);
        // The two starts are matched by class name, so their order is not relied on.
        Intent opened = ExpertsRecommendHistoryActivity.class.getName().equals(first.getComponent().getClassName()) ? first : second;
        assertEquals("P1001", opened.getStringExtra("KEY_PROFESSOR_ID"));
        ExpertsRecommendHistoryActivity history = Robolectric.buildActivity(ExpertsRecommendHistoryActivity.class, opened).setup().get();
        waitForText(history, "老马说球");
        String shown = texts(history);
        assertTrue(shown, shown.contains("共推荐5个方案") && shown.contains("德甲焦点 拜仁主场稳胜")
                && shown.contains("拜仁慕尼黑 VS 多特蒙德"));
    }
}
