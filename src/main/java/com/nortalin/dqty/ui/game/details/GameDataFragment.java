/*
 * Renders one big-data analysis result given to newInstance, which stores it as a Serializable in
 * the arguments so it survives recreation. onCreateView reads it back and fills the three rate
 * labels, the conclusion text and a list of feature lines. Each feature line is appended to the
 * game_data_features container through MatchDetailDataFragment.addLine.
 */
package com.nortalin.dqty.ui.game.details;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.resp.predictor.UniqueDatasResp;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailDataFragment;
import com.nortalin.dqty.util.StringUtil;

/**
 * The result of the big-data analysis (独家指数): outcome probabilities, the conclusion and the
 * findings it rests on.
 */
public class GameDataFragment extends BaseFragment {

    private static final String KEY_DATA = "KEY_DATA";

    public static Fragment newInstance(UniqueDatasResp uniqueDatasResp) {
        GameDataFragment fragment = new GameDataFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA, uniqueDatasResp);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_data, container, false);
        UniqueDatasResp data = (UniqueDatasResp) getArguments().getSerializable(KEY_DATA);
        // With no data the layout is returned as inflated. Otherwise each rate label gets its
        // heading, a line break and the value, or "-" when orDash finds the value null or empty.
        if (data == null) {
            return view;
        }
        ((TextView) view.findViewById(R.id.game_data_home_rate)).setText("主胜\n" + orDash(data.getHomeWinRate()));
        ((TextView) view.findViewById(R.id.game_data_draw_rate)).setText("平局\n" + orDash(data.getDrawRate()));
        ((TextView) view.findViewById(R.id.game_data_guest_rate)).setText("客胜\n" + orDash(data.getGuestWinRate()));
        TextView resultView = view.findViewById(R.id.game_data_result);
        resultView.setText(data.getResultDesc());
        // An empty conclusion hides its view rather than leaving a blank row.
        resultView.setVisibility(StringUtil.isEmpty(data.getResultDesc()) ? View.GONE : View.VISIBLE);
        LinearLayout features = view.findViewById(R.id.game_data_features);
        // A null or empty feature list hides the container. Otherwise each entry is added with a
        // "· " prefix, in list order.
        if (data.getFeatureList() == null || data.getFeatureList().isEmpty()) {
            features.setVisibility(View.GONE);
        } else {
            for (String feature : data.getFeatureList()) {
                MatchDetailDataFragment.addLine(features, "· " + feature);
            }
        }
        return view;
    }

    /**
     * Returns "-" for whatever StringUtil.isEmpty treats as empty, and the value unchanged
     * otherwise.
     */
    private static String orDash(String value) {
        return StringUtil.isEmpty(value) ? "-" : value;
    }
}
