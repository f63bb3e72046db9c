/*
 * Builds the match data tab. One titled section is inflated, hidden, for each entry in KEYS, and a
 * pull-to-refresh starts one presenter load per section. Each show callback then refills its own
 * section through begin and the row helpers. pendingLoads counts requests still out; hideLoading
 * decrements it and, at zero, ends the refresh and scrolls to the section named by dataKey. The
 * recent-record switch reloads only that section in the other home/guest mode. Section bodies are
 * only filled while getView is non-null, so responses that arrive after onDestroyView are dropped.
 */
package com.nortalin.dqty.ui.game.detailsV5;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.match.MatchDataLeagueRankBean;
import com.nortalin.dqty.api.bean.commonBean.match.MatchTechnologyStatisticsBean;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataCardBean;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataFutureMatchBean;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataHistoryFightBean;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataLeagueRankingBean;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataPlayerInfoBean;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataPlayerStatusBean;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataPlayerStatusDescBean;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataRecentRecordBean;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataRecentRecordTeamBean;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataSimilarPanKouBean;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataSimilarTeamPKBean;
import com.nortalin.dqty.api.bean.commonBean.match.data.MatchDataTechnologyStatisicsBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFightDataBean;
import com.nortalin.dqty.api.bean.resp.match.CardMatchDataBean;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataCardResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataFutureMatchResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataHistoryFightResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataLeagueRankResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataPlayerStatusResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataRecentRecordResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataSimilarPanKouResp;
import com.nortalin.dqty.api.bean.resp.match.data.MatchDataTechnoloryStatisicsResp;
import com.nortalin.dqty.ui.base.BaseFragment;

import java.util.List;
import java.util.Map;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * 数据 tab of the match detail: card comparison, players, recent record (all or same home/guest
 * sides), past meetings, similar handicap history, technical statistics, league ranking and coming
 * matches, each loaded by MatchDataPresenter into its own section. A dataKey naming a section
 * scrolls to it once loaded.
 */
public class MatchDetailDataFragment extends BaseFragment implements MatchDataView {

    /**
     * Bundle keys written by newInstance and read back in onCreateView.
     */
    private static final String KEY_MATCH_ID = "KEY_MATCH_ID";
    private static final String KEY_DATA_KEY = "KEY_DATA_KEY";

    /**
     * Section keys; a dataKey passed to newInstance must equal one of them to trigger the scroll.
     */
    private static final String CARD = "card";
    private static final String PLAYER_STATUS = "playerStatus";
    private static final String RECENT_RECORD = "recentRecord";
    private static final String HISTORY_FIGHT = "historyFight";
    private static final String SIMILAR_PAN_KOU = "similarPanKou";
    private static final String TECHNOLOGY = "technology";
    private static final String LEAGUE_RANK = "leagueRank";
    private static final String FUTURE_MATCH = "futureMatch";

    /**
     * KEYS and TITLES are parallel, and index i also selects bodies[i] and sections[i], so the
     * order here is the on-screen order. A new section needs an entry in both arrays plus exactly
     * one load call in loadAll, because loadAll adds KEYS.length to pendingLoads and expects one
     * hideLoading per load.
     */
    private static final String[] KEYS = {CARD, PLAYER_STATUS, RECENT_RECORD, HISTORY_FIGHT,
            SIMILAR_PAN_KOU, TECHNOLOGY, LEAGUE_RANK, FUTURE_MATCH};
    private static final String[] TITLES = {"数据对比", "球员状态", "近期战绩", "历史交锋",
            "相似盘口", "技术统计", "联赛排名", "未来赛程"};

    private String matchId;
    /**
     * Set to null once the scroll has happened, so later refreshes leave the scroll position
     * alone.
     */
    private String dataKey;
    private MatchDataPresenter presenter;
    private BGARefreshLayout refreshLayout;
    private NestedScrollView scrollView;
    /**
     * Per section: bodies[i] is the container that the show methods fill, and sections[i] is the
     * whole block whose visibility begin sets.
     */
    private final LinearLayout[] bodies = new LinearLayout[KEYS.length];
    private final View[] sections = new View[KEYS.length];
    private TextView sameHomeGuestSwitch;
    /**
     * 0 all recent matches, 1 only those with the same home/guest sides.
     */
    private int sameHomeGuest;
    /**
     * Requests started but not yet answered by hideLoading; the refresh indicator stays on until
     * it returns to zero.
     */
    private int pendingLoads;

    public static MatchDetailDataFragment newInstance(String matchId, String dataKey) {
        MatchDetailDataFragment fragment = new MatchDetailDataFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MATCH_ID, matchId);
        args.putString(KEY_DATA_KEY, dataKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_detail_data, container, false);
        // Arguments are read here rather than in onCreate, and they must have been set through
        // newInstance, because getArguments would otherwise be null.
        matchId = getArguments().getString(KEY_MATCH_ID);
        dataKey = getArguments().getString(KEY_DATA_KEY);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        scrollView = view.findViewById(R.id.scroll_view);
        LinearLayout content = view.findViewById(R.id.match_data_content);
        // Each section starts GONE and only becomes visible once begin receives data for it.
        for (int i = 0; i < KEYS.length; i++) {
            View section = inflater.inflate(R.layout.item_match_data_section, content, false);
            ((TextView) section.findViewById(R.id.match_data_section_title)).setText(TITLES[i]);
            bodies[i] = section.findViewById(R.id.match_data_section_body);
            sections[i] = section;
            section.setVisibility(View.GONE);
            content.addView(section);
        }
        // Only the recent-record section shows its switch; the other sections keep the layout's
        // default visibility for it.
        sameHomeGuestSwitch = sections[indexOf(RECENT_RECORD)].findViewById(R.id.match_data_section_switch);
        sameHomeGuestSwitch.setVisibility(View.VISIBLE);
        // The label names the mode a tap switches to: in mode 0 (all) it reads 同主客, in mode 1 it
        // reads 全部.
        sameHomeGuestSwitch.setText(sameHomeGuest == 0 ? "同主客" : "全部");
        sameHomeGuestSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sameHomeGuest = sameHomeGuest == 0 ? 1 : 0;
                sameHomeGuestSwitch.setText(sameHomeGuest == 0 ? "同主客" : "全部");
                // The single reload is counted so that its hideLoading brings the counter back;
                // for example 0 becomes 1 here, and the answer takes it to 0, ending any refresh
                // and retrying the scroll.
                pendingLoads++;
                presenter.loadRecentRecord(matchId, sameHomeGuest);
            }
        });

        // The presenter must be attached before beginRefreshing below, since the refresh delegate
        // calls loadAll, which uses it.
        setPresenter(new MatchDataPresenterImpl());
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
                loadAll();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
                // Load-more is not used on this tab.
                return false;
            }
        });
        // Starts the first load through the refresh delegate above.
        refreshLayout.beginRefreshing();
        return view;
    }

    /**
     * The match header has loaded (its model flags concern the model tab); the sections are loaded
     * again with it.
     */
    public void setModelDataMap(Map<String, Integer> modelDataMap) {
        // Skipped before onCreateView and after onDestroyView (refreshLayout is null then), and
        // while a round is still pending, so that a header reload does not start duplicate
        // requests.
        if (refreshLayout != null && pendingLoads == 0) {
            refreshLayout.beginRefreshing();
        }
    }

    private void loadAll() {
        // The count is raised before any call, so a load that answers synchronously cannot drop it
        // to zero early; with nothing pending it goes from 0 to 8.
        pendingLoads += KEYS.length;
        presenter.loadMatchCard(matchId);
        presenter.loadPlayerStatus(matchId);
        presenter.loadRecentRecord(matchId, sameHomeGuest);
        presenter.loadHistoryFight(matchId);
        presenter.loadSimilarPanKou(matchId);
        presenter.loadTechnologyStatistics(matchId);
        presenter.loadLeagueRank(matchId);
        presenter.loadFutureMatch(matchId);
    }

    @Override
    public void setPresenter(MatchDataPresenter presenter) {
        this.presenter = presenter;
        // attachView lets the presenter call the show methods and hideLoading back on this
        // fragment.
        presenter.attachView(this);
    }

    @Override
    public void hideLoading() {
        // Clamped at zero because onDestroyView resets the counter while answers may still arrive.
        pendingLoads = Math.max(0, pendingLoads - 1);
        if (pendingLoads == 0 && refreshLayout != null) {
            refreshLayout.endRefreshing();
            // The scroll waits for every pending load, so sections above the target already have
            // their final height.
            scrollToDataKey();
        }
    }

    /**
     * Scrolls once to the section the caller named, when it has data.
     */
    private void scrollToDataKey() {
        // A key that matches no section gives -1 and nothing happens.
        int index = dataKey == null ? -1 : indexOf(dataKey);
        // A hidden section had no data; dataKey is then kept, so the scroll is tried again after
        // the next round finishes.
        if (index >= 0 && sections[index].getVisibility() == View.VISIBLE) {
            final View section = sections[index];
            dataKey = null;
            // Posted so that it runs after the layout pass, once getTop reflects the rows just
            // added.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, section.getTop());
                }
            });
        }
    }

    @Override
    public void showMatchCard(MatchDataCardResp resp) {
        LinearLayout body = begin(CARD, resp == null ? null : resp.getMddCardDataDto());
        MatchDataCardBean card = resp == null ? null : resp.getMddCardDataDto();
        // body is null whenever card is null, so card is never dereferenced when null; a card
        // without a list still leaves its section visible but empty.
        if (body == null || card.getDataList() == null) {
            return;
        }
        for (CardMatchDataBean row : card.getDataList()) {
            // A missing home or guest value shows as an empty cell instead of failing.
            addTriple(body, row.getHomeData() == null ? "" : row.getHomeData().getDataStr(), row.getName(),
                    row.getGuestData() == null ? "" : row.getGuestData().getDataStr());
        }
    }

    @Override
    public void showPlayerStatus(MatchDataPlayerStatusResp resp) {
        MatchDataPlayerStatusBean status = resp == null ? null : resp.getMddPlayerStatusDto();
        LinearLayout body = begin(PLAYER_STATUS, status);
        if (body == null) {
            return;
        }
        // Home block first, then guest block, each with a name line, optional description lines
        // and three player lines.
        addTeamPlayers(body, status.getHomeName(), status.getHomeDesc(), status.getHomeFirstEpisodeBeanList(),
                status.getHomeAlternateBeanList(), status.getHomeLayOffBeanList());
        addTeamPlayers(body, status.getGuestName(), status.getGuestDesc(), status.getGuestFirstEpisodeBeanList(),
                status.getGuestAlternateBeanList(), status.getGuestLayOffBeanList());
    }

    private void addTeamPlayers(LinearLayout body, String team, MatchDataPlayerStatusDescBean desc,
                                List<MatchDataPlayerInfoBean> first, List<MatchDataPlayerInfoBean> alternate,
                                List<MatchDataPlayerInfoBean> layOff) {
        // The team name is recoloured darker than the default grey that addLine gives.
        addLine(body, team).setTextColor(ContextCompat.getColor(getContext(), R.color.text_black_3d));
        if (desc != null) {
            // join drops absent parts: main force 良好, social status null and money 1.2亿 give 主力：良好
            // 1.2亿.
            addLine(body, join("主力：", desc.getMainForceStatus()) + join("  身价：", desc.getSocialStatus())
                    + join(" ", desc.getSocialStatusMoney()));
            addLine(body, join("高身价球员：", desc.getHighSocialStatus()));
        }
        addLine(body, "首发：" + players(first));
        addLine(body, "替补：" + players(alternate));
        addLine(body, "伤停：" + players(layOff));
    }

    /**
     * Joins players with 、, preferring the Chinese name and appending a score in brackets when
     * present; for example Alpha with score 7.5 followed by Beta without a score gives
     * Alpha(7.5)、Beta. A null or empty list gives 暂无.
     */
    private static String players(List<MatchDataPlayerInfoBean> list) {
        if (list == null || list.isEmpty()) {
            return "暂无";
        }
        StringBuilder sb = new StringBuilder();
        for (MatchDataPlayerInfoBean player : list) {
            // The separator goes before every entry but the first, so nothing trails.
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(player.getPlayerChinaName() == null ? player.getPlayerName() : player.getPlayerChinaName());
            if (player.getScore() != null) {
                sb.append('(').append(player.getScore()).append(')');
            }
        }
        return sb.toString();
    }

    @Override
    public void showRecentRecord(MatchDataRecentRecordResp resp) {
        MatchDataRecentRecordBean record = resp == null ? null : resp.getMddRecentRecordDto();
        // For this key begin keeps the section visible even with null data, so the mode switch
        // stays reachable.
        LinearLayout body = begin(RECENT_RECORD, record);
        if (body == null) {
            return;
        }
        // Either team block may be absent; addRecentTeam skips a null one.
        addRecentTeam(body, record.getHomeRecentRecordDto());
        addRecentTeam(body, record.getGuestRecentRecordDto());
    }

    private void addRecentTeam(LinearLayout body, MatchDataRecentRecordTeamBean team) {
        if (team == null) {
            return;
        }
        addLine(body, team.getTeamName() + "  胜率" + team.getWinningRate() + "  赢盘率" + team.getWinPlateRate()
                + "  大球率" + team.getBigBallRate());
        if (team.getFeatureList() != null) {
            // Each feature is a bullet line placed before that team's match rows.
            for (String feature : team.getFeatureList()) {
                addLine(body, "· " + feature);
            }
        }
        bindFightRows(body, team.getFightDataBeanList());
    }

    @Override
    public void showHistoryFight(MatchDataHistoryFightResp resp) {
        MatchDataHistoryFightBean fight = resp == null ? null : resp.getMddHistoryFightDto();
        LinearLayout body = begin(HISTORY_FIGHT, fight);
        if (body == null) {
            return;
        }
        // The count comes from the list size, with null counting as 0; for example 5 rows with 2,
        // 1 and 2 give 近5次交锋 2胜1平2负, followed by the description when it is not empty.
        addLine(body, "近" + size(fight.getFightDataBeanList()) + "次交锋 " + fight.getSheng() + "胜" + fight.getPing()
                + "平" + fight.getFu() + "负" + join("  ", fight.getRecordDesc()));
        bindFightRows(body, fight.getFightDataBeanList());
    }

    @Override
    public void showSimilarPanKou(MatchDataSimilarPanKouResp resp) {
        MatchDataSimilarPanKouBean panKou = resp == null ? null : resp.getMddPkHistoryDto();
        LinearLayout body = begin(SIMILAR_PAN_KOU, panKou);
        if (body == null) {
            return;
        }
        // Home block then guest block; a null one is skipped.
        addPanKouTeam(body, panKou.getHomePkHistoryDto());
        addPanKouTeam(body, panKou.getGuestPkHistoryDto());
    }

    private void addPanKouTeam(LinearLayout body, MatchDataSimilarTeamPKBean team) {
        if (team == null) {
            return;
        }
        addLine(body, team.getTeamName() + join(" ", team.getRecordDesc()));
        // Win/draw/loss with win rate, then handicap win/push/loss with handicap win rate, all on
        // one line.
        addLine(body, team.getSheng() + "胜" + team.getPing() + "平" + team.getFu() + "负  胜率" + team.getWinningRate()
                + "    " + team.getYing() + "赢" + team.getZou() + "走" + team.getShu() + "输  赢盘率" + team.getWinPlateRate());
        bindFightRows(body, team.getFightDataBeanList());
    }

    @Override
    public void showTechnologyStatistics(MatchDataTechnoloryStatisicsResp resp) {
        MatchDataTechnologyStatisicsBean statistics = resp == null ? null : resp.getMddTechnicalStatisticsDto();
        // The section is hidden when the home list is empty or null, even if the statistics bean
        // itself is present, because begin then receives null.
        LinearLayout body = begin(TECHNOLOGY, statistics == null || size(statistics.getHomeData()) == 0 ? null : statistics);
        if (body == null) {
            return;
        }
        bindStatistics(body, statistics.getHomeData(), statistics.getVisitData());
    }

    @Override
    public void showLeagueRank(MatchDataLeagueRankResp resp) {
        MatchDataLeagueRankingBean rank = resp == null ? null : resp.getMddLeagueRankDto();
        LinearLayout body = begin(LEAGUE_RANK, rank);
        if (body == null) {
            return;
        }
        // Header row; the two rows below put their columns in the same order.
        addLine(body, "球队    排名  赛  胜  平  负  积分");
        addLine(body, rankLine(rank.getHomeName(), rank.getHomeRankBean()));
        addLine(body, rankLine(rank.getGuestName(), rank.getGuestRankBean()));
    }

    /**
     * A team without a ranking bean still gets a line with 暂无排名.
     */
    private static String rankLine(String team, MatchDataLeagueRankBean bean) {
        if (bean == null) {
            return team + "    暂无排名";
        }
        return team + "    " + bean.getRanking() + "  " + bean.getTotal() + "  " + bean.getSheng() + "  "
                + bean.getPing() + "  " + bean.getFu() + "  " + bean.getScore();
    }

    @Override
    public void showFutureMatch(MatchDataFutureMatchResp resp) {
        MatchDataFutureMatchBean future = resp == null ? null : resp.getMddFutureScheduleDto();
        LinearLayout body = begin(FUTURE_MATCH, future);
        if (body == null) {
            return;
        }
        // Each team's name is followed by its coming matches; bindFightRow shows VS for them
        // because they have no score.
        addLine(body, future.getHomeName());
        bindFightRows(body, future.getHomeFutureList());
        addLine(body, future.getGuestName());
        bindFightRows(body, future.getGuestFutureList());
    }

    @Override
    public void onDestroyView() {
        // Detach comes first so that no more callbacks arrive. refreshLayout is nulled so that
        // late hideLoading and setModelDataMap calls do nothing, and the counter is reset so a
        // recreated view starts from zero.
        presenter.detachView();
        refreshLayout = null;
        pendingLoads = 0;
        super.onDestroyView();
    }

    /**
     * Empties the section and shows it when data came, hides it otherwise; null means nothing to
     * fill.
     */
    private LinearLayout begin(String key, Object data) {
        // The index is looked up before the view check, but it is only used once the view exists.
        int index = indexOf(key);
        // No view means it has been destroyed; the late answer is ignored and no section is
        // touched.
        if (getView() == null) {
            return null;
        }
        // Old rows are removed first, so a refresh or a mode switch replaces the section instead
        // of appending to it.
        bodies[index].removeAllViews();
        // the recent record keeps its switch even without data
        sections[index].setVisibility(data != null || RECENT_RECORD.equals(key) ? View.VISIBLE : View.GONE);
        // null tells the caller to stop; the section's visibility has already been set.
        return data == null ? null : bodies[index];
    }

    /**
     * Linear search over eight keys; unknown or null keys give -1.
     */
    private static int indexOf(String key) {
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    private static String join(String prefix, String value) {
        // Both null and empty values give an empty string, so optional fields vanish from
        // concatenated lines together with their label.
        return value == null || value.isEmpty() ? "" : prefix + value;
    }

    /**
     * A grey line of text at the end of body.
     */
    public static TextView addLine(LinearLayout body, CharSequence text) {
        TextView line = new TextView(body.getContext());
        line.setText(text);
        // Text size 13 in sp and 4 px of vertical padding.
        line.setTextSize(13);
        line.setTextColor(0xFF666666);
        line.setPadding(0, 4, 0, 4);
        body.addView(line);
        return line;
    }

    /**
     * "home  name  guest" in one row, as the fight rows lay it out.
     */
    public static void addTriple(LinearLayout body, String home, String name, String guest) {
        // Reuses the match-row layout so statistic rows align with the match rows in other
        // sections.
        View row = LayoutInflater.from(body.getContext()).inflate(R.layout.item_match_fight_row, body, false);
        ((TextView) row.findViewById(R.id.fight_home)).setText(home);
        ((TextView) row.findViewById(R.id.fight_score)).setText(name);
        ((TextView) row.findViewById(R.id.fight_guest)).setText(guest);
        // Time and result columns are hidden, leaving home, label and guest.
        row.findViewById(R.id.fight_time).setVisibility(View.GONE);
        row.findViewById(R.id.fight_result).setVisibility(View.GONE);
        ((TextView) row.findViewById(R.id.fight_score)).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        body.addView(row);
    }

    /**
     * Technical statistics of both teams paired by index: home value, item, guest value.
     */
    public static void bindStatistics(LinearLayout body, List<MatchTechnologyStatisticsBean> home,
                                      List<MatchTechnologyStatisticsBean> guest) {
        // Rows follow the home list; when the guest list is shorter or null the guest cell is
        // empty, and extra guest items are not shown.
        for (int i = 0; i < size(home); i++) {
            MatchTechnologyStatisticsBean item = home.get(i);
            String guestValue = i < size(guest) ? guest.get(i).getValue() : "";
            addTriple(body, item.getValue(), item.getName(), guestValue);
        }
    }

    /**
     * One row per match: date and league, teams, score and result (coloured 胜/平/负).
     */
    public static void bindFightRows(LinearLayout container, List<MatchModelFightDataBean> list) {
        // A null list adds nothing; an empty one adds nothing either.
        if (list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (MatchModelFightDataBean match : list) {
            // Each row is inflated with the container as parent for layout params, but it is only
            // added after it has been filled.
            View row = inflater.inflate(R.layout.item_match_fight_row, container, false);
            bindFightRow(row, match);
            container.addView(row);
        }
    }

    /**
     * Fills one item_match_fight_row; a coming match shows VS and no result.
     */
    public static void bindFightRow(View row, MatchModelFightDataBean match) {
        Context context = row.getContext();
        String time = match.getMatchTime() == null ? "" : match.getMatchTime();
        // Longer timestamps keep their first 10 characters, and shorter ones stay whole; the
        // league name goes on a second line.
        if (time.length() >= 10) {
            time = time.substring(0, 10);
        }
        ((TextView) row.findViewById(R.id.fight_time)).setText(time + "\n" + (match.getLeagueName() == null ? "" : match.getLeagueName()));
        ((TextView) row.findViewById(R.id.fight_home)).setText(match.getHomeTeamName());
        ((TextView) row.findViewById(R.id.fight_guest)).setText(match.getGuestTeamName());
        ((TextView) row.findViewById(R.id.fight_score)).setText(match.getMatchScore() == null || match.getMatchScore().isEmpty()
                ? "VS" : match.getMatchScore());
        TextView result = row.findViewById(R.id.fight_result);
        String value = match.getResult() == null ? "" : match.getResult();
        result.setText(value);
        int color = R.color.text_black_3d;
        // Checked in the order 胜, 平, 负, so a result containing several of them takes the first
        // match's colour; a result containing none keeps the dark text colour.
        if (value.contains("胜")) {
            color = R.color.sheng;
        } else if (value.contains("平")) {
            color = R.color.ping;
        } else if (value.contains("负")) {
            color = R.color.match_status_lose;
        }
        result.setTextColor(ContextCompat.getColor(context, color));
    }
}
