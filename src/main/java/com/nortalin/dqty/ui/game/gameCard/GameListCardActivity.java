/*
 * Shows match cards one per page in a horizontal RecyclerView. It starts from the TokenCache list
 * when that list holds the requested match, and otherwise asks the server. loadCards is the only
 * path to the server: refer 0 replaces the list around an anchor match, refer 1 appends the cards
 * after the last one, and each reply is written back to TokenCache. The loading and hasMore flags
 * are shared by the scroll listener, loadMore and the reply handler, so page requests do not
 * overlap and paging stops after a short page. UpdateEvent posts flip a card's chosen badge.
 */
package com.nortalin.dqty.ui.game.gameCard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.req.match.MatchCardListReq;
import com.nortalin.dqty.api.bean.resp.match.CardMatchDataBean;
import com.nortalin.dqty.api.bean.resp.match.CardMatchObjBean;
import com.nortalin.dqty.api.bean.resp.match.MatchCardBean;
import com.nortalin.dqty.api.bean.resp.match.MatchCardListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.UpdateEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.GameChoosePlayActivity;
import com.nortalin.dqty.ui.game.GameFilterHelper;
import com.nortalin.dqty.ui.game.ShowMatchOddsDialog;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 卡片模式: the matches of the match list as swipeable cards (team comparison, features, odds), opened
 * at the given match or at the first one. The cards are cached in TokenCache, where the lists and
 * detail screens keep their choice state current; swiping past the last card loads the next ones.
 */
public class GameListCardActivity extends BaseActivity {

    /**
     * Intent extra that carries the match to open at; a missing extra leaves matchId null.
     */
    private static final String KEY_MATCH_ID = "KEY_MATCH_ID";
    /**
     * Number of cards asked for per request; a refer-1 reply with fewer cards than this ends
     * paging.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Match the screen opens at, or null; onCreate uses it as the first anchor and showCards
     * scrolls to it.
     */
    private String matchId;
    private BaseQuickAdapter<MatchCardBean, BaseViewHolder> adapter;
    private RecyclerView recyclerView;
    private View emptyView;
    /**
     * True from sending a request until its reply or error arrives, so repeated idle scroll events
     * do not start a second request.
     */
    private boolean loading;
    /**
     * Cleared only by a refer-1 reply shorter than PAGE_SIZE; refer-0 replies leave it unchanged.
     */
    private boolean hasMore = true;

    public static void start(Context context, String matchId) {
        Intent intent = new Intent(context, GameListCardActivity.class);
        intent.putExtra(KEY_MATCH_ID, matchId);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise the platform rejects the call.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the screen exactly as start does.
     */
    public static void launch(Context context, String matchId) {
        start(context, matchId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list_card);
        setTitle("卡片模式");
        initBackBtn();
        matchId = getIntent().getStringExtra(KEY_MATCH_ID);
        emptyView = findViewById(R.id.card_empty);
        recyclerView = findViewById(R.id.card_recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The horizontal list plus PagerSnapHelper makes each swipe settle on a single card.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new BaseQuickAdapter<MatchCardBean, BaseViewHolder>(R.layout.item_game_card) {
            @Override
            protected void convert(BaseViewHolder helper, MatchCardBean item) {
                bindCard(helper, item);
            }
        };
        // Only the detail and choose buttons, which bindCard registers with addOnClickListener,
        // report clicks here.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                onCardClicked(view, position);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // With no cards, findLastVisibleItemPosition gives -1 and the bound is also -1, so
                // this branch runs, but loadMore returns early on an empty list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getData().size() - 1) {
                    loadMore();
                }
            }
        });

        List<MatchCardBean> cached = TokenCache.getIns().getCardGameList();
        // The cached list is reused only if it is non-empty and, when a match was asked for,
        // contains that match.
        if (cached != null && !cached.isEmpty() && (matchId == null || indexOf(cached, matchId) >= 0)) {
            showCards(cached);
        } else {
            // With a match id this asks for the cards around it (refer 0); without one it asks
            // with refer 1 and a null anchor.
            loadCards(matchId, matchId == null ? 1 : 0);
        }
    }

    private void bindCard(BaseViewHolder helper, MatchCardBean item) {
        // League, week name plus session, and match time, separated by two spaces each.
        String league = item.getLeagueName() + "  " + StringUtil.getWeekName(item.getWeek()) + item.getSession()
                + "  " + item.getMatchTime();
        // setGone shows a view when its flag is true: the fundamentals line only when it has text,
        // and the choose button only when the match can be chosen or already is.
        helper.setText(R.id.item_game_card_league, league)
                .setText(R.id.item_game_card_home_name, item.getHomeTeamName())
                .setText(R.id.item_game_card_guest_name, item.getGuestTeamName())
                .setText(R.id.item_game_card_fundamentals, item.getFundamentals())
                .setGone(R.id.item_game_card_fundamentals, !TextUtils.isEmpty(item.getFundamentals()))
                .setText(R.id.item_game_card_odds, oddsText(item))
                .setText(R.id.item_game_card_features, featuresText(item))
                .setText(R.id.item_game_card_choose, item.isAlreadyChoice() ? "已选" : "+ 选单")
                .setGone(R.id.item_game_card_choose, item.isAllowChoice() || item.isAlreadyChoice())
                .addOnClickListener(R.id.item_game_card_detail)
                .addOnClickListener(R.id.item_game_card_choose);
        ImageLoad.loadGameAvatar(this, item.getHomeTeamPicUrl(), (android.widget.ImageView) helper.getView(R.id.item_game_card_home_image));
        ImageLoad.loadGameAvatar(this, item.getGuestTeamPicUrl(), (android.widget.ImageView) helper.getView(R.id.item_game_card_guest_image));

        LinearLayout dataView = helper.getView(R.id.item_game_card_data);
        // Holders are recycled, so the rows of the card bound before must be removed before this
        // card's rows are added.
        dataView.removeAllViews();
        // Row order is fixed: number data, then recent results, then the generic data list; any
        // missing part is skipped.
        List<CardMatchDataBean> rows = new ArrayList<>();
        if (item.getNumberData() != null) {
            rows.add(item.getNumberData());
        }
        if (item.getRecentlyResultData() != null) {
            rows.add(item.getRecentlyResultData());
        }
        if (item.getDataList() != null) {
            rows.addAll(item.getDataList());
        }
        for (CardMatchDataBean row : rows) {
            dataView.addView(dataRow(dataView, row));
        }
    }

    /**
     * "主 1.55 平 4.40 客 5.50" with the handicap, or VS when the card has no odds.
     */
    private static String oddsText(MatchCardBean item) {
        List<String> odds = item.getOddsArray();
        // Fewer than three odds, or none at all, show only VS.
        if (odds == null || odds.size() < 3) {
            return "VS";
        }
        // For example, odds 1.55, 4.40 and 5.50 with an empty handicap give VS on one line and
        // 1.55  4.40  5.50 on the next; a handicap adds a third line, and entries past the third
        // are ignored.
        String text = "VS\n" + odds.get(0) + "  " + odds.get(1) + "  " + odds.get(2);
        return TextUtils.isEmpty(item.getPkStr()) ? text : text + "\n" + item.getPkStr();
    }

    /**
     * Home features come before guest features, one per line, each prefixed with its team name;
     * trim removes the final newline, so home A with [x] and no guest features gives A：x.
     */
    private static String featuresText(MatchCardBean item) {
        StringBuilder sb = new StringBuilder();
        appendFeatures(sb, item.getHomeTeamName(), item.getHomeFeatureList());
        appendFeatures(sb, item.getGuestTeamName(), item.getGuestFeatureList());
        return sb.toString().trim();
    }

    private static void appendFeatures(StringBuilder sb, String team, List<String> features) {
        // A null list adds nothing, so a team without features leaves no line.
        if (features == null) {
            return;
        }
        for (String feature : features) {
            sb.append(team).append("：").append(feature).append('\n');
        }
    }

    private View dataRow(LinearLayout parent, CardMatchDataBean row) {
        // Inflated with attachToRoot false so it gets the parent's layout params; the caller adds
        // it to the parent.
        View view = LayoutInflater.from(this).inflate(R.layout.item_game_card_data_row, parent, false);
        ((TextView) view.findViewById(R.id.card_data_name)).setText(row.getName());
        bindSide(row.getHomeData(), (TextView) view.findViewById(R.id.card_data_home), (ProgressBar) view.findViewById(R.id.card_data_home_bar));
        bindSide(row.getGuestData(), (TextView) view.findViewById(R.id.card_data_guest), (ProgressBar) view.findViewById(R.id.card_data_guest_bar));
        return view;
    }

    private static void bindSide(CardMatchObjBean side, TextView text, ProgressBar bar) {
        // A missing side leaves the freshly inflated text and bar at their layout defaults.
        if (side == null) {
            return;
        }
        text.setText(side.getDataStr());
        // the ratio is a fraction: 0.65 fills 65 of 100
        bar.setProgress((int) Math.round(side.getScheduleRatio() * 100));
    }

    private void onCardClicked(View view, int position) {
        // Ignores a click whose position no longer exists in the data, for example after the list
        // was replaced.
        if (position >= adapter.getData().size()) {
            return;
        }
        MatchCardBean card = adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.item_game_card_detail:
                MatchDetailActivity.launch(this, card.getMatchId());
                break;
            case R.id.item_game_card_choose:
                // Returns true when the user had to be sent to log in; the choice flow stops
                // there.
                if (UserManage.redirectToLoginIfNeeded(this)) {
                    return;
                }
                // An already chosen match opens the play-choice screen; otherwise the odds dialog
                // opens and is told whether the match allows choosing and which card position the
                // click came from.
                if (card.isAlreadyChoice()) {
                    GameChoosePlayActivity.launch(this, card.getMatchId(), card.getHomeTeamName(), card.getGuestTeamName());
                } else {
                    new ShowMatchOddsDialog().show(this, card.getMatchId(), card.getHomeTeamName(),
                            card.getGuestTeamName(), card.isAllowChoice(), 1, position);
                }
                break;
        }
    }

    /**
     * Choice changes of a match: code 1 chosen, 2 removed, title = match id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEvent event) {
        // Other event codes are ignored here.
        if (event.code != 1 && event.code != 2) {
            return;
        }
        // Only the first card with that id is updated and redrawn; a match that is not among the
        // shown cards is ignored.
        int index = indexOf(adapter.getData(), event.title);
        if (index >= 0) {
            adapter.getData().get(index).setAlreadyChoice(event.code == 1);
            adapter.notifyItemChanged(index);
        }
    }

    private void loadMore() {
        // Skips while a request is running, after the last page, and when there is no card to
        // anchor on.
        if (loading || !hasMore || adapter.getData().isEmpty()) {
            return;
        }
        List<MatchCardBean> data = adapter.getData();
        // Anchors on the last shown card so that the next page starts after it.
        loadCards(data.get(data.size() - 1).getMatchId(), 1);
    }

    /**
     * refer 0 takes the cards around matchId (and replaces the list), 1 the cards after it (added
     * to the end).
     */
    private void loadCards(String anchorId, final int refer) {
        MatchCardListReq req = new MatchCardListReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setStartMatchId(anchorId);
        req.setRefer(refer);
        req.setSize(PAGE_SIZE);
        applyListFilter(req);
        // Set before subscribing so that loadMore ignores scroll events during the request.
        loading = true;
        // The blocking progress dialog appears only when no cards are shown; later pages load
        // behind the cards.
        if (adapter.getData().isEmpty()) {
            showProgressDialog();
        }
        addSubscription(Api.ins().getMatchAPI().getCardMatchList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchCardListResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag lets the next idle scroll at the end retry.
                        loading = false;
                        dismissDialog();
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        // The empty view appears only if no cards were shown before the failure,
                        // so a failed page keeps the cards already shown.
                        emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onNext(MatchCardListResp resp) {
                        loading = false;
                        dismissDialog();
                        // A null card list counts as an empty page: on refer 1 it ends paging, and
                        // a replace shows the empty view.
                        List<MatchCardBean> cards = resp.getCardMatchDoList() == null
                                ? new ArrayList<MatchCardBean>() : resp.getCardMatchDoList();
                        if (refer == 1) {
                            // For example, a page of 10 keeps paging on, while a page of 4 stops
                            // it.
                            hasMore = cards.size() >= PAGE_SIZE;
                        }
                        // Appending needs existing cards; a refer-1 reply onto an empty list, as
                        // from the first load without a match id, replaces the list instead.
                        if (refer == 1 && !adapter.getData().isEmpty()) {
                            // The cache gets a copy holding the old and the new cards, so 10 shown
                            // plus 4 loaded saves 14.
                            List<MatchCardBean> all = new ArrayList<>(adapter.getData());
                            all.addAll(cards);
                            adapter.addData(cards);
                            TokenCache.getIns().saveCardGameList(all);
                        } else {
                            // A replace also replaces the cache with just this page.
                            TokenCache.getIns().saveCardGameList(cards);
                            showCards(cards);
                        }
                    }
                }));
    }

    private void showCards(List<MatchCardBean> cards) {
        adapter.setNewData(cards);
        emptyView.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
        int index = matchId == null ? -1 : indexOf(cards, matchId);
        // Index 0 is already in view and -1 means the match is absent, so only a later position
        // scrolls.
        if (index > 0) {
            recyclerView.scrollToPosition(index);
        }
    }

    /**
     * The match list's filter: the saved "类型_联赛" setting, else the type picked in the list.
     */
    private static void applyListFilter(MatchCardListReq req) {
        // Without a saved setting, the list's current type name is used and no league filter is
        // sent.
        String typeName = GameFilterHelper.typeName;
        String filterList = null;
        String setting = TokenCache.getIns().getFilterMatchSetting();
        if (!StringUtil.isEmpty(setting)) {
            // Split on _: 竞彩_X gives type 竞彩 and filter X; a value without _ serves as both; with
            // more than one _, the first part is used for both.
            String[] parts = setting.split("_");
            typeName = parts[0];
            filterList = parts.length == 2 ? parts[1] : parts[0];
        }
        // The default type is the picked index plus one; a name containing one of the checked
        // words overrides it, tested in this order so that the first hit wins, so 竞彩 gives 2.
        int type = GameFilterHelper.typeIndex + 1;
        if (typeName.contains("竞彩")) {
            type = 2;
        } else if (typeName.contains("胜负彩")) {
            type = 3;
        } else if (typeName.contains("北单")) {
            type = 4;
        } else if (typeName.contains("全部")) {
            type = 1;
        }
        req.setType(type);
        req.setFilterList(filterList);
    }

    /**
     * Linear search by match id; returns the position of the first card that matches, or -1.
     */
    private static int indexOf(List<MatchCardBean> cards, String id) {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getMatchId().equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
