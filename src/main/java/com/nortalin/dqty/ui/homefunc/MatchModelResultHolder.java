/*
 * Fills the shared model result layout for one match. It shows a header line and the team names
 * from a MatchTeamBean, the model's description, and three 1X2 cells that show the odds and
 * highlight the suggested outcomes. The views are looked up once in the constructor, so the holder
 * must be built after the activity's layout is set; bind and bindNoData then change only text,
 * style and visibility. Tapping the team names opens the match detail, and tapping the VIP line
 * sends the user either to log in or to the membership screen.
 */
package com.nortalin.dqty.ui.homefunc;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchTeamBean;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.mine.member.MemberActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.StringUtil;

import java.util.List;

/**
 * The match card and 1X2 result of one model (layout activity_match_model_result), shared by the
 * cold and the odds wave screens. The suggestion is shown only when the reply grants permission;
 * otherwise the "open VIP" line is shown instead.
 */
class MatchModelResultHolder {
    private final Activity activity;
    private final String matchId;
    private final TextView matchInfo;
    private final TextView teams;
    private final TextView desc;
    private final TextView sheng;
    private final TextView ping;
    private final TextView fu;
    private final TextView openVip;

    MatchModelResultHolder(Activity activity, String matchId) {
        this.activity = activity;
        this.matchId = matchId;
        matchInfo = (TextView) activity.findViewById(R.id.model_result_match_info);
        teams = (TextView) activity.findViewById(R.id.model_result_teams);
        desc = (TextView) activity.findViewById(R.id.model_result_desc);
        sheng = (TextView) activity.findViewById(R.id.model_result_sheng);
        ping = (TextView) activity.findViewById(R.id.model_result_ping);
        fu = (TextView) activity.findViewById(R.id.model_result_fu);
        openVip = (TextView) activity.findViewById(R.id.model_result_open_vip);
        openVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When redirectToLoginIfNeeded returns true, the user was sent to log in, so the
                // membership screen is not opened.
                if (UserManage.redirectToLoginIfNeeded(MatchModelResultHolder.this.activity)) {
                    return;
                }
                MemberActivity.startMe(MatchModelResultHolder.this.activity);
            }
        });
    }

    /**
     * spf holds "win;draw;loss" odds, e.g. "1.55;4.40;5.50"; suggest holds one flag per outcome in
     * the same order, 1 marking a suggested one.
     */
    void bind(MatchTeamBean team, String description, String spf, List<Integer> suggest, boolean hasPermission) {
        // With a null team, the header and team views keep whatever they held before.
        if (team != null) {
            // e.g. "德甲 周五003 12-18 03:30 未开始"
            matchInfo.setText(text(team.getLeagueName()) + " " + StringUtil.getWeekName(team.getWeek())
                    + text(team.getSession()) + " " + DateUtil.formatTime(team.getMatchTime()) + " "
                    + text(team.getMatchStatusStr()));
            teams.setText(team.getHomeTeamName() + "  VS  " + team.getGuestTeamName());
        }
        // Set on every bind, even without team data, so the names row leads to this match's
        // detail.
        teams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchDetailActivity.launch(activity, matchId);
            }
        });
        desc.setText(description);

        // Anything other than exactly three parts shows "--" in all three cells, e.g. "1.55;4.40"
        // splits into two parts and none of its odds is shown.
        String[] odds = spf == null ? new String[0] : spf.split(";");
        boolean hasOdds = odds.length == 3;
        sheng.setText("主胜 " + (hasOdds ? odds[0] : "--"));
        ping.setText("平局 " + (hasOdds ? odds[1] : "--"));
        fu.setText("客胜 " + (hasOdds ? odds[2] : "--"));

        // Highlights need both permission and exactly three flags; e.g. [0, 1, 0] with permission
        // lights only 平局, and without permission no cell is lit.
        boolean showSuggest = hasPermission && suggest != null && suggest.size() == 3;
        styleResult(sheng, showSuggest && suggest.get(0) == 1);
        styleResult(ping, showSuggest && suggest.get(1) == 1);
        styleResult(fu, showSuggest && suggest.get(2) == 1);
        // The VIP line is shown exactly when permission is missing.
        openVip.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private void styleResult(TextView view, boolean suggested) {
        view.setSelected(suggested);
        // A suggested cell is white text on red; the others are dark text on light grey.
        view.setTextColor(suggested ? Color.WHITE : Color.parseColor("#333333"));
        view.setBackgroundColor(suggested ? Color.parseColor("#E6132E") : Color.parseColor("#F4F4F4"));
    }

    /**
     * Shown instead of the result when the model has no data for this match.
     */
    void bindNoData(String text) {
        desc.setText(text);
        // Hides the three result cells and the VIP line, leaving only the message and the match
        // card.
        sheng.setVisibility(View.GONE);
        ping.setVisibility(View.GONE);
        fu.setVisibility(View.GONE);
        openVip.setVisibility(View.GONE);
    }
}
