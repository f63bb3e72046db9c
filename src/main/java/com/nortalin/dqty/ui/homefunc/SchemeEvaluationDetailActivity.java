/*
 * Shows a scheme's picks and its evaluation. initViews reads the serialized match list from the
 * intent, using an empty list when it is absent, and draws one row per match from the choiceResult
 * and handicap strings. request wraps the same matches, spBeanMap included, in
 * SchemeEstimateBeans, and bind fills in the grade, the comment and a bulleted suggestion list.
 * request loops over matches, which stays null until initViews has run.
 */
package com.nortalin.dqty.ui.homefunc;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.MatchPlayBean;
import com.nortalin.dqty.api.bean.commonBean.match.TodayMatchBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeEstimateBean;
import com.nortalin.dqty.api.bean.req.scheme.SchemeEstimateReq;
import com.nortalin.dqty.api.bean.resp.scheme.SchemeEstimateResp;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The evaluation of a two-match scheme ("KEY_MATCH_LIST", the matches with their picks in
 * spBeanMap): the picks, then the score, overall comment and suggestions that
 * SchemeAPI.getSchemeEstimate returns for them. The privilege counters are fetched again after an
 * evaluation, which uses one.
 */
public class SchemeEvaluationDetailActivity extends HomeFuncActivity<SchemeEstimateResp> {
    /**
     * Set once in initViews and read both for the rows and for the request, so the picks shown are
     * the ones sent.
     */
    private ArrayList<TodayMatchBean> matches;

    public SchemeEvaluationDetailActivity() {
        super(R.layout.activity_scheme_evaluation_detail, R.id.evaluation_detail_content, "方案评测");
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews() {
        matches = (ArrayList<TodayMatchBean>) getIntent().getSerializableExtra("KEY_MATCH_LIST");
        if (matches == null) {
            matches = new ArrayList<>();
        }
        bindMatches();
    }

    private void bindMatches() {
        LinearLayout container = (LinearLayout) findViewById(R.id.evaluation_detail_matches);
        for (TodayMatchBean match : matches) {
            // Reuses the today-match row layout, with the week, session and teams on the first
            // line and the picks on the second.
            View row = LayoutInflater.from(this).inflate(R.layout.item_today_match, container, false);
            ((TextView) row.findViewById(R.id.today_match_info)).setText(StringUtil.getWeekName(match.getWeek())
                    + (match.getSession() == null ? "" : match.getSession()) + "  "
                    + match.getHomeTeamName() + " VS " + match.getGuestTeamName());
            ((TextView) row.findViewById(R.id.today_match_teams)).setText(
                    "胜平负：" + pickText(match, "SPF") + "    让球" + rangqiuText(match) + "：" + pickText(match, "RQSPF"));
            container.addView(row);
        }
    }

    @Override
    protected Observable<SchemeEstimateResp> request() {
        List<SchemeEstimateBean> beans = new ArrayList<>();
        for (TodayMatchBean match : matches) {
            SchemeEstimateBean bean = new SchemeEstimateBean();
            bean.setMatchId(match.getMatchId());
            bean.setHomeTeamName(match.getHomeTeamName());
            bean.setGuestTeamName(match.getGuestTeamName());
            bean.setLeagueId(match.getLeagueId());
            bean.setMatchTime(match.getMatchTime());
            bean.setSession(match.getSession());
            bean.setWeek(match.getWeek());
            // The pick strings go out in spBeanMap as received through the intent, and nothing
            // here rebuilds them from odds beans.
            bean.setSpBeanMap(match.getSpBeanMap());
            beans.add(bean);
        }
        SchemeEstimateReq req = new SchemeEstimateReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setSchemeEstimateBeanList(beans);
        return Api.ins().getSchemeAPI().getSchemeEstimate(req);
    }

    @Override
    protected void bind(SchemeEstimateResp resp) {
        ((TextView) findViewById(R.id.evaluation_detail_grade)).setText(String.valueOf(resp.getGrade()));
        ((TextView) findViewById(R.id.evaluation_detail_comment)).setText(resp.getAllComment());
        StringBuilder suggests = new StringBuilder();
        // A null suggestion list leaves the text empty; otherwise each item gets a bullet and
        // items are separated by newlines, with none before the first.
        if (resp.getDetailSuggestList() != null) {
            for (String suggest : resp.getDetailSuggestList()) {
                if (suggests.length() > 0) {
                    suggests.append("\n");
                }
                suggests.append("•  ").append(suggest);
            }
        }
        ((TextView) findViewById(R.id.evaluation_detail_suggests)).setText(suggests.toString());
        // The refresh runs at the end of bind, after the result has been drawn.
        UserManage.getInstance().refreshVipPrivilege();
    }

    /**
     * "3,1" reads "胜 平"; a play without picks ("-" or "-^-1") reads "未选".
     */
    private static String pickText(TodayMatchBean match, String key) {
        MatchPlayBean play = match.getSpBeanMap() == null ? null : match.getSpBeanMap().get(key);
        // Any value starting with "-" counts as unpicked, so the handicap after "-^" never reaches
        // the result loop.
        if (play == null || StringUtil.isEmpty(play.getChoiceResult()) || play.getChoiceResult().startsWith("-")) {
            return "未选";
        }
        StringBuilder text = new StringBuilder();
        // Splits on commas or semicolons and shows any code other than 3, 1 or 0 as it stands; for
        // example, "0;3" reads "负 胜".
        for (String result : play.getChoiceResult().split("[,;]")) {
            if (text.length() > 0) {
                text.append(" ");
            }
            text.append("3".equals(result) ? "胜" : "1".equals(result) ? "平" : "0".equals(result) ? "负" : result);
        }
        return text.toString();
    }

    /**
     * The handicap, from the play or after the "^" of its odds ("3.60,3.45,1.85^-1" gives "(-1)").
     */
    private static String rangqiuText(TodayMatchBean match) {
        MatchPlayBean play = match.getSpBeanMap() == null ? null : match.getSpBeanMap().get("RQSPF");
        if (play == null) {
            return "";
        }
        String rangqiu = play.getRangqiu();
        // Uses the text after the first "^" only when the play has no handicap of its own.
        if (StringUtil.isEmpty(rangqiu) && play.getOddsStr() != null && play.getOddsStr().contains("^")) {
            rangqiu = play.getOddsStr().substring(play.getOddsStr().indexOf('^') + 1);
        }
        return StringUtil.isEmpty(rangqiu) ? "" : "(" + rangqiu + ")";
    }

    /**
     * The list goes into the intent as a Serializable extra under KEY_MATCH_LIST, the key
     * initViews reads.
     */
    public static void launch(FragmentActivity activity, ArrayList<TodayMatchBean> matches) {
        Intent intent = new Intent(activity, SchemeEvaluationDetailActivity.class);
        intent.putExtra("KEY_MATCH_LIST", matches);
        activity.startActivity(intent);
    }
}
