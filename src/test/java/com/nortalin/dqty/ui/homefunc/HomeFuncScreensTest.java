/*
 * Reaches each home-model screen from the screen that launches it in the app: the analysis tab of
 * a match detail, a model match list, the home page and a choice list. Most tests log in first,
 * then follow each tap to the next screen with next(...) and check its texts or the intent it
 * received. Some tests wrap their steps in withShippedData, so for that block the screens load the
 * named data set instead of the default responses.
 */
package com.nortalin.dqty.ui.homefunc;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nortalin.dqty.AppTest;
import com.nortalin.dqty.R;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.ui.game.GameChoiceMenusActivity;
import com.nortalin.dqty.ui.game.details.GameDetailsActivity;
import com.nortalin.dqty.ui.game.details.GamePredictionNewFragment;
import com.nortalin.dqty.ui.main.MainActivity;
import com.nortalin.dqty.ui.mine.member.MemberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home-model screens, each opened by the screen that opens it in the app. */
public class HomeFuncScreensTest extends AppTest {

    /** The 分析 tab of the match detail once its data has arrived. */
    private static GamePredictionNewFragment analysis() throws Exception {
        // The match id extra selects which match the detail loads. The analysis tab is found among
        // the attached fragments rather than by position, and it is returned only after a line of
        // its loaded data appears.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class);
        GameDetailsActivity details = Robolectric.buildActivity(GameDetailsActivity.class,
                intent.putExtra("KEY_MATCH_ID", "3120453")).setup().get();
        for (Fragment page : details.getSupportFragmentManager().getFragments()) {
            if (page instanceof GamePredictionNewFragment) {
                waitUntil(() -> texts(page.getView()).contains("同初赔赛事共90场"));
                return (GamePredictionNewFragment) page;
            }
        }
        throw new AssertionError("no analysis tab");
    }

    /** A home model's match list (type 1..4) with its first row tapped. */
    private static ModelMatchListActivity modelListRowTapped(int type) throws Exception {
        Host caller = Robolectric.buildActivity(Host.class).setup().get();
        // The type picks which model's list opens. Waiting for more than one child means row 0
        // exists and is bound when it is tapped.
        ModelMatchListActivity.start(caller, type);
        ModelMatchListActivity list = next(caller, ModelMatchListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() > 1);
        click(rows.getChildAt(0));
        return list;
    }

    private static View row(View text) {
        // Climbs from a view inside a list row to the row itself, the ancestor whose parent is the
        // RecyclerView, so the click lands on the row's own listener. The given view must sit
        // inside a RecyclerView.
        while (!(text.getParent() instanceof RecyclerView)) {
            text = (View) text.getParent();
        }
        return text;
    }

    @Test
    public void coldButtonShowsTheUpsetsAndTheSuggestion() throws Exception {
        login();
        GamePredictionNewFragment page = analysis();
        click(page.getView().findViewById(R.id.prediction_cold));
        ColdAnalysisActivity cold = next(page.getActivity(), ColdAnalysisActivity.class);
        waitForText(cold, "近3年主队爆冷1场，客队爆冷4场");
        assertTrue(texts(cold), texts(cold).contains("拜仁慕尼黑  VS  多特蒙德|"));
        // Here the result option is selected and the open-VIP prompt is gone, which is the
        // opposite of what the odds-wave row test below expects.
        assertTrue(cold.findViewById(R.id.model_result_sheng).isSelected());
        assertEquals(View.GONE, cold.findViewById(R.id.model_result_open_vip).getVisibility());
    }

    /** A closed odds wave sends the model button to today's odds-wave matches; a row opens that model. */
    @Test
    public void closedOddsWaveListsTodaysMatches() throws Exception {
        login();
        withShippedData("homefunc/oddsWaveClosed", () -> {
            GamePredictionNewFragment page = analysis();
            click(page.getView().findViewById(R.id.prediction_model));
            TodayMatchListActivity list = next(page.getActivity(), TodayMatchListActivity.class);
            waitForText(list, "国际米兰  VS  AC米兰");
            // This fixed row text and the other match must both be in the list. The tap goes to
            // the row that holds the other match, and its id is what the odds screen receives.
            assertTrue(texts(list), texts(list).contains("指数波动|周五003  12-18 03:30|拜仁慕尼黑  VS  多特蒙德|"));
            click(row(withText(list.getWindow().getDecorView(), "国际米兰  VS  AC米兰")));
            OddsChangedActivity odds = next(list, OddsChangedActivity.class);
            assertEquals("3120454", odds.getIntent().getStringExtra("KEY_MATCH_ID"));
        });
    }

    /** Without the permission the odds wave result is not marked and "open VIP" leads to the member page. */
    @Test
    public void oddsWaveRowShowsTheModelBehindVip() throws Exception {
        login();
        OddsChangedActivity odds = next(modelListRowTapped(2), OddsChangedActivity.class);
        waitForText(odds, "已完成相同指数比赛的筛选");
        assertTrue(texts(odds), texts(odds).contains("主胜 1.55|平局 4.40|客胜 5.50|"));
        assertFalse(odds.findViewById(R.id.model_result_sheng).isSelected());
        click(odds.findViewById(R.id.model_result_open_vip));
        // started(...) gives the class name of the last screen launched from the odds screen, so
        // the tap must open the member page directly.
        assertEquals(MemberActivity.class.getName(), started(odds));
    }

    @Test
    public void allRoundRowShowsTheForecast() throws Exception {
        login();
        AllForecastActivity forecast = next(modelListRowTapped(3), AllForecastActivity.class);
        // Waiting on the percentage first means the later contains checks run against a fully
        // loaded forecast.
        waitForText(forecast, "主胜 62%");
        assertTrue(texts(forecast), texts(forecast).contains("比分预测：2:0/2:1/3:1|"));
        assertTrue(texts(forecast), texts(forecast).contains("拜仁主场近6战全胜"));
    }

    /** After one use is spent the report shows, and the button then opens it without asking again. */
    @Test
    public void bigDataReportOnceSpentOpensDirectly() throws Exception {
        login();
        GamePredictionNewFragment page = analysis();
        click(page.getView().findViewById(R.id.prediction_ai_big_data));
        // The confirmation dialog must be answered yes before the report opens, and that answer is
        // what spends the use.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_talk_ball_yes));
        EventReportActivity report = next(page.getActivity(), EventReportActivity.class);
        waitForText(report, "基本信息|德甲第15轮\n拜仁慕尼黑 主场 VS 多特蒙德\n2026-12-18 03:30 安联球场|赛事特征|");
        // The second tap on the same button must launch the report straight away, with no dialog
        // in between.
        click(page.getView().findViewById(R.id.prediction_ai_big_data));
        assertEquals(EventReportActivity.class.getName(), started(page.getActivity()));
    }

    /** 方案诊断 on the home page: the picks of two matches go to the evaluation. */
    @Test
    public void schemeDiagnosisSendsThePicksOfTwoMatches() throws Exception {
        login();
        // The home page's diagnosis entry depends on the system config. The config is therefore
        // fetched, and the test waits for the scheme switch to read open before building the main
        // screen at page offset 2.
        AppConfigHelper.fetchSystemConfig();
        waitUntil(AppConfigHelper::isSchemeOpen);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("PAGE_OFFSET", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil(() -> withText(main.getWindow().getDecorView(), "方案诊断") != null);
        click(row(withText(main.getWindow().getDecorView(), "方案诊断")));
        SchemeEvaluationActivity scheme = next(main, SchemeEvaluationActivity.class);
        RecyclerView rows = scheme.findViewById(R.id.evaluation_match_list);
        // Three rows must be bound before two of them can be picked. The first row gets a result
        // pick and the second a handicap pick, and the detail lists each match with the other kind
        // shown as unselected.
        waitUntil(() -> rows.getChildCount() == 3);
        click(rows.getChildAt(0).findViewById(R.id.evaluation_spf_0));
        click(rows.getChildAt(1).findViewById(R.id.evaluation_rq_2));
        click(scheme.findViewById(R.id.evaluation_submit));
        SchemeEvaluationDetailActivity detail = next(scheme, SchemeEvaluationDetailActivity.class);
        assertTrue(texts(detail), texts(detail).contains("胜平负：胜    让球(-1)：未选|"));
        assertTrue(texts(detail), texts(detail).contains("胜平负：未选    让球(-1)：负|"));
    }

    /** 评测 of a two-match choice list: the score, comment and suggestions of the evaluation. */
    @Test
    public void choiceListEvaluationShowsTheScore() throws Exception {
        login();
        withShippedData("homefunc/twoMatchMenu", () -> {
            Host caller = Robolectric.buildActivity(Host.class).setup().get();
            caller.startActivity(new Intent(caller, GameChoiceMenusActivity.class));
            GameChoiceMenusActivity menus = next(caller, GameChoiceMenusActivity.class);
            waitForText(menus, "AC米兰");
            // Nothing is picked by hand here: the data set's menu already holds its matches, and
            // sending it leads straight to the evaluation detail.
            click(menus.findViewById(R.id.send_scheme));
            SchemeEvaluationDetailActivity detail = next(menus, SchemeEvaluationDetailActivity.class);
            waitForText(detail, "方案整体稳健");
            assertTrue(texts(detail), texts(detail).contains("胜平负：胜 平    让球(-1)：未选|"));
            // The score is matched together with its trailing separator, so a number that merely
            // starts with these digits would not pass.
            assertTrue(texts(detail), texts(detail).contains("78|"));
        });
    }
}
