package com.nortalin.dqty.ui.game.details;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.match.MatchListBean;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;

/**
 * 大数据报告. As a page of the match detail (newInstance) it holds a BigDataAnalysisRootFragment for
 * its match; inside that root (no arguments) it is the entry screen whose button starts the
 * analysis.
 */
public class BigDataAnalysisFragment extends BaseFragment {

    private static final String KEY_MATCH_ID = "MATCH_ID";

    /**
     * The match as the detail screen loaded it; null until then.
     */
    public MatchListBean matchBean;

    private TextView teamsView;

    public static BigDataAnalysisFragment newInstance(String matchId) {
        BigDataAnalysisFragment fragment = new BigDataAnalysisFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_big_data_analysis, container, false);
        View entry = view.findViewById(R.id.big_data_entry);
        teamsView = view.findViewById(R.id.big_data_teams);

        Bundle args = getArguments();
        if (args != null && args.containsKey(KEY_MATCH_ID)) {
            // page of the detail screen: the root decides between this entry and the analysis
            entry.setVisibility(View.GONE);
            if (getChildFragmentManager().findFragmentById(R.id.big_data_container) == null) {
                BigDataAnalysisRootFragment root = new BigDataAnalysisRootFragment();
                Bundle rootArgs = new Bundle();
                rootArgs.putString(KEY_MATCH_ID, args.getString(KEY_MATCH_ID));
                root.setArguments(rootArgs);
                getChildFragmentManager().beginTransaction().add(R.id.big_data_container, root).commit();
            }
        } else {
            view.findViewById(R.id.big_data_start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startAnalysis();
                }
            });
        }
        bindTeams();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        bindTeams();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            bindTeams();
        }
    }

    private void startAnalysis() {
        if (UserManage.redirectToLoginIfNeeded(getActivity())) {
            return;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof BigDataAnalysisRootFragment) {
            ((BigDataAnalysisRootFragment) parent).showAnalyzingAndLoad();
        }
    }

    /**
     * "主队 VS 客队" of the match, taken from this page or, for the entry screen, from the page that
     * holds its root.
     */
    private void bindTeams() {
        if (teamsView == null) {
            return;
        }
        MatchListBean match = matchBean;
        Fragment parent = getParentFragment();
        if (match == null && parent != null && parent.getParentFragment() instanceof BigDataAnalysisFragment) {
            match = ((BigDataAnalysisFragment) parent.getParentFragment()).matchBean;
        }
        if (match != null) {
            teamsView.setText(match.getHomeTeamName() + "  VS  " + match.getGuestTeamName());
        }
        // the entry page inside the root shows the teams of this page's match
        if (matchBean != null && isAdded()) {
            Fragment root = getChildFragmentManager().findFragmentById(R.id.big_data_container);
            if (root != null && root.isAdded()) {
                for (Fragment child : root.getChildFragmentManager().getFragments()) {
                    if (child instanceof BigDataAnalysisFragment) {
                        ((BigDataAnalysisFragment) child).bindTeams();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        teamsView = null;
        super.onDestroyView();
    }
}
