/*
 * Shows one expert's recommendation history as a paged list. onCreate reads the professor id, sets
 * up the refresh layout and the adapter, and then starts a refresh, which resets pageIndex to 1
 * and calls loadSchemes. A page-1 response fills the header through bindHeader and replaces the
 * list; later pages, asked for by the adapter's load-more, are appended. bindScheme draws each
 * card, and toSchemeBean turns a row into the SchemeBean that SchemeUtil needs for the price
 * display and for opening a scheme. initAdapter has to run before the first load, because the load
 * callbacks use adapter and headerView.
 */
package com.nortalin.dqty.ui.smoothList;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.RecommendSchemeBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.api.bean.req.scheme.ProfessRecommendSchemeListReq;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessRecommendSchemeListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.SchemeUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An expert's recommendation history ("KEY_PROFESSOR_ID"): the expert's header and record, then
 * the schemes the expert recommended (ExpertsAPI.professRecommendSchemeList, 10 a page) with their
 * matches, hit seal and price. A scheme opens through SchemeUtil.openScheme (detail or payment).
 */
public class ExpertsRecommendHistoryActivity extends BaseActivity {
    /**
     * A page with fewer rows than this, or no list at all, is taken as the last one and ends
     * load-more.
     */
    private static final int PAGE_SIZE = 10;

    private String professorId;
    /**
     * Set only by bindHeader from a page-1 response, so it stays null until that response arrives.
     */
    private String professorName;
    /**
     * A 1-based page number sent as the request's "from"; load-more raises it, a refresh sets it
     * back to 1, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    private RecyclerView recyclerView;
    private BGARefreshLayout refreshLayout;
    private View headerView;
    private BaseQuickAdapter<RecommendSchemeBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experts_recommend_history);
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        initBackBtn();
        setTitle("推荐历史");

        professorId = getIntent().getStringExtra("KEY_PROFESSOR_ID");
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        initRefreshLayout();
        initAdapter();
        // This fires the delegate's begin-refreshing callback, which makes the first page-1
        // request; the screen has no other initial load.
        refreshLayout.beginRefreshing();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
                // The reset sends the response down the page-1 branch, which rebinds the header
                // and replaces the list instead of appending to it.
                pageIndex = 1;
                loadSchemes();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
                // Returning false turns off the refresh layout's own load-more; paging here is
                // done only by the adapter's load-more listener.
                return false;
            }
        });
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<RecommendSchemeBean, BaseViewHolder>(R.layout.item_layout_experts_recommend_history) {
            @Override
            protected void convert(BaseViewHolder holder, RecommendSchemeBean item) {
                bindScheme(holder, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                RecommendSchemeBean item = adapter.getItem(position);
                // A row without data does nothing, and when redirectToLoginIfNeeded returns true
                // the click stops there, so openScheme runs only for a user who passed that check.
                if (item == null || UserManage.redirectToLoginIfNeeded(ExpertsRecommendHistoryActivity.this)) {
                    return;
                }
                SchemeUtil.openScheme(ExpertsRecommendHistoryActivity.this, toSchemeBean(item),
                        UserManage.getInstance().getUserInfo2());
            }
        });
        // Load-more is tied to recyclerView, and each request raises pageIndex before it loads;
        // page 2 follows page 1.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadSchemes();
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        // Inflated against recyclerView for its layout params but not attached; addHeaderView puts
        // it into the adapter, where bindHeader later finds its child views.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_experts_recommend_history_header, recyclerView, false);
        adapter.addHeaderView(headerView);
    }

    private void loadSchemes() {
        ProfessRecommendSchemeListReq req = new ProfessRecommendSchemeListReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setProfessorId(professorId);
        req.setFrom(pageIndex);
        req.setSize(PAGE_SIZE);
        // The page is captured because pageIndex can change (a new refresh or load-more) before
        // this response comes back; the callbacks act on the page this request was for.
        final int page = pageIndex;
        addSubscription(Api.ins().getExpertsAPI().professRecommendSchemeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProfessRecommendSchemeListResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        refreshLayout.endRefreshing();
                        // Only load-more failures roll back. If page 3 fails, pageIndex goes back
                        // to 2, so the next load-more asks for page 3 again; a page-1 failure just
                        // stops the refresh spinner.
                        if (page > 1) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onNext(ProfessRecommendSchemeListResp resp) {
                        refreshLayout.endRefreshing();
                        List<RecommendSchemeBean> schemes = resp.getRecommendSchemeBeanList();
                        // Page 1 replaces the list, so a refresh drops the rows appended earlier;
                        // the empty view is set together with the new data.
                        if (page == 1) {
                            bindHeader(resp);
                            adapter.setNewData(schemes);
                            adapter.setEmptyView(R.layout.item_layout_empty_view);
                        } else if (schemes != null) {
                            adapter.addData(schemes);
                        }
                        // With PAGE_SIZE 10, a page of 10 rows keeps load-more open, while 7 rows
                        // or a null list ends it.
                        if (schemes == null || schemes.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                }));
    }

    private void bindHeader(ProfessRecommendSchemeListResp resp) {
        professorName = resp.getProfessorName();
        ImageLoad.loadUserAvatar(this, resp.getProfessorHeadPicUrl(),
                (ImageView) headerView.findViewById(R.id.recommend_history_avatar), true);
        ((TextView) headerView.findViewById(R.id.recommend_history_name)).setText(resp.getProfessorName());
        ((TextView) headerView.findViewById(R.id.recommend_history_signature)).setText(resp.getProfessorSignature());
        ((TextView) headerView.findViewById(R.id.recommend_history_recently)).setText(
                StringUtil.isEmpty(resp.getRecentlyResult()) ? "" : "近期战绩 " + resp.getRecentlyResult());
        ((TextView) headerView.findViewById(R.id.recommend_history_count)).setText("共推荐" + resp.getCount() + "个方案");
    }

    private void bindScheme(BaseViewHolder holder, RecommendSchemeBean item) {
        List<MatchBean> matches = item.getMatchBeanList();
        // The server count wins; when it is null the count falls back to the list size, e.g. 3
        // matches in the list give "3场", and no list gives 0.
        int matchCount = item.getMatchCount() == null ? (matches == null ? 0 : matches.size()) : item.getMatchCount();
        int finishCount = item.getFinishCount() == null ? 0 : item.getFinishCount();
        // the seal shows once every match is over, e.g. "3中2"
        boolean finished = matchCount > 0 && finishCount == matchCount;
        // Picks the win or lose colour for the status text and the matching seal image.
        boolean hit = item.getGoalCount() > 0;
        // Lottery type "0" and "1" get their labels; any other value leaves the tag empty.
        String lottery = "0".equals(item.getLotteryType()) ? "足球" : "1".equals(item.getLotteryType()) ? "篮球" : "";

        // SchemeUtil decides the text (first) and background resource (second) of tv_show from the
        // scheme and the current user, which is why the row is converted to a SchemeBean first.
        Pair<CharSequence, Integer> display = SchemeUtil.getPriceDisplay(toSchemeBean(item), UserManage.getInstance().getUserInfo2());
        Double price = item.getPrice();
        // A null or non-positive price counts as free: the amount is hidden and the unit reads
        // "限时免费".
        boolean free = price == null || price <= 0;
        // setGone(id, false) hides a view, so tv_tag_two_select and tv_view_times are always
        // hidden, while the seal and the status text show only when finished; the status reads
        // finishCount + "中" + goalCount, e.g. 3 and 2 give "3中2".
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_tag_football, lottery)
                .setGone(R.id.tv_tag_two_select, false)
                .setGone(R.id.iv_win_bg, finished)
                .setGone(R.id.leanTextViewStatus, finished)
                .setText(R.id.leanTextViewStatus, finishCount + "中" + item.getGoalCount())
                .setTextColor(R.id.leanTextViewStatus, getResources().getColor(hit ? R.color.scheme_win_color : R.color.scheme_lose_color))
                .setImageResource(R.id.iv_win_bg, hit ? R.mipmap.bg_seal_yp_ying : R.mipmap.bg_seal_yp_shu)
                .setText(R.id.tv_create_date, DateUtil.format(item.getRecommendTime(), "MM-dd HH:mm"))
                .setGone(R.id.tv_view_times, false)
                .setText(R.id.tv_game_total, matchCount + "场")
                .setText(R.id.tv_show, display.first)
                .setBackgroundRes(R.id.tv_show, display.second)
                .setVisible(R.id.tv_user_money, !free)
                .setText(R.id.tv_user_money, StringUtil.formatNumber(price))
                .setText(R.id.tv_user_money_unit, free ? "限时免费" : "元");

        LinearLayout games = (LinearLayout) holder.getView(R.id.ll_games);
        // Holders are recycled, so match rows left over from the item bound before are removed
        // before new ones are added.
        games.removeAllViews();
        if (matches == null) {
            return;
        }
        for (int i = 0; i < matches.size(); i++) {
            // final so that the click listener of this row opens this row's match.
            final MatchBean match = matches.get(i);
            View row = LayoutInflater.from(games.getContext()).inflate(R.layout.item_layout_experts_recommend_history_match, games, false);
            ((TextView) row.findViewById(R.id.tv_game_time)).setText(StringUtil.getWeekName(match.getWeek())
                    + (match.getSession() == null ? "" : match.getSession()) + " " + (match.getLeagueName() == null ? "" : match.getLeagueName()));
            ((TextView) row.findViewById(R.id.tv_game_group)).setText(match.getHomeName() + " VS " + match.getGuestName());
            // Every row but the last gets a divider; with a single match, no divider shows.
            row.findViewById(R.id.view_line).setVisibility(i == matches.size() - 1 ? View.GONE : View.VISIBLE);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchDetailActivity.launch(ExpertsRecommendHistoryActivity.this, match.getMatchId());
                }
            });
            games.addView(row);
        }
    }

    /**
     * Copies the fields that SchemeUtil reads. recommendTime becomes createTime, and the professor
     * comes from this screen: the id from the intent, and the name from the page-1 header (null
     * before that response).
     */
    private SchemeBean toSchemeBean(RecommendSchemeBean item) {
        SchemeBean scheme = new SchemeBean();
        scheme.setSchemeId(item.getSchemeId());
        scheme.setName(item.getName());
        scheme.setLotteryType(item.getLotteryType());
        scheme.setMatchBeanList(item.getMatchBeanList());
        scheme.setMatchCount(item.getMatchCount());
        scheme.setFinishCount(item.getFinishCount());
        scheme.setGoalCount(item.getGoalCount());
        scheme.setPrice(item.getPrice());
        scheme.setBuyThis(item.isBuyThis());
        scheme.setCreateTime(item.getRecommendTime());
        scheme.setProfessorId(professorId);
        scheme.setProfessorName(professorName);
        return scheme;
    }

    /**
     * Starts the screen for one expert; the extra key has to be the one onCreate reads.
     */
    public static void open(FragmentActivity activity, String professorId) {
        Intent intent = new Intent(activity, ExpertsRecommendHistoryActivity.class);
        intent.putExtra("KEY_PROFESSOR_ID", professorId);
        activity.startActivity(intent);
    }
}
