/*
 * Builds the 数据 tab of a match detail from four requests keyed by the match id. They are league
 * ranking, same home/guest record, SB odds indexes, and a data-contrast map whose "referee" entry
 * feeds the referee section. Each request is registered through addSubscription. Each reply is
 * dropped when the fragment has no view. Sections other than the ranking stay hidden until their
 * reply has usable data. The ranking and referee replies share state: the ranking stores the team
 * names, the referee bean is kept in a field, and whichever reply arrives second rebinds the
 * referee section with both, so arrival order does not matter. Each section is driven by a nested
 * helper that ButterKnife binds over the section view, and toggle folds a section's content with
 * its arrow.
 */
package com.nortalin.dqty.ui.game.detail_v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.MatchDataContrastBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchDataLeagueRankBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchSBIndexBean;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataRecentRecordBean;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataRecentRecordTeamBean;
import com.nortalin.dqty.api.bean.req.match.MatchDataContrastReq;
import com.nortalin.dqty.api.bean.req.match.MatchInfoWithIdReq;
import com.nortalin.dqty.api.bean.req.match.data.MatchDataRecentRecordReq;
import com.nortalin.dqty.api.bean.resp.match.MatchDataContrastResp;
import com.nortalin.dqty.api.bean.resp.match.MatchDetailDataLeagueRankResp;
import com.nortalin.dqty.api.bean.resp.match.MatchDetailDataSBResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataRecentRecordResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailDataFragment;
import com.nortalin.dqty.util.LogUtil;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 数据 tab of the legacy match detail: league ranking, both teams' record in the same home/guest
 * role, the SB indexes and the referee. Each section folds on its arrow. A dataKey ("ranking",
 * "sameHistory", "sb", "referee") scrolls to that section.
 */
public class GameDetailDataFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance and onCreateView.
     */
    private static final String KEY_MATCH_ID = "KEY_MATCH_ID";
    private static final String KEY_DATA_KEY = "KEY_DATA_KEY";

    private String matchId;
    private NestedScrollView scrollView;
    private View rankingSection;
    private View sameHistorySection;
    private View sbSection;
    private View refereeSection;
    /**
     * All four helpers are created over their section views in onCreateView, before any request
     * starts. Every callback can therefore bind without a null check.
     */
    private GameDetailDataScoreRankingHelper rankingHelper;
    private GameDetailDataSameHistoryHelper sameHistoryHelper;
    private GameDetailDataSBHelper sbHelper;
    private GameDetailDataRefereeHelper refereeHelper;
    /**
     * Team names from the ranking reply, shown by the referee section.
     */
    private String homeName;
    private String guestName;
    /**
     * Referee entry of the latest contrast reply, kept so that a later ranking reply can rebind it
     * with the team names. Null until that reply arrives, or when the map has no "referee" key.
     */
    private MatchDataContrastBean referee;

    /**
     * Either argument may be null. A null or unknown dataKey only skips the initial scroll.
     */
    public static Fragment newInstance(String matchId, String dataKey) {
        GameDetailDataFragment fragment = new GameDetailDataFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MATCH_ID, matchId);
        args.putString(KEY_DATA_KEY, dataKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail_data, container, false);
        // getArguments() is expected to be set, as newInstance always does. A fragment created any
        // other way fails here.
        matchId = getArguments().getString(KEY_MATCH_ID);
        scrollView = view.findViewById(R.id.scroll_view);
        rankingSection = view.findViewById(R.id.data_section_ranking);
        sameHistorySection = view.findViewById(R.id.data_section_same_history);
        sbSection = view.findViewById(R.id.data_section_sb);
        refereeSection = view.findViewById(R.id.data_section_referee);
        rankingHelper = new GameDetailDataScoreRankingHelper(rankingSection);
        sameHistoryHelper = new GameDetailDataSameHistoryHelper(sameHistorySection);
        sbHelper = new GameDetailDataSBHelper(sbSection);
        refereeHelper = new GameDetailDataRefereeHelper(refereeSection);
        // Ranking stays visible from the start. The other three appear only when their reply has
        // data, so an empty or failed reply leaves no blank frame.
        sameHistorySection.setVisibility(View.GONE);
        sbSection.setVisibility(View.GONE);
        refereeSection.setVisibility(View.GONE);
        // The scroll is scheduled before the loads start. The fixed delay decides when it runs,
        // not the end of any load.
        scrollToDataKey(getArguments().getString(KEY_DATA_KEY));

        // The four loads run in parallel and may finish in any order; the shared fields below
        // handle either order.
        loadRanking();
        loadSameHistory();
        loadSB();
        loadReferee();
        return view;
    }

    /**
     * Example: "sb" picks sbSection. "odds" or null returns without scheduling anything.
     */
    private void scrollToDataKey(String dataKey) {
        final View target;
        if ("ranking".equals(dataKey)) {
            target = rankingSection;
        } else if ("sameHistory".equals(dataKey)) {
            target = sameHistorySection;
        } else if ("sb".equals(dataKey)) {
            target = sbSection;
        } else if ("referee".equals(dataKey)) {
            target = refereeSection;
        } else {
            return;
        }
        // after the sections have their data and sizes
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may be destroyed within the 800 ms, and scrollView would then belong to
                // a dead layout.
                if (getView() != null) {
                    scrollView.smoothScrollTo(0, target.getTop());
                }
            }
        }, 800);
    }

    /**
     * Each call returns a fresh request holding only the match id, used by the ranking and SB
     * loads.
     */
    private MatchInfoWithIdReq matchReq() {
        MatchInfoWithIdReq req = new MatchInfoWithIdReq();
        req.setMatchId(matchId);
        return req;
    }

    private void loadRanking() {
        addSubscription(Api.ins().getMatchAPI().getLeagueIntegralRank(matchReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SectionSubscriber<MatchDetailDataLeagueRankResp>() {
                    @Override
                    public void onNext(MatchDetailDataLeagueRankResp resp) {
                        // If the view was destroyed first, the helpers hold views of the old
                        // layout, so the reply is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // The names are saved for the referee section and rebound at once. If the
                        // contrast reply has not arrived yet, referee is null and bind only sets
                        // the two team names.
                        homeName = resp.getHomeName();
                        guestName = resp.getGuestName();
                        rankingHelper.bind(resp);
                        // The ranking reply also carries the team images. They go into the
                        // same-history section whether or not that section is visible yet.
                        sameHistoryHelper.bindImages(getContext(), resp.getHomeImgUrl(), resp.getGuestImgUrl());
                        refereeHelper.bind(referee, homeName, guestName);
                    }
                }));
    }

    private void loadSameHistory() {
        MatchDataRecentRecordReq req = new MatchDataRecentRecordReq();
        req.setMatchId(matchId);
        // the teams' record in the same home/guest role as in this match
        req.setSameHomeGuest("1");
        addSubscription(Api.ins().getMatchDataAPI().getRecentRecordData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SectionSubscriber<MatchDataRecentRecordResp>() {
                    @Override
                    public void onNext(MatchDataRecentRecordResp resp) {
                        // A reply without the record object leaves the section hidden.
                        if (getView() == null || resp.getMddRecentRecordDto() == null) {
                            return;
                        }
                        sameHistorySection.setVisibility(View.VISIBLE);
                        sameHistoryHelper.bind(resp.getMddRecentRecordDto());
                    }
                }));
    }

    private void loadSB() {
        addSubscription(Api.ins().getMatchAPI().getSBOdds(matchReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SectionSubscriber<MatchDetailDataSBResp>() {
                    @Override
                    public void onNext(MatchDetailDataSBResp resp) {
                        // A null or empty index list keeps the SB section hidden.
                        if (getView() == null || resp.getSbIndexBeanList() == null || resp.getSbIndexBeanList().isEmpty()) {
                            return;
                        }
                        sbSection.setVisibility(View.VISIBLE);
                        sbHelper.bind(resp);
                    }
                }));
    }

    private void loadReferee() {
        MatchDataContrastReq req = new MatchDataContrastReq();
        req.setMatchId(matchId);
        addSubscription(Api.ins().getMatchAPI().getDataContrast(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SectionSubscriber<MatchDataContrastResp>() {
                    @Override
                    public void onNext(MatchDataContrastResp resp) {
                        if (getView() == null || resp.getDataContrastMap() == null) {
                            return;
                        }
                        // Only the "referee" key of the contrast map is used; any other entries
                        // are ignored.
                        referee = resp.getDataContrastMap().get("referee");
                        if (referee != null) {
                            refereeSection.setVisibility(View.VISIBLE);
                            // homeName and guestName are still null if the ranking reply is
                            // pending. The ranking callback rebinds with them later.
                            refereeHelper.bind(referee, homeName, guestName);
                        }
                    }
                }));
    }

    /**
     * A failed section stays hidden; only a server message is shown.
     */
    private abstract static class SectionSubscriber<T> extends Subscriber<T> {
        /**
         * Replies are single-shot, so completion needs no handling.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.e(e);
            // Other failures, such as network errors, are only logged, and the section keeps its
            // current state.
            if (e instanceof ServerError) {
                com.nortalin.dqty.util.ToastUtil.getInstance().show(((ServerError) e).getMsg());
            }
        }
    }

    /**
     * Folds content away or opens it, turning the arrow to match.
     */
    private static void toggle(View content, ImageView arrow) {
        // Any state other than VISIBLE, INVISIBLE included, counts as folded. Example: VISIBLE
        // content becomes GONE with the arrow at 0. GONE content becomes VISIBLE with the arrow at
        // 90.
        boolean open = content.getVisibility() != View.VISIBLE;
        content.setVisibility(open ? View.VISIBLE : View.GONE);
        arrow.setRotation(open ? 90 : 0);
    }

    /**
     * 积分排名: a title line and one line per team.
     */
    static class GameDetailDataScoreRankingHelper {
        /**
         * These view fields are assigned by ButterKnife.bind(this, view) at the start of the
         * constructor, before anything touches them.
         */
        TextView gameDetailDataSectionTitle;
        ImageView gameDetailDataSectionRow;
        LinearLayout rankingTitle;
        View homeTeamView;
        View guestTeamView;

        private final GameDetailDataScoreRankingLineTextHelper homeLine;
        private final GameDetailDataScoreRankingLineTextHelper guestLine;

        GameDetailDataScoreRankingHelper(View view) {
            ButterKnife.bind(this, view);
            gameDetailDataSectionTitle.setText("积分排名");
            // Rotation 90 marks an open section, the same convention toggle uses.
            gameDetailDataSectionRow.setRotation(90);
            // The header row reuses the line helper with column titles. The helper is not kept,
            // because the header is never rebound.
            new GameDetailDataScoreRankingLineTextHelper(rankingTitle).setTexts("球队", "赛", "胜", "平", "负", "积分");
            homeLine = new GameDetailDataScoreRankingLineTextHelper(homeTeamView);
            guestLine = new GameDetailDataScoreRankingLineTextHelper(guestTeamView);
        }

        void bind(MatchDetailDataLeagueRankResp resp) {
            homeLine.setTeam(resp.getHomeName(), resp.getHomeRankBean());
            guestLine.setTeam(resp.getGuestName(), resp.getGuestRankBean());
        }

        void onViewClicked() {
            // Unlike toggle, this folds three views together and reads the current state from the
            // home line alone.
            boolean open = homeTeamView.getVisibility() != View.VISIBLE;
            int visibility = open ? View.VISIBLE : View.GONE;
            rankingTitle.setVisibility(visibility);
            homeTeamView.setVisibility(visibility);
            guestTeamView.setVisibility(visibility);
            gameDetailDataSectionRow.setRotation(open ? 90 : 0);
        }

        /**
         * The six cells of one ranking line.
         */
        static class GameDetailDataScoreRankingLineTextHelper {
            TextView dataScoreRankingTeamText1;
            TextView dataScoreRankingTeamText2;
            TextView dataScoreRankingTeamText3;
            TextView dataScoreRankingTeamText4;
            TextView dataScoreRankingTeamText5;
            TextView dataScoreRankingTeamText6;

            GameDetailDataScoreRankingLineTextHelper(View view) {
                ButterKnife.bind(this, view);
            }

            void setTexts(String... texts) {
                // Always writes all six cells: missing texts blank the remaining cells and texts
                // beyond six are ignored. Example: setTexts("a", "b") gives a, b and four empty
                // cells.
                TextView[] cells = {dataScoreRankingTeamText1, dataScoreRankingTeamText2, dataScoreRankingTeamText3,
                        dataScoreRankingTeamText4, dataScoreRankingTeamText5, dataScoreRankingTeamText6};
                for (int i = 0; i < cells.length; i++) {
                    cells[i].setText(i < texts.length ? texts[i] : "");
                }
            }

            /**
             * "[3]拜仁慕尼黑" with its played, won, drawn, lost and points; dashes without rank data.
             */
            void setTeam(String team, MatchDataLeagueRankBean rank) {
                // Without rank data the team name is shown without a [rank] prefix.
                if (rank == null) {
                    setTexts(team, "-", "-", "-", "-", "-");
                    return;
                }
                // Example: rank 3, 20 played, 12 won, 5 drawn, 3 lost and 41 points gives [3]Team,
                // 20, 12, 5, 3, 41.
                setTexts("[" + rank.getRanking() + "]" + team, "" + rank.getTotal(), "" + rank.getSheng(),
                        "" + rank.getPing(), "" + rank.getFu(), "" + rank.getScore());
            }
        }
    }

    /**
     * 同主客战绩: each team's recent matches in the same home/guest role.
     */
    static class GameDetailDataSameHistoryHelper {
        TextView gameDetailDataSectionTitle;
        ImageView gameDetailDataSectionRow;
        ImageView dataSameHistoryHomeImage;
        TextView dataSameHistoryHomeName;
        View homeListView;
        ImageView dataSameHistoryGuestImage;
        TextView dataSameHistoryGuestName;
        View guestListView;
        LinearLayout dataSameHistoryContentBg;

        GameDetailDataSameHistoryHelper(View view) {
            ButterKnife.bind(this, view);
            gameDetailDataSectionTitle.setText("同主客战绩");
            gameDetailDataSectionRow.setRotation(90);
        }

        void bind(MatchDataRecentRecordBean record) {
            // Both list views are cast to LinearLayout, so the layout must use LinearLayouts for
            // them.
            bindTeam(record.getHomeRecentRecordDto(), dataSameHistoryHomeName, (LinearLayout) homeListView);
            bindTeam(record.getGuestRecentRecordDto(), dataSameHistoryGuestName, (LinearLayout) guestListView);
        }

        private static void bindTeam(MatchDataRecentRecordTeamBean team, TextView nameView, LinearLayout listView) {
            // Old rows are removed first, so a team missing from the reply shows an empty list.
            // Its name line keeps whatever text it had.
            listView.removeAllViews();
            if (team == null) {
                return;
            }
            nameView.setText(team.getTeamName() + "  胜率" + team.getWinningRate() + "  赢盘率" + team.getWinPlateRate());
            // Row building is delegated to MatchDetailDataFragment.bindFightRows, so both detail
            // screens draw fight rows the same way.
            MatchDetailDataFragment.bindFightRows(listView, team.getFightDataBeanList());
        }

        /**
         * Called from the ranking callback. The images come from the ranking reply, independent of
         * bind.
         */
        void bindImages(android.content.Context context, String homeImgUrl, String guestImgUrl) {
            ImageLoad.loadGameAvatar(context, homeImgUrl, dataSameHistoryHomeImage);
            ImageLoad.loadGameAvatar(context, guestImgUrl, dataSameHistoryGuestImage);
        }

        void onViewClicked() {
            toggle(dataSameHistoryContentBg, gameDetailDataSectionRow);
        }
    }

    /**
     * SB指数: opening and current odds of each index.
     */
    static class GameDetailDataSBHelper {
        TextView gameDetailDataSectionTitle;
        ImageView gameDetailDataSectionRow;
        RecyclerView recyclerView;
        LinearLayout dataSbContentBg;

        private final BaseQuickAdapter<MatchSBIndexBean, BaseViewHolder> adapter;

        GameDetailDataSBHelper(View view) {
            ButterKnife.bind(this, view);
            gameDetailDataSectionTitle.setText("SB指数");
            gameDetailDataSectionRow.setRotation(90);
            // The head row uses the same three ids as the item_data_odds_row rows, so titles and
            // values line up in the same columns.
            View head = view.findViewById(R.id.data_sb_head);
            ((TextView) head.findViewById(R.id.odds_row_name)).setText("指数");
            ((TextView) head.findViewById(R.id.odds_row_init)).setText("初盘");
            ((TextView) head.findViewById(R.id.odds_row_now)).setText("即时");
            adapter = oddsAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            recyclerView.setAdapter(adapter);
        }

        void bind(MatchDetailDataSBResp resp) {
            // The index list is copied into a new ArrayList before it goes to the adapter.
            adapter.setNewData(new ArrayList<>(resp.getSbIndexBeanList()));
        }

        void onViewClicked() {
            toggle(dataSbContentBg, gameDetailDataSectionRow);
        }
    }

    /**
     * Rows of item_data_odds_row: name, opening "主 平 客", current "主 平 客".
     */
    static BaseQuickAdapter<MatchSBIndexBean, BaseViewHolder> oddsAdapter() {
        // Each call returns a new adapter with its own data. Example: opening 2.10, 3.20, 3.50
        // prints "2.10  3.20  3.50" in the 初盘 column.
        return new BaseQuickAdapter<MatchSBIndexBean, BaseViewHolder>(R.layout.item_data_odds_row) {
            @Override
            protected void convert(BaseViewHolder helper, MatchSBIndexBean item) {
                helper.setText(R.id.odds_row_name, item.getName())
                        .setText(R.id.odds_row_init, item.getInitHome() + "  " + item.getInitMiddle() + "  " + item.getInitGuest())
                        .setText(R.id.odds_row_now, item.getNowHome() + "  " + item.getNowMiddle() + "  " + item.getNowGuest());
            }
        };
    }

    /**
     * 裁判数据: the referee, both teams' results under him, his matches and yellow cards.
     */
    static class GameDetailDataRefereeHelper {
        TextView gameDetailDataSectionTitle;
        ImageView gameDetailDataSectionRow;
        TextView dataRefereeName;
        TextView dataRefereeHomeTeamName;
        TextView dataRefereeHomeTeamResult;
        TextView dataRefereeGuestTeamName;
        TextView dataRefereeGuestTeamResult;
        TextView dataRefereeMatch;
        TextView dataRefereeYellow;
        LinearLayout dataRefereeContentBg;

        GameDetailDataRefereeHelper(View view) {
            ButterKnife.bind(this, view);
            gameDetailDataSectionTitle.setText("裁判数据");
            gameDetailDataSectionRow.setRotation(90);
        }

        void bind(MatchDataContrastBean referee, String homeName, String guestName) {
            // The team names are set before the null check. A ranking reply that arrives before
            // the referee still labels both teams, while the referee lines keep their current
            // text.
            dataRefereeHomeTeamName.setText(homeName);
            dataRefereeGuestTeamName.setText(guestName);
            if (referee == null) {
                return;
            }
            dataRefereeName.setText("主裁判：" + referee.getName());
            dataRefereeHomeTeamResult.setText(referee.getHomeData());
            dataRefereeGuestTeamResult.setText(referee.getGuestData());
            dataRefereeMatch.setText("执法场次：" + referee.getMatchCount());
            dataRefereeYellow.setText("场均黄牌：" + referee.getAvgYellowCard());
        }

        void onViewClicked() {
            // Folds only the content block; the title row and arrow stay visible.
            toggle(dataRefereeContentBg, gameDetailDataSectionRow);
        }
    }
}
