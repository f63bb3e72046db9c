/*
 * Shows a tabbed odds table for one match, with three tab views mapped to index types 1, 2 and 3.
 * Picking a tab highlights it, retitles the two header columns, clears the list and requests that
 * type's odds from the match API. The match id comes from the arguments set by newInstance, and
 * the row adapter is shared through GameDetailDataFragment.oddsAdapter. Only the latest request is
 * kept in loading, and each new selection unsubscribes it first, so a slow earlier response cannot
 * fill the list under another tab's headings.
 */
package com.nortalin.dqty.ui.game.detail_v3;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.MatchSBIndexBean;
import com.nortalin.dqty.api.bean.req.match.MatchOddsSBReq;
import com.nortalin.dqty.api.bean.resp.match.MatchDetailDataSBResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 指数 tab of a match detail: every company's opening and current odds for the European, Asian and
 * goal-line index (MatchAPI.getCompaniesOdds, type 1/2/3).
 */
public class GameDetailOddsFragment extends BaseFragment {

    private static final String KEY_MATCH_ID = "KEY_MATCH_ID";
    /**
     * Middle column label for types 1, 2 and 3 in that order; for type 1, select builds the header
     * 初盘(主 平 客).
     */
    private static final String[] MIDDLE_TITLES = {"平", "盘口", "盘口"};

    private String matchId;
    private TextView[] tabs;
    private TextView headInit;
    private TextView headNow;
    private View emptyView;
    private BaseQuickAdapter<MatchSBIndexBean, BaseViewHolder> adapter;
    /**
     * The odds request currently in flight, replaced on each select and also registered with the
     * base fragment through addSubscription.
     */
    private Subscription loading;

    public static Fragment newInstance(String matchId) {
        GameDetailOddsFragment fragment = new GameDetailOddsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail_odds, container, false);
        // Needs the arguments that newInstance sets; a fragment created any other way has none,
        // and this call throws.
        matchId = getArguments().getString(KEY_MATCH_ID);
        tabs = new TextView[]{view.findViewById(R.id.odds_tab_europe), view.findViewById(R.id.odds_tab_asia),
                view.findViewById(R.id.odds_tab_goal)};
        View head = view.findViewById(R.id.odds_head);
        ((TextView) head.findViewById(R.id.odds_row_name)).setText("公司");
        headInit = head.findViewById(R.id.odds_row_init);
        headNow = head.findViewById(R.id.odds_row_now);
        // Adds 12dp on each side of the header row only, on top of its layout padding; the list
        // rows keep their own padding.
        head.setPadding(head.getPaddingLeft() + dp(12), head.getPaddingTop(), head.getPaddingRight() + dp(12), head.getPaddingBottom());
        emptyView = view.findViewById(R.id.odds_empty);
        RecyclerView recyclerView = view.findViewById(R.id.odds_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = GameDetailDataFragment.oddsAdapter();
        recyclerView.setAdapter(adapter);
        for (int i = 0; i < tabs.length; i++) {
            // Tab index i maps to type i + 1, so the order of the views in tabs must match the 1,
            // 2, 3 order of MIDDLE_TITLES and the API types.
            final int type = i + 1;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(type);
                }
            });
        }
        // Opens on type 1 and starts its request as soon as the view is built.
        select(1);
        return view;
    }

    private int dp(int value) {
        // Truncates rather than rounds: at density 2.625, 12dp is 31.5 and becomes 31 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the index type (1 欧指, 2 亚指, 3 大小球) and loads its odds.
     */
    private void select(int type) {
        for (int i = 0; i < tabs.length; i++) {
            // type must be 1 to 3, since type - 1 picks both the highlighted tab here and the
            // header label below.
            tabs[i].setTextColor(Color.parseColor(i == type - 1 ? "#FFBB32" : "#666666"));
        }
        String middle = MIDDLE_TITLES[type - 1];
        headInit.setText("初盘(主 " + middle + " 客)");
        headNow.setText("即时(主 " + middle + " 客)");
        // Clears the previous type's rows before the request, so they never appear under the new
        // headings.
        adapter.setNewData(new ArrayList<MatchSBIndexBean>());
        emptyView.setVisibility(View.GONE);
        // Once unsubscribed, the old request's onNext and onError no longer fire, so only the
        // newest type can fill the list or show the empty view.
        if (loading != null) {
            loading.unsubscribe();
        }
        MatchOddsSBReq req = new MatchOddsSBReq();
        req.setMatchId(matchId);
        req.setType(type);
        loading = Api.ins().getMatchAPI().getCompaniesOdds(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchDetailDataSBResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        // The error can arrive after the view is destroyed, so the empty view is
                        // shown only while a view still exists.
                        if (getView() != null) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(MatchDetailDataSBResp resp) {
                        if (getView() == null) {
                            return;
                        }
                        // A null list is treated as empty, which shows the empty view rather than
                        // passing null to the adapter.
                        List<MatchSBIndexBean> list = resp.getSbIndexBeanList() == null
                                ? new ArrayList<MatchSBIndexBean>() : resp.getSbIndexBeanList();
                        adapter.setNewData(list);
                        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
        // Registered with BaseFragment as well; the loading field exists only so the next select
        // can cancel this request.
        addSubscription(loading);
    }
}
