package com.nortalin.dqty.ui.smoothList;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.SchemeUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 方案列表：expert, title, price and matches of each scheme. plan_info (the expert), tv_view and
 * iv_view (open the scheme) are child clicks handled by the list page.
 */
public class GamePlanAdapter extends BaseQuickAdapter<SchemeBean, BaseViewHolder> {

    private final FragmentActivity activity;
    /**
     * Set when the list is the schemes of one match: that match is shown above the list, so its
     * rows are left out of each scheme.
     */
    private final String matchId;

    public GamePlanAdapter(FragmentActivity activity, String matchId) {
        super(R.layout.item_game_plan);
        this.activity = activity;
        this.matchId = matchId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchemeBean item) {
        bindScheme(activity, helper, item, true);
        if (!StringUtil.isEmpty(matchId) && item.getMatchBeanList() != null) {
            List<MatchBean> others = new ArrayList<>();
            for (MatchBean match : item.getMatchBeanList()) {
                if (!matchId.equals(String.valueOf(match.getMatchId()))) {
                    others.add(match);
                }
            }
            bindMatches(activity, (LinearLayout) helper.getView(R.id.ll_games), others);
        }
    }

    /**
     * Fills one scheme card of item_game_plan and registers its child clicks. showMatches false
     * leaves the match rows out. Also used by the scheme lists of ui.scheme.
     */
    public static void bindScheme(final FragmentActivity activity, BaseViewHolder helper, SchemeBean item,
                                  boolean showMatches) {
        helper.setText(R.id.tv_username, item.getProfessorName())
                .setText(R.id.tv_user_slogan, StringUtil.isEmpty(item.getSignature()) ? "" : item.getSignature())
                .setText(R.id.tv_recently_result, StringUtil.isEmpty(item.getRecentlyResult()) ? "" : item.getRecentlyResult())
                .setGone(R.id.tv_recently_result, !StringUtil.isEmpty(item.getRecentlyResult()))
                .setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_fabu_time, DateUtil.format(item.getCreateTime(), "MM-dd HH:mm") + " 发布");

        ImageView avatar = helper.getView(R.id.iv_user_avatar);
        ImageLoad.loadUserAvatar(avatar.getContext(), item.getProfessorHeadPicUrl(), avatar, true);

        // A price of 0 (or none) is free.
        Double price = item.getPrice();
        boolean free = price == null || price <= 0;
        helper.setVisible(R.id.tv_user_money, !free)
                .setText(R.id.tv_user_money, free ? "" : StringUtil.formatNumber(price))
                .setText(R.id.tv_user_money_unit, free ? "限时免费" : "元");

        WJTextView tvView = helper.getView(R.id.tv_view);
        SchemeUtil.refreshViewState(activity, item, tvView);

        bindMatches(activity, (LinearLayout) helper.getView(R.id.ll_games), showMatches ? item.getMatchBeanList() : null);

        helper.addOnClickListener(R.id.plan_info)
                .addOnClickListener(R.id.tv_view)
                .addOnClickListener(R.id.iv_view);
    }

    /**
     * One row per match ("周一001 英超" / "主队 VS 客队"); a row opens that match. No matches hide
     * the rows.
     */
    private static void bindMatches(final FragmentActivity activity, LinearLayout llGames, List<MatchBean> matches) {
        // Rows of the item bound before in this recycled holder are removed first.
        llGames.removeAllViews();
        boolean show = matches != null && !matches.isEmpty();
        llGames.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        for (int i = 0; i < matches.size(); i++) {
            final MatchBean match = matches.get(i);
            View row = LayoutInflater.from(llGames.getContext())
                    .inflate(R.layout.item_layout_experts_recommend_history_match, llGames, false);
            String session = StringUtil.isEmpty(match.getSession()) ? "" : match.getSession();
            String league = StringUtil.isEmpty(match.getLeagueName()) ? "" : match.getLeagueName();
            ((TextView) row.findViewById(R.id.tv_game_time))
                    .setText(StringUtil.getWeekName(match.getWeek()) + session + " " + league);
            ((TextView) row.findViewById(R.id.tv_game_group))
                    .setText(match.getHomeName() + " VS " + match.getGuestName());
            // No divider under the last row.
            row.findViewById(R.id.view_line).setVisibility(i == matches.size() - 1 ? View.GONE : View.VISIBLE);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchDetailActivity.launch(activity, match.getMatchId());
                }
            });
            llGames.addView(row);
        }
    }
}
