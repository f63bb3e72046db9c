/*
 * Binds one match per row. The colors mark state: orange for a known score and for a match in
 * play, grey otherwise. The follow box shows the item's isFocusOn state and reports taps as a
 * child click, so the page decides what following does.
 */
package com.nortalin.dqty.ui.game;

import android.content.Context;
import android.graphics.Color;
import android.widget.CheckBox;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.util.ColorUtils;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 比赛列表（完场、关注）。The follow box cb_follow is a child click: the list page sends the
 * follow request and settles the box.
 */
public class GameAdapter extends BaseQuickAdapter<MatchListBean, BaseViewHolder> {

    /**
     * context is the list page's; rows take theirs from the RecyclerView they are laid out in.
     */
    public GameAdapter(Context context) {
        super(R.layout.item_game_match);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchListBean item) {
        // 比赛状态 1、2 为进行中
        Integer status = item.getMatchStatus();
        // status is an Integer that may be null; the null check runs first, so the comparisons
        // never unbox null.
        boolean isPlaying = status != null && (status == 1 || status == 2);

        // Joins the week name and the session with a space, e.g. week name W and session 001 give
        // "W 001"; if either is empty, the other is used alone.
        String turn = StringUtil.getWeekName(item.getWeek());
        if (!StringUtil.isEmpty(item.getSession())) {
            turn = StringUtil.isEmpty(turn) ? item.getSession() : turn + " " + item.getSession();
        }
        boolean hasScore = !StringUtil.isEmpty(item.getMatchScore());
        // Left empty when there is no half-time score, so the field is blank instead of showing
        // the bare prefix.
        String halfScore = StringUtil.isEmpty(item.getHalfScore()) ? "" : "半场 " + item.getHalfScore();

        // Without a score the middle shows VS in dark grey; with one, the score appears in orange.
        // The progress text is orange only while isPlaying.
        helper.setText(R.id.game_league_name, StringUtil.isEmpty(item.getLeagueName()) ? "" : item.getLeagueName())
                .setTextColor(R.id.game_league_name, ColorUtils.colorForName(item.getLeagueName()))
                .setText(R.id.game_start_time, DateUtil.formatTime(item.getMatchTime()))
                .setText(R.id.game_match_turn, turn)
                .setText(R.id.game_match_home_name, item.getHomeTeamName())
                .setText(R.id.game_match_guest_name, item.getGuestTeamName())
                .setText(R.id.game_match_score, hasScore ? item.getMatchScore() : "VS")
                .setTextColor(R.id.game_match_score, Color.parseColor(hasScore ? "#ff753b" : "#333333"))
                .setText(R.id.game_match_half_score, halfScore)
                .setText(R.id.game_match_progress, StringUtil.isEmpty(item.getTiming()) ? "" : item.getTiming())
                .setTextColor(R.id.game_match_progress, Color.parseColor(isPlaying ? "#ff753b" : "#999999"));

        CheckBox follow = helper.getView(R.id.cb_follow);
        // Set on every bind because rows are recycled; otherwise a reused row could keep another
        // match's checked state and label.
        follow.setChecked(item.isFocusOn());
        follow.setText(item.isFocusOn() ? "已关注" : "关注");
        // Sends a tap on the box to the adapter's child-click listener together with this row's
        // position.
        helper.addOnClickListener(R.id.cb_follow);
    }
}
