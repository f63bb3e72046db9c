/*
 * Reaches the legacy 球王系统 prediction screen the way a user does. It logs in, opens the match
 * detail, waits for the analysis tab and taps its prediction_cathectic entry, then takes the
 * GamePredictionFragment from the started GameAiSystemDataActivity. Page text is compared as
 * strings joined with '|'. The hits helper reads the coloured spans that mark predictions that
 * came true after a played match. The last test follows the European, Asian and same-opening-odds
 * links into their own screens.
 */
package com.nortalin.dqty.ui.game.details;

import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.game.GameTestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The legacy prediction page (球王系统) from the match detail's analysis, and its links. */
public class GamePredictionTest extends GameTestSupport {

    /** A logged-in user whose day_data privilege was used before taps 球王系统 on the analysis tab. */
    static GamePredictionFragment openPrediction() throws Exception {
        login();
        GameDetailsActivity details = GameDetailsActivityTest.openDetails();
        // The loop keeps the last GamePredictionNewFragment it finds; if there is none, the wait
        // below fails on the null view.
        View analysis = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof GamePredictionNewFragment) {
                analysis = f.getView();
            }
        }
        // A lambda can capture only an effectively final local, hence this copy of the view found
        // in the loop.
        final View page = analysis;
        waitUntil(() -> texts(page).contains("同初赔赛事共90场"));
        click(page.findViewById(R.id.prediction_cathectic));
        GameAiSystemDataActivity system = next(details, GameAiSystemDataActivity.class);
        final GamePredictionFragment prediction = (GamePredictionFragment)
                system.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The tip view goes to GONE once the prediction has loaded, so that state serves as the
        // ready signal.
        waitUntil(() -> prediction.tvTip.getVisibility() == View.GONE);
        return prediction;
    }

    /**
     * Collects the text under each ForegroundColorSpan in the order getSpans returns, each
     * followed by '|'; a view with no spans gives an empty string, and the cast fails if the text
     * is not Spanned.
     */
    private static String hits(TextView view) {
        Spanned text = (Spanned) view.getText();
        StringBuilder out = new StringBuilder();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            out.append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span))).append('|');
        }
        return out.toString();
    }

    @Test
    public void cathecticShowsThePredictionOfTheMatch() throws Exception {
        GamePredictionFragment prediction = openPrediction();
        assertEquals("球王系统", prediction.getActivity().getTitle().toString());
        String shown = texts(prediction.getView()).replace("\n", "/");
        assertTrue(shown, shown.contains("综合预测|胜|62%可能性|平|22%可能性|负|16%可能性|"
                + "比分|2:0/2:1/3:1|半全场|胜胜/平胜|总进球|3/4|"));
        assertTrue(shown, shown.contains("基本面|62%|21%|17%|胜|平|负|AI助手|AI分析|拜仁主场近6战全胜"));
        assertTrue(shown, shown.contains("亚盘|62%|20%|18%|胜|平|负|欧亚指数|欧指规律|欧指|1.55 4.40 5.50|"
                + "主胜赔率由1.60降至1.55，资金流向主队|亚指|一球/球半 0.95 0.95|"
                + "主队让一球/球半，上盘水位持续下调/主队近期赢盘率67.0%/客队近期赢盘率40.0%|"));
        assertTrue(shown, shown.contains("同初赔|查看|60%|25%|15%|胜|平|负|近20场|胜12、平5、负3|"
                + "主队近3年|胜9、平2、负1|客队近3年|胜5、平3、负4|"));
        assertTrue(shown, shown.contains("凯利指数|58%|24%|18%|胜|平|负|主胜凯利指数低于返还率，机构看好主队/平局凯利指数偏高"));
        assertTrue(shown, shown.endsWith("专家观点|老马说球|268|播放|00:52|还有2条|"));
    }

    @Test
    public void aPlayedMatchMarksThePredictionsThatCameTrue() throws Exception {
        // With the played data, 2:1, 胜胜 and 3 are the coloured hits, and the expert talk block is
        // hidden.
        withShippedData("prediction/played", () -> {
            GamePredictionFragment prediction = openPrediction();
            assertEquals("2:1|", hits(prediction.tvScorePrediction));
            assertEquals("胜胜|", hits(prediction.tvHalfPrediction));
            assertEquals("3|", hits(prediction.tvTotalPrediction));
            assertEquals(View.GONE, prediction.llExpertTalk.getVisibility());
        });
    }

    @Test
    public void linksOpenTheEuropeanAndAsianRulesAndTheSameOpeningOdds() throws Exception {
        GamePredictionFragment prediction = openPrediction();
        // Both rule links open RecordFailRuleActivity, so each is taken with next straight after
        // its own click, which keeps the European and Asian screens apart.
        click(prediction.tvEuropeScore);
        RecordFailRuleActivity europe = next(prediction.getActivity(), RecordFailRuleActivity.class);
        waitForText(europe, "数据相似率 86%");
        assertTrue(texts(europe), texts(europe).contains("欧指规律|数据相似率 86%\n相似比赛 7胜 2平 1负|"
                + "2018-04-01\n德甲|拜仁慕尼黑|6-0|多特蒙德|胜|"));
        click(prediction.tvAsianScore);
        RecordFailRuleActivity asian = next(prediction.getActivity(), RecordFailRuleActivity.class);
        waitForText(asian, "亚指规律|数据相似率 86%");

        // The tv_sheng_num number opens the list of matches with the same opening odds.
        click(prediction.getView().findViewById(R.id.tv_sheng_num));
        SameInitFailActivity same = next(prediction.getActivity(), SameInitFailActivity.class);
        waitForText(same, "勒沃库森");
        assertTrue(texts(same), texts(same).contains("同初赔|初赔 1.55 4.40 5.50\n近20场 12胜 5平 3负\n"
                + "主队近3年 9胜 2平 1负\n客队近3年 5胜 3平 4负|2018-05-12\n德甲|拜仁慕尼黑|1-4|斯图加特|负|"));
    }
}
