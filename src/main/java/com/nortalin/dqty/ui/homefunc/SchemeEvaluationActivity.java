/*
 * Lets the user build a two-match scheme from today's lottery matches and send it for evaluation.
 * request loads page 1 of up to 50 matches and bind puts them in the adapter. Each row's six
 * option views toggle the isChoosed flag of the matching MatchPlayOddsBean held in the adapter
 * data. Those flags are the only pick state, and pickCount, bindOptions and evaluate all read them
 * back from the data. On submit, evaluate checks the schemeAssess privilege, turns each picked
 * match into a new TodayMatchBean through toEvaluation and pickedPlay, and passes them on only
 * when there are exactly two.
 */
package com.nortalin.dqty.ui.homefunc;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BasePageReq;
import com.nortalin.dqty.api.bean.commonBean.match.MatchPlayBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchPlayOddsBean;
import com.nortalin.dqty.api.bean.commonBean.match.TodayMatchBean;
import com.nortalin.dqty.api.bean.resp.match.MatchTodayListResp;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.common.PrivilageDialogView;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 方案诊断: today's lottery matches (MatchAPI.getLotteryMatchList) with their 胜平负 and 让球胜平负
 * options. The user picks a two-match scheme (one or two options a match) and the picks go to
 * SchemeEvaluationDetailActivity, as the choice list's 评测 does. Needs the schemeAssess privilege.
 */
public class SchemeEvaluationActivity extends HomeFuncActivity<MatchTodayListResp> {
    /**
     * A limit per match that counts picks across both plays together, not per play; the two-match
     * rule in evaluate is a separate check.
     */
    private static final int MAX_PICKS = 2;
    /**
     * Result codes of the three options of a play, in order: 胜 3, 平 1, 负 0.
     */
    private static final String[] RESULTS = {"3", "1", "0"};
    /**
     * Index i of both id arrays is option i of its play, the same index used for RESULTS and for
     * the play's odds list.
     */
    private static final int[] SPF_IDS = {R.id.evaluation_spf_0, R.id.evaluation_spf_1, R.id.evaluation_spf_2};
    private static final int[] RQ_IDS = {R.id.evaluation_rq_0, R.id.evaluation_rq_1, R.id.evaluation_rq_2};

    private BaseQuickAdapter<TodayMatchBean, BaseViewHolder> adapter;

    public SchemeEvaluationActivity() {
        super(R.layout.activity_scheme_evaluation, R.id.evaluation_match_list, "方案诊断");
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.evaluation_match_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every bind redraws the label and all six options from the isChoosed flags, so a toggle
        // only has to notify its row.
        adapter = new BaseQuickAdapter<TodayMatchBean, BaseViewHolder>(R.layout.item_scheme_evaluation_match) {
            @Override
            protected void convert(BaseViewHolder helper, TodayMatchBean item) {
                TodayMatchListActivity.bindMatchRow(helper, item);
                MatchPlayBean rq = play(item, "RQSPF");
                // With a handicap of -1 the label reads 让球(-1); with no 让球 play or no handicap it
                // is just 让球.
                helper.setText(R.id.evaluation_rq_label, "让球" + (rq == null || rq.getRangqiu() == null ? "" : "(" + rq.getRangqiu() + ")"));
                bindOptions(helper, play(item, "SPF"), SPF_IDS);
                bindOptions(helper, rq, RQ_IDS);
                // Child clicks are registered on all six views, including those showing "--";
                // togglePick ignores taps on an absent option.
                for (int i = 0; i < 3; i++) {
                    helper.addOnClickListener(SPF_IDS[i]);
                    helper.addOnClickListener(RQ_IDS[i]);
                }
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                togglePick(position, view.getId());
            }
        });
        adapter.bindToRecyclerView(recyclerView);

        findViewById(R.id.evaluation_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluate();
            }
        });
    }

    @Override
    protected Observable<MatchTodayListResp> request() {
        BasePageReq req = new BasePageReq();
        // Only page 1 with size 50 is ever requested here, because this screen has no load-more.
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setFrom(1);
        req.setSize(50);
        return Api.ins().getMatchAPI().getLotteryMatchList(req);
    }

    @Override
    protected void bind(MatchTodayListResp resp) {
        adapter.setNewData(resp.getMatchList());
        adapter.setEmptyView(R.layout.item_layout_empty_view);
    }

    private static MatchPlayBean play(TodayMatchBean match, String key) {
        // Returns null when the match has no play map or no entry for the key, and callers treat
        // that as an absent play.
        return match.getSpBeanMap() == null ? null : match.getSpBeanMap().get(key);
    }

    /**
     * Option texts such as "胜 1.55"; picked ones are highlighted, missing ones show "--".
     */
    private void bindOptions(BaseViewHolder helper, MatchPlayBean play, int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            MatchPlayOddsBean odds = option(play, i);
            TextView view = helper.getView(ids[i]);
            view.setText(odds == null ? "--" : odds.getName() + " " + odds.getSp());
            // The highlight follows the bean's flag rather than the view's earlier state, so a
            // recycled row takes this match's selection.
            boolean picked = odds != null && odds.isChoosed();
            view.setSelected(picked);
            view.setTextColor(picked ? Color.WHITE : Color.parseColor("#333333"));
            view.setBackgroundColor(picked ? Color.parseColor("#E6132E") : Color.parseColor("#F4F4F4"));
        }
    }

    private static MatchPlayOddsBean option(MatchPlayBean play, int index) {
        // An index past the odds list, as in a play with fewer than three options, yields null,
        // which is drawn as "--" and skipped when counting or toggling.
        if (play == null || play.getOddsBeans() == null || index >= play.getOddsBeans().size()) {
            return null;
        }
        return play.getOddsBeans().get(index);
    }

    /**
     * Picking a new option when the match already has two picks shows a toast and changes nothing,
     * while removing a pick is always allowed. For example, with 胜 and 平 picked, tapping 让球负 is
     * refused and tapping 胜 clears it.
     */
    private void togglePick(int position, int viewId) {
        TodayMatchBean match = adapter.getItem(position);
        if (match == null) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            MatchPlayOddsBean odds = null;
            if (viewId == SPF_IDS[i]) {
                odds = option(play(match, "SPF"), i);
            } else if (viewId == RQ_IDS[i]) {
                odds = option(play(match, "RQSPF"), i);
            }
            if (odds == null) {
                continue;
            }
            if (!odds.isChoosed() && pickCount(match) >= MAX_PICKS) {
                ToastUtil.getInstance().show("每场比赛最多选" + MAX_PICKS + "项");
                return;
            }
            odds.setChoosed(!odds.isChoosed());
            // The adapter's click positions count only data rows, so the header count is added to
            // reach the RecyclerView row.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            return;
        }
    }

    /**
     * Counts the chosen options over SPF and RQSPF of one match, which togglePick keeps at
     * MAX_PICKS or fewer.
     */
    private static int pickCount(TodayMatchBean match) {
        int count = 0;
        for (String key : new String[]{"SPF", "RQSPF"}) {
            MatchPlayBean play = play(match, key);
            for (int i = 0; i < 3; i++) {
                MatchPlayOddsBean odds = option(play, i);
                if (odds != null && odds.isChoosed()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Only a two-match scheme with one or two picks a match can be evaluated; anything else shows
     * the rules.
     */
    private void evaluate() {
        // A null or zero schemeAssess value means no evaluation is allowed, so the upgrade dialog
        // is shown and the scheme itself is never checked.
        Integer schemeAssess = UserManage.getInstance().getPrivilegeValue().getSchemeAssess();
        if (schemeAssess == null || schemeAssess == 0) {
            PrivilageDialogView.getInstance().showUpgradeDialog(this, "方案评测", 0, UserManage.getInstance().getVipType());
            return;
        }
        ArrayList<TodayMatchBean> picked = new ArrayList<>();
        // A match is added once however many options it has picked, so picked.size() is the number
        // of matches with any pick.
        for (TodayMatchBean match : adapter.getData()) {
            if (pickCount(match) > 0) {
                picked.add(toEvaluation(match));
            }
        }
        // One picked match, or three or more, gets the rules dialog; only exactly two continue.
        if (picked.size() != 2) {
            new MaterialDialog.Builder(this)
                    .title("方案评测说明")
                    .content("        •  暂只支持二串一诊断\n        •  玩法限胜平负及让球胜平负\n        •  每场比赛最多选2项")
                    .positiveText("我知道了")
                    .show();
            return;
        }
        SchemeEvaluationDetailActivity.launch(this, picked);
    }

    /**
     * The match with one entry per play: the picked results and their odds joined by ",", e.g.
     * "3,1" and "1.55,4.40"; an unpicked play carries "-" (让球: "-^" and the handicap) and all
     * its odds.
     */
    private static TodayMatchBean toEvaluation(TodayMatchBean match) {
        // Builds a fresh bean instead of passing the list item, so the adapter's odds beans and
        // their flags stay on this screen. SPF gets type 0 and RQSPF type 2, which pickedPlay uses
        // to decide whether to add the handicap.
        Map<String, MatchPlayBean> plays = new HashMap<>();
        plays.put("SPF", pickedPlay(play(match, "SPF"), 0));
        plays.put("RQSPF", pickedPlay(play(match, "RQSPF"), 2));
        TodayMatchBean bean = new TodayMatchBean();
        bean.setMatchId(match.getMatchId());
        bean.setHomeTeamName(match.getHomeTeamName());
        bean.setGuestTeamName(match.getGuestTeamName());
        bean.setMatchTime(match.getMatchTime());
        bean.setLeagueId(match.getLeagueId());
        bean.setWeek(match.getWeek());
        bean.setSession(match.getSession());
        bean.setSpBeanMap(plays);
        return bean;
    }

    /**
     * Collects, in option order, the result code and odds of each picked option, plus every
     * option's odds. For example, SPF 胜 1.55, 平 3.60, 负 4.40 with 胜 and 负 picked gives "3,0" and
     * "1.55,4.40". An unpicked RQSPF with handicap -1 and odds 3.60, 3.45, 1.85 gives "-^-1" and
     * "3.60,3.45,1.85^-1".
     */
    private static MatchPlayBean pickedPlay(MatchPlayBean play, int type) {
        List<String> results = new ArrayList<>();
        List<String> pickedOdds = new ArrayList<>();
        List<String> allOdds = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            MatchPlayOddsBean odds = option(play, i);
            if (odds == null) {
                continue;
            }
            allOdds.add(odds.getSp());
            if (odds.isChoosed()) {
                results.add(RESULTS[i]);
                pickedOdds.add(odds.getSp());
            }
        }
        // The handicap is set on both types, but only type 2 also writes it into the result and
        // odds strings.
        String rangqiu = play == null ? null : play.getRangqiu();
        MatchPlayBean bean = new MatchPlayBean();
        bean.setType(type);
        bean.setRangqiu(rangqiu);
        if (results.isEmpty()) {
            bean.setChoiceResult(type == 2 ? "-^" + rangqiu : "-");
            bean.setOddsStr(StringUtil.join(allOdds, ",") + (type == 2 ? "^" + rangqiu : ""));
        } else {
            bean.setChoiceResult(StringUtil.join(results, ","));
            bean.setOddsStr(StringUtil.join(pickedOdds, ","));
        }
        return bean;
    }

    /**
     * Opens the screen with no extras, since the match list comes from request.
     */
    public static void startMe(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, SchemeEvaluationActivity.class));
    }
}
