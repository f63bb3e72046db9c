/*
 * Fills a match-info block from one MatchTeamBean. The constructor looks up the four text views
 * once, and setData writes the league line, the time or the finished state, and the two team names
 * into them. Each call to setData overwrites every text, and a null bean blanks all four.
 */
package com.nortalin.dqty.ui.game.detailsV5;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchTeamBean;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.StringUtil;

/**
 * The match of a model card: league with week and session, match time or state, and the two
 * teams.
 */
public class MatchDetailModelMatchInfoHolder {

    private final TextView league;
    private final TextView time;
    private final TextView homeName;
    private final TextView guestName;

    public MatchDetailModelMatchInfoHolder(FragmentActivity activity, View view) {
        league = (TextView) view.findViewById(R.id.model_match_info_league);
        time = (TextView) view.findViewById(R.id.model_match_info_time);
        homeName = (TextView) view.findViewById(R.id.model_match_info_home);
        guestName = (TextView) view.findViewById(R.id.model_match_info_guest);
    }

    /**
     * A null bean clears the view. A finished match (状态 2) shows its state in red instead of the
     * time.
     */
    public void setData(MatchTeamBean bean) {
        if (bean == null) {
            league.setText("");
            time.setText("");
            homeName.setText("");
            guestName.setText("");
            return;
        }
        // The week name and the session come first, followed by a space, only when a session is
        // present; trim drops that space when no league name follows.
        StringBuilder leagueText = new StringBuilder();
        if (!StringUtil.isEmpty(bean.getSession())) {
            leagueText.append(StringUtil.getWeekName(bean.getWeek())).append(bean.getSession()).append(" ");
        }
        if (!StringUtil.isEmpty(bean.getLeagueName())) {
            leagueText.append(bean.getLeagueName());
        }
        league.setText(leagueText.toString().trim());
        // Both conditions are needed: a finished match with an empty state text falls through to
        // the formatted match time.
        if (bean.getMatchStatus() == 2 && !StringUtil.isEmpty(bean.getMatchStatusStr())) {
            time.setText(bean.getMatchStatusStr());
            time.setTextColor(Color.parseColor("#D40202"));
        } else {
            time.setText(DateUtil.formatTime(bean.getMatchTime()));
            // Both branches set the color, so a holder that showed a finished match in red turns
            // grey again when it is given a match that is not finished.
            time.setTextColor(Color.parseColor("#999999"));
        }
        homeName.setText(bean.getHomeTeamName());
        guestName.setText(bean.getGuestTeamName());
    }
}
