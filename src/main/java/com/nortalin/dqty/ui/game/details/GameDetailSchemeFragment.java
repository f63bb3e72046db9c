/*
 * Hosts two SchemeSingleMatchFragment lists for one match, categories 0 and 1, stacked in
 * scheme_container, with two tab labels that switch between them. Both child fragments stay added.
 * select shows one and hides the other, so each list keeps its state while hidden. tabs, pages and
 * TAGS share indexes: index i is tab i, page i and tag i.
 */
package com.nortalin.dqty.ui.game.details;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.scheme.SchemeSingleMatchFragment;

/**
 * 方案 tab of a match detail: the experts' schemes for this match, 深度 (category 0) and 单关
 * (category 1), one list shown at a time.
 */
public class GameDetailSchemeFragment extends BaseFragment {

    private static final String KEY_MATCH_ID = "KEY_MATCH_ID";
    /**
     * The tags let onCreateView find the child fragments that the child fragment manager restores
     * after recreation.
     */
    private static final String[] TAGS = {"scheme_depth", "scheme_single"};

    private TextView[] tabs;
    private final Fragment[] pages = new Fragment[2];

    public static Fragment newInstance(String matchId) {
        GameDetailSchemeFragment fragment = new GameDetailSchemeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail_scheme, container, false);
        String matchId = getArguments().getString(KEY_MATCH_ID);
        tabs = new TextView[]{view.findViewById(R.id.scheme_tab_depth), view.findViewById(R.id.scheme_tab_single)};

        FragmentManager fm = getChildFragmentManager();
        for (int i = 0; i < pages.length; i++) {
            pages[i] = fm.findFragmentByTag(TAGS[i]);
        }
        // New pages are made only when the first tag finds nothing. Both are added in one commit,
        // so after a restore both are looked up by tag.
        if (pages[0] == null) {
            pages[0] = SchemeSingleMatchFragment.newMatchInstance(0, null, matchId);
            pages[1] = SchemeSingleMatchFragment.newMatchInstance(1, null, matchId);
            fm.beginTransaction()
                    .add(R.id.scheme_container, pages[0], TAGS[0])
                    .add(R.id.scheme_container, pages[1], TAGS[1])
                    .commit();
        }
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        // Every view creation starts on the first tab, even after a restore.
        select(0);
        return view;
    }

    /**
     * Shows the list of the tab and colours the tabs as the detail screen's tabs are coloured.
     */
    private void select(int index) {
        android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // Each call sets every tab and page, not only the pair that changed. For example,
            // select(1) greys tab 0 and hides page 0, then highlights tab 1 and shows page 1, all
            // in one transaction.
            boolean selected = i == index;
            tabs[i].setTextColor(Color.parseColor(selected ? "#FFBB32" : "#666666"));
            if (selected) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        // commitAllowingStateLoss lets a tab switch go through even after state has been saved.
        // That show/hide change is then not part of the saved state.
        transaction.commitAllowingStateLoss();
    }
}
