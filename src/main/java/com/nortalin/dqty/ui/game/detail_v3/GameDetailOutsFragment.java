/*
 * Shows one match's live status line, technical statistics and text live. Two independent match
 * API requests fill these, each rebuilding only its own section. refresh starts both requests; it
 * runs from onCreateView and again whenever the owning screen calls refresh or refreshData, and
 * does nothing while statusView is null. A response that arrives after the view is gone is
 * dropped. An error is logged, and a ServerError's message is also shown when the page is visible.
 */
package com.nortalin.dqty.ui.game.detail_v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.req.match.MatchOutsWordReq;
import com.nortalin.dqty.api.bean.resp.match.MatchDetailOutsResp;
import com.nortalin.dqty.api.bean.resp.match.MatchOutsWordResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailDataFragment;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 赛况 tab of a match detail: the live time and score, both teams' technical statistics and the
 * text live. The detail screens call refresh / refreshData every minute while the match is on.
 */
public class GameDetailOutsFragment extends BaseFragment {

    private static final String KEY_MATCH_ID = "KEY_MATCH_ID";

    /**
     * Read from the arguments in onCreateView, so no request can be built before the view exists.
     */
    private String matchId;
    private TextView statusView;
    private View statisticsBg;
    private LinearLayout statisticsView;
    private LinearLayout wordsView;

    public static GameDetailOutsFragment newInstance(String matchId) {
        GameDetailOutsFragment fragment = new GameDetailOutsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail_outs, container, false);
        matchId = getArguments().getString(KEY_MATCH_ID);
        statusView = view.findViewById(R.id.outs_status);
        statisticsBg = view.findViewById(R.id.outs_statistics_bg);
        statisticsView = view.findViewById(R.id.outs_statistics);
        wordsView = view.findViewById(R.id.outs_words);
        refresh();
        return view;
    }

    /**
     * Reloads the live data and the text live (legacy detail screen).
     */
    public void refresh() {
        // the timer may tick before the page has its view
        if (statusView == null) {
            return;
        }
        // The two requests run in no fixed order; either section may update first, and a failure
        // in one leaves the other's result in place.
        loadRealTime();
        loadWordLive();
    }

    /**
     * Same as refresh (v5 detail screen).
     */
    public void refreshData() {
        refresh();
    }

    /**
     * Builds a fresh request on each call; both endpoints take the same request type, with only
     * the match id set.
     */
    private MatchOutsWordReq matchReq() {
        MatchOutsWordReq req = new MatchOutsWordReq();
        req.setMatchId(matchId);
        return req;
    }

    private void loadRealTime() {
        // Earlier refreshes are not cancelled here, so if two responses for this section are
        // pending, the one that arrives last sets it.
        addSubscription(Api.ins().getMatchAPI().getRealTimeMatch(matchReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchDetailOutsResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoadError(e);
                    }

                    @Override
                    public void onNext(MatchDetailOutsResp resp) {
                        if (getView() == null) {
                            return;
                        }
                        // Turns a score such as 2-1 into 2 : 1, or shows VS when there is no score
                        // yet; in the pattern a plain hyphen matches literally.
                        String score = StringUtil.isEmpty(resp.getMatchScore()) ? "VS" : resp.getMatchScore().replaceAll("-", " : ");
                        // The half-time score gets no spaces around the colon: 1-0 becomes 半场 1:0,
                        // preceded by two spaces.
                        String half = StringUtil.isEmpty(resp.getHalfScore()) ? "" : "  半场 " + resp.getHalfScore().replaceAll("-", ":");
                        // With timing 67, score 2-1 and half-time 1-0, the line reads 67, four
                        // spaces, 2 : 1, then the half-time part.
                        String timing = StringUtil.isEmpty(resp.getTiming()) ? "" : resp.getTiming() + "    ";
                        statusView.setText(timing + score + half);
                        // Emptied first so that each response rebuilds the statistics rows from
                        // scratch.
                        statisticsView.removeAllViews();
                        MatchDetailDataFragment.bindStatistics(statisticsView, resp.getHomeData(), resp.getVisitData());
                        // The background is hidden when the container is still empty after
                        // binding.
                        statisticsBg.setVisibility(statisticsView.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                    }
                }));
    }

    private void loadWordLive() {
        addSubscription(Api.ins().getMatchAPI().getWordLive(matchReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchOutsWordResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoadError(e);
                    }

                    @Override
                    public void onNext(MatchOutsWordResp resp) {
                        if (getView() == null) {
                            return;
                        }
                        // Each response replaces the whole list, so lines from an earlier response
                        // are never kept.
                        wordsView.removeAllViews();
                        // A null list and an empty list both show the not-started line.
                        if (resp.getWordList() == null || resp.getWordList().isEmpty()) {
                            MatchDetailDataFragment.addLine(wordsView, "比赛暂未开始");
                            return;
                        }
                        // Lines are added in the order the server lists them.
                        for (String word : resp.getWordList()) {
                            MatchDetailDataFragment.addLine(wordsView, word);
                        }
                    }
                }));
    }

    private void onLoadError(Throwable e) {
        LogUtil.e(e);
        // Shows a message only for a ServerError and only while the page is visible, so the
        // periodic refresh of a hidden tab raises no toasts; every other error is only logged.
        if (e instanceof ServerError && isPageVisible()) {
            ToastUtil.getInstance().show(((ServerError) e).getMsg());
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling statusView is what refresh checks, so timer ticks after the view is gone start
        // no requests.
        statusView = null;
        super.onDestroyView();
    }
}
