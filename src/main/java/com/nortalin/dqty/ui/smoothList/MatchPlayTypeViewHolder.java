/*
 * Holds the views of one play-type item for a single match: a three-column grid of odds cells and
 * a play-type text view. The constructor binds the views, builds an adapter that colours and
 * labels each cell, and sets the grid up; callers then fill it through setOdds and set the text
 * through getPlayTypeView. The match given to the constructor is fixed for the holder's whole
 * life.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchOddsBean;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MatchPlayTypeViewHolder {

    @BindView(R.id.odds_recycler_view)
    RecyclerView oddsRecyclerView;

    @BindView(R.id.iv_play_type_view)
    TextView ivPlayTypeView;

    BaseQuickAdapter<MatchOddsBean, BaseViewHolder> adapter;

    /**
     * The activity and match are captured by the adapter and the click listener, so setOdds
     * changes the cells but never the match they refer to.
     */
    public MatchPlayTypeViewHolder(View itemView, BaseActivity activity, MatchBean match) {
        ButterKnife.bind(this, itemView);
        adapter = new BaseQuickAdapter<MatchOddsBean, BaseViewHolder>(R.layout.item_layout_recomend_odds_view) {
            @Override
            protected void convert(BaseViewHolder helper, MatchOddsBean recommendOdds) {
                int bgColor = activity.getResources().getColor(R.color.color_back_f4);
                int textColor = activity.getResources().getColor(R.color.white);
                // Background starts as color_back_f4 and text as white; 0, 1 and 2 pick other
                // backgrounds, while -1 keeps the default background but uses dark text. For
                // example, 1 gives a sheng background with white text, -1 gives an f4 background
                // with dark text, and 3 keeps both defaults.
                switch (recommendOdds.getIsGoal()) {
                    case 0:
                        bgColor = activity.getResources().getColor(R.color.colorAccent);
                        break;
                    case 1:
                        bgColor = activity.getResources().getColor(R.color.sheng);
                        break;
                    case 2:
                        bgColor = activity.getResources().getColor(R.color.color_back_bb);
                        break;
                    case -1:
                        textColor = activity.getResources().getColor(R.color.text_black_3d);
                        break;
                }

                // The forecast string must be non-null, since contains is called on it. Only the
                // first matching keyword is replaced: "上盘" and "大球" become the home name and "下盘"
                // and "小球" the guest name, so a string like "上盘 0.5" shows the home name followed
                // by 0.5.
                String forecastStr = recommendOdds.getForecastStr();
                if (forecastStr.contains("上盘")){
                    forecastStr = forecastStr.replace("上盘", match.getHomeName());
                }else if (forecastStr.contains("下盘")){
                    forecastStr = forecastStr.replace("下盘", match.getGuestName());
                }else if (forecastStr.contains("大球")){
                    forecastStr = forecastStr.replace("大球", match.getHomeName());
                }else if (forecastStr.contains("小球")){
                    forecastStr = forecastStr.replace("小球", match.getGuestName());
                }
                helper.setText(R.id.odds_text, forecastStr)
                        .setTextColor(R.id.odds_text, textColor)
                        .setBackgroundColor(R.id.odds_text, bgColor);
            }
        };
        // A tap on any cell, whatever its position, opens the detail screen of this holder's
        // match.
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            MatchDetailActivity.launch(activity, match.getMatchId());
        });
        // Three columns, so for example seven odds take three rows.
        GridLayoutManager gLayoutManager = new GridLayoutManager(activity, 3);
        oddsRecyclerView.setLayoutManager(gLayoutManager);
        oddsRecyclerView.setAdapter(adapter);

    }

    /**
     * Replaces all cells at once; nothing is appended.
     */
    public void setOdds(List<MatchOddsBean> odds) {
        adapter.setNewData(odds);
    }

    public RecyclerView getOddsRecyclerView() {
        return oddsRecyclerView;
    }

    public TextView getPlayTypeView() {
        return ivPlayTypeView;
    }
}
