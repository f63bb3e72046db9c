/*
 * Shows the current user's scheme-viewing record as a paged list. onCreate wires the
 * pull-to-refresh layout and the adapter, then starts a refresh that resets pageIndex to 1 and
 * requests the first page. Load-more increments pageIndex and requests again. showSchemeList
 * replaces the data on page 1, otherwise appends, and turns load-more off after a page of fewer
 * than 10 items. Item types 0 to 7 render a multi-match row with a nested match list, type 8 a
 * single-match card; tapping a row opens the scheme after a login check, and tapping a match opens
 * its detail page.
 */
package com.nortalin.dqty.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeMatchBean;
import com.nortalin.dqty.api.bean.commonBean.user.UserSeeSchemeBean;
import com.nortalin.dqty.api.bean.req.user.UserSeeSchemeReq;
import com.nortalin.dqty.api.bean.resp.user.UserSeeSchemeResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.ListUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.SchemeUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 看单记录列表
 */
public class UserSeeSchemeActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    /**
     * The row type comes from each bean, as BaseMultiItemQuickAdapter requires; the type selects
     * the layout registered in the initializer block.
     */
    private BaseQuickAdapter<UserSeeSchemeBean, BaseViewHolder> adapter;

    /**
     * Number of the last requested page, starting at 1. Refresh resets it to 1, load-more
     * increments it before requesting, and a failed load-more steps it back; showSchemeList reads
     * it to decide between replacing and appending.
     */
    private int pageIndex = 1;

    /**
     * ButterKnife.bind must run before recyclerView or refreshLayout are touched. The refresh
     * delegate and the adapter must exist before beginRefreshing, because the refresh it starts
     * leads to requestSchemeList and then showSchemeList, which use both.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experts_recommend_history);
        ButterKnife.bind(this);

        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);

        initBackBtn();
        setTitle("看单记录");

        initRefreshLayout();

        initAdapter();

        refreshLayout.beginRefreshing();
    }

    private void initAdapter() {

        adapter = new BaseMultiItemQuickAdapter<UserSeeSchemeBean, BaseViewHolder>(Lists.newArrayList()) {

            {
                // Types 0 to 7 all share the multi-match layout and only type 8 uses the
                // single-match layout, matching the split in convert.
                for (int i = 0; i < 8; i++) {
                    addItemType(i, R.layout.item_layout_experts_recommend_history);
                }
                addItemType(8, R.layout.item_layout_experts_recommend_history_yp);
            }

            // Fills a multi-match row with the sport tag, a seal and count-based result, date,
            // view count, price and one inflated sub-view per match.
            private void bindHistoryItem(BaseViewHolder holder, UserSeeSchemeBean dataBean) {
                String lType = dataBean.getLotteryType();

                String lName = "";
                // Lottery type "0" gives the football tag and "1" the basketball tag; any other
                // value leaves the tag empty.
                if ("0".equals(lType)) {
                    lName = "足球";
                } else if ("1".equals(lType)) {
                    lName = "篮球";
                }

                int color = getResources().getColor(R.color.scheme_win_color);
                int idLogoId = R.mipmap.bg_seal_yp_ying;

                // Starts from the win seal and color; a goal count of 0 switches both to the lose
                // variant.
                if (dataBean.getGoalCount() == 0) {
                    idLogoId = R.mipmap.bg_seal_yp_shu;
                    color = getResources().getColor(R.color.scheme_lose_color);
                }

                // Built as finishCount + "中" + goalCount; for example, 3 and 2 give "3中2".
                String resultText = dataBean.getFinishCount() + "中" + dataBean.getGoalCount();

                // The seal and result text show only when every match has finished: finishCount 3
                // of matchCount 3 shows them, while 2 of 3 hides both, because setGone hides the
                // view on false.
                boolean isVisible = (dataBean.getFinishCount() == dataBean.getMatchCount());

                String txt = dataBean.getRecommendTime();

                // If formatting throws, the raw recommend time is shown unchanged.
                try {
                    txt = DateUtil.formatTime(txt);
                } catch (Exception e) {
                    LogUtil.e(e);
                }

                holder.setText(R.id.tv_title, dataBean.getName())
                        .setText(R.id.tv_tag_football, lName).setGone(R.id.tv_tag_two_select, false)
                        .setGone(R.id.iv_win_bg, isVisible)
                        .setGone(R.id.leanTextViewStatus, isVisible)
                        .setText(R.id.leanTextViewStatus, resultText).setTextColor(R.id.leanTextViewStatus, color)
                        .setImageResource(R.id.iv_win_bg, idLogoId)
                        .setText(R.id.tv_create_date, txt)
                        .setText(R.id.tv_view_times, dataBean.getSchemeSeeCount() + "")
                        .setText(R.id.tv_game_total, dataBean.getMatchBeanList().size() + "场");

                double schemePrice = dataBean.getPrice();

                // The price button's text and background resource both come from getPriceDisplay
                // as a Pair, so the casts below rely on first being the text and second the
                // resource id.
                Pair priceDisplay = SchemeUtil.getPriceDisplay(SchemeUtil.toSchemeBean(dataBean), UserManage.getInstance().getUserInfo2());

                holder.setText(R.id.tv_show, (CharSequence) priceDisplay.first);
                holder.setBackgroundRes(R.id.tv_show, ((Integer) priceDisplay.second).intValue());

                TextView tvUserMoney = (TextView) holder.getView(R.id.tv_user_money);
                TextView tvUserMoneyUnit = (TextView) holder.getView(R.id.tv_user_money_unit);

                // A price of 0 makes the amount INVISIBLE, keeping its space, and puts the
                // limited-time-free label in the unit view; otherwise the amount is shown with the
                // yuan unit.
                if (schemePrice == 0) {
                    LogUtil.d("price is 0");
                    tvUserMoney.setVisibility(View.INVISIBLE);
                    tvUserMoneyUnit.setText("限时免费");
                } else {
                    tvUserMoney.setVisibility(View.VISIBLE);
                    tvUserMoney.setText(schemePrice + "");
                    tvUserMoneyUnit.setText("元");
                }

                // 填充比赛信息
                LinearLayout ll_games = (LinearLayout) holder.getView(R.id.ll_games);
                // Rows are recycled, so match sub-views from an earlier binding are removed before
                // this bean's matches are added.
                ll_games.removeAllViews();
                // 比赛场次
                List<MatchBean> matchBeans = dataBean.getMatchBeanList();

                for (int i = 0; i < matchBeans.size(); i++) {
                    final MatchBean mItem = matchBeans.get(i);

                    Integer week = mItem.getWeek();
                    // A null week becomes 0, which getWeekName maps to an empty string.
                    week = week == null ? 0 : week;
                    // For example, week 1 with session "001" and league name "L" gives "周一001 L".
                    String dateLeague = getWeekName(week) + mItem.getSession() + " " + mItem.getLeagueName();

                    // 球队组
                    String hg = mItem.getHomeName() + " VS " + mItem.getGuestName();

                    // Inflated with a null parent, so the layout params declared on that file's
                    // root are not kept; addView gives it the LinearLayout's defaults.
                    View itemMatchView = LayoutInflater.from(ll_games.getContext()).inflate(R.layout.item_layout_experts_recommend_history_match, null);

                    // mItem is final per loop pass, so each listener opens the match of its own
                    // sub-view.
                    itemMatchView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MatchDetailActivity.launch(UserSeeSchemeActivity.this, mItem.getMatchId());
                        }
                    });

                    ((TextView) itemMatchView.findViewById(R.id.tv_game_time)).setText(dateLeague);
                    ((TextView) itemMatchView.findViewById(R.id.tv_game_group)).setText(hg);

                    View viewById = itemMatchView.findViewById(R.id.view_line);
                    // The divider is hidden only under the last match, so lines appear only
                    // between matches.
                    if (i == matchBeans.size() - 1) {
                        viewById.setVisibility(View.GONE);
                    } else {
                        viewById.setVisibility(View.VISIBLE);
                    }

                    ll_games.addView(itemMatchView);
                }
            }

            // Fills a type-8 card from the first match only: play-type label, score or "VS",
            // settled seal, team names and logos, date and price. Returns without binding anything
            // when the match list is empty.
            private void bindSingleMatchItem(BaseViewHolder holder, UserSeeSchemeBean dataBean) {
                Integer finishCount = dataBean.getFinishCount();
                // Settled only when finishCount is exactly 1; a null count counts as not finished.
                boolean finish = (finishCount != null && finishCount == 1);

                // 只有一场的场次
                List<MatchBean> matchBeanList = dataBean.getMatchBeanList();
                if (ListUtil.isEmpty(matchBeanList)) {
                    return;
                }

                final MatchBean matchBean = matchBeanList.get(0);

                int colorId = getResources().getColor(R.color.scheme_win_color);
                String status = "";
                // Stays 0 unless a settled result is found; when finish is false the seal view is
                // hidden anyway.
                int idLogoId = 0;

                String score = matchBean.getMatchScore();
                if (TextUtils.isEmpty(score)) {
                    score = "VS";
                }
                String resultText = "";

                // Any exception here, such as no scheme match or a result string without the
                // expected commas, is logged and leaves status, resultText, the seal and the color
                // as set before the failure.
                try {
                    SchemeMatchBean schemeMatchBean = matchBean.getSchemeMatchBeanList().get(0);

                    // Play type 6 gets the over/under label and 7 the handicap label; other types
                    // show the text after the first comma of the scheme result, for example "A,B"
                    // gives "B", or empty when there is no comma.
                    if (schemeMatchBean.getPlayType() == 6) {
                        status = "大小球盘";
                    } else if (schemeMatchBean.getPlayType() == 7) {
                        status = "让球盘";
                    } else {
                        String schemeResult = schemeMatchBean.getSchemeResult();
                        status = schemeResult.contains(",") ? schemeResult.split(",")[1] : "";
                    }

                    if (finish) {
                        // Takes the second comma-separated field of the calculate result and
                        // splits it on "-". Equal halves, for example "x,2-2" giving 2 and 2,
                        // choose the 走 seal with the equal color; otherwise isGoal 1 gives the win
                        // seal and any other value the lose seal.
                        String[] split = schemeMatchBean.getCalculateResult().split(",")[1].split("-");

                        if (split[0].equals(split[1])) {
                            idLogoId = R.mipmap.bg_seal_yp_zou;
                            resultText = "走";
                            colorId = getResources().getColor(R.color.scheme_equal_color);
                        } else if (schemeMatchBean.getIsGoal() == 1) {
                            idLogoId = R.mipmap.bg_seal_yp_ying;
                            resultText = "赢";
                            colorId = getResources().getColor(R.color.scheme_win_color);
                        } else {
                            idLogoId = R.mipmap.bg_seal_yp_shu;
                            resultText = "输";
                            colorId = getResources().getColor(R.color.scheme_lose_color);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(e);
                }

                String txt = dataBean.getRecommendTime();
                try {
                    txt = DateUtil.formatTime(txt);
                } catch (Exception e) {
                    LogUtil.e(e);
                }

                holder.setText(R.id.tv_title, dataBean.getName())
                        .setGone(R.id.iv_win_bg, finish)
                        .setGone(R.id.leanTextViewStatus, finish)
                        .setImageResource(R.id.iv_win_bg, idLogoId)
                        .setText(R.id.leanTextViewStatus, resultText).setTextColor(R.id.leanTextViewStatus, colorId)
                        .setText(R.id.tv_view_times, dataBean.getSchemeSeeCount() + "")
                        .setText(R.id.tv_vs, score)
                        .setText(R.id.tv_status, status)
                        .setText(R.id.tv_create_date, txt)
                        .setText(R.id.tv_group1_home, matchBean.getHomeTeamNameShow())
                        .setText(R.id.tv_group1_guest, matchBean.getGuestTeamNameShow());

                // Only the game-info area opens the match detail; taps elsewhere on the card reach
                // the adapter's item click.
                holder.getView(R.id.ll_game_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MatchDetailActivity.launch(UserSeeSchemeActivity.this, matchBean.getMatchId());
                    }
                });

                ImageView ivHome = (ImageView) holder.getView(R.id.iv_group1_home);
                ImageView ivGuest = (ImageView) holder.getView(R.id.iv_group1_guest);
                ImageLoad.loadGameAvatar(ivHome.getContext(), matchBean.getHomePicUrl(), ivHome);
                ImageLoad.loadGameAvatar(ivGuest.getContext(), matchBean.getGuestPicUrl(), ivGuest);

                double schemePrice = dataBean.getPrice();

                Pair priceDisplay = SchemeUtil.getPriceDisplay(SchemeUtil.toSchemeBean(dataBean), UserManage.getInstance().getUserInfo2());

                holder.setText(R.id.tv_show, (CharSequence) priceDisplay.first);
                holder.setBackgroundRes(R.id.tv_show, ((Integer) priceDisplay.second).intValue());

                TextView tvUserMoney = (TextView) holder.getView(R.id.tv_user_money);
                TextView tvUserMoneyUnit = (TextView) holder.getView(R.id.tv_user_money_unit);

                if (schemePrice == 0) {
                    LogUtil.d("price is 0");
                    tvUserMoney.setVisibility(View.INVISIBLE);
                    tvUserMoneyUnit.setText("限时免费");
                } else {
                    tvUserMoney.setVisibility(View.VISIBLE);
                    tvUserMoney.setText(schemePrice + "");
                    tvUserMoneyUnit.setText("元");
                }

            }

            // Dispatches on the holder's item type: 8 gets the single-match card, and every other
            // type gets the multi-match row.
            @Override
            protected void convert(BaseViewHolder holder, UserSeeSchemeBean dataBean) {
                LogUtil.d("item:" + dataBean);

                int itemViewType = holder.getItemViewType();

                if (itemViewType != 8) {
                    bindHistoryItem(holder, dataBean);
                } else {
                    bindSingleMatchItem(holder, dataBean);
                }
            }
        };

        // Captured for the login redirect inside the anonymous listener.
        final Activity activity = this;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<UserSeeSchemeBean> list = adapter.getData();
                // A position beyond the current data is only logged.
                if (list.size() > position) {
                    UserSeeSchemeBean makingSchemeBean = list.get(position);
                    LogUtil.d("click:" + makingSchemeBean);

                    // When redirectToLoginIfNeeded returns true, the scheme is not opened.
                    if (UserManage.redirectToLoginIfNeeded(activity)) {
                        return;
                    }

                    SchemeBean schemeBean = SchemeUtil.toSchemeBean(makingSchemeBean);
                    SchemeUtil.openScheme(UserSeeSchemeActivity.this, schemeBean, UserManage.getInstance().getUserInfo2());

                } else {
                    LogUtil.w("data error");
                }
            }
        });

        // 上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.d("do load more");
                // Incremented before the request so showSchemeList appends; onError steps it back
                // if this page fails.
                pageIndex++;
                requestSchemeList();
            }
        }, recyclerView);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        // The adapter shows this layout when its data list is empty, for example after a first
        // page with no records.
        adapter.setEmptyView(R.layout.item_layout_empty_view);
    }

    /**
     * BGARefreshLayout handles only pull-to-refresh; its own load-more callback returns false, and
     * paging goes through the adapter's load-more listener.
     */
    private void initRefreshLayout() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                // A refresh always restarts at page 1, so the response replaces the whole list.
                pageIndex = 1;
                requestSchemeList();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                return false;
            }
        });
    }


    /**
     * Requests page pageIndex of 10 items for the current user on the io scheduler and delivers
     * the result on the main thread; the subscription is handed to addSubscription.
     */
    private void requestSchemeList() {
        UserSeeSchemeReq req = new UserSeeSchemeReq();
        req.setFrom(pageIndex);
        // The page size must match the threshold in showSchemeList that turns load-more off.
        req.setSize(10);
        req.setUserId(UserManage.getInstance().getUserId2());

        addSubscription(Api.ins().getUserAPI()
                .getUserSeeSchemeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserSeeSchemeResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(UserSeeSchemeResp resp) {
                        showSchemeList(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A ServerError's message is shown as a toast; other errors are only
                        // logged.
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        // A failed load-more gives its page back, so the next attempt asks for it again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // Both indicators are stopped because either a refresh or a load-more may
                        // be in progress when the request fails.
                        try {
                            refreshLayout.endRefreshing();
                            adapter.loadMoreComplete();
                        } catch (Exception e2) {
                            LogUtil.e(e2);
                        }
                    }
                }));
    }

    /**
     * 下标 1~7 对应周一到周日，下标 0 为空串
     */
    public static String getWeekName(int week) {
        String[] weekName = new String[]{"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        // Valid for 0 to 7 only; any other index throws ArrayIndexOutOfBoundsException.
        return weekName[week];
    }

    /**
     * Stops both the refresh and load-more indicators, then replaces or appends the data and
     * decides whether more pages may be loaded.
     */
    private void showSchemeList(UserSeeSchemeResp resp) {
        refreshLayout.endRefreshing();
        adapter.loadMoreComplete();

        List<UserSeeSchemeBean> schemeBeans = resp.getBuySchemeList();

        if (pageIndex == 1) {
            adapter.setNewData(schemeBeans);
        } else {
            adapter.addData((Collection) schemeBeans);
        }

        // A short page, for example 7 items, ends paging. A page of exactly 10 keeps load-more on,
        // so a final full page is followed by one more request that returns fewer.
        if (schemeBeans.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

}
