/*
 * Lists the matches behind one home model, chosen by KEY_SHOW_TYPE and clamped to 1..4, with the
 * model's name and description in a collapsing header. Each header button calls selectTab, which
 * restyles the buttons, rewrites the header line, clears the list and loads page 1 through
 * loadMatches. Load-more raises pageIndex and calls loadMatches again. tabIndex, pageIndex and
 * loadSeq are the shared state: each request captures them, and a reply is applied only while its
 * tab and sequence are still current. Row binding, request building and page display are handed to
 * TodayMatchListActivity.
 */
package com.nortalin.dqty.ui.homefunc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.TodayMatchBean;
import com.nortalin.dqty.api.bean.req.match.GetBigDataMatchListReq;
import com.nortalin.dqty.api.bean.resp.match.MatchTodayListResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.NotificationsUtils;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;

import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The matches of one home model ("KEY_SHOW_TYPE": 1 冷门模型, 2 指数波动, 3 全维预测, 4 大数据报告)
 * under a collapsing header. The three header buttons pick the day (yesterday / today / tomorrow,
 * MatchAPI.getTodayMatchList with the type as source) or, for the big-data reports, the report kind
 * (all / paid / free, MatchAPI.getBigDataMatchList). A row opens the model for that match.
 */
public class ModelMatchListActivity extends BaseActivity {
    /**
     * Indexed by showType; slot 0 is an unused placeholder, so type 1 maps to 冷门模型.
     */
    private static final String[] TITLES = {"", "冷门模型", "指数波动", "全维预测", "大数据报告"};
    /**
     * Header descriptions, indexed the same way as TITLES.
     */
    private static final String[] CONTENTS = {"",
            "根据两支球队历史战绩中的爆冷历史、指数波动情况、交易市场的资金流动情况等维度分析爆冷的概率。",
            "根据这场比赛的赔率波动情况，同近10年全部比赛的赔率波动情况进行比对，根据相似的指数波动赛果来预测本场赛果。",
            "基于AI分析，竞彩全部玩法以及亚盘主流玩法给出预测结果。",
            "通过对两只球队的过往、近期状态、赛事特征、局面分析、指数分析等维度，给出预测数据。"};
    /**
     * Button labels. For days, the button index minus one is the day offset; for reports, the
     * button index is the report type sent to the server.
     */
    private static final String[] DAY_TABS = {"昨日", "今日", "明日"};
    private static final String[] REPORT_TABS = {"全部", "付费", "免费"};

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.left_text)
    WJTextView leftText;
    @BindView(R.id.middle_text)
    WJTextView middleText;
    @BindView(R.id.right_text)
    WJTextView rightText;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.model_list_header_title)
    TextView modelListHeaderTitle;
    @BindView(R.id.model_list_header_support)
    TextView modelListHeaderSupport;
    @BindView(R.id.model_list_header_content)
    TextView modelListHeaderContent;
    @BindView(R.id.header_today_button_back)
    LinearLayout headerTodayButtonBack;
    @BindView(R.id.model_list_header_nav_title)
    TextView modelListHeaderNavTitle;
    @BindView(R.id.model_list_header_nav_back)
    ImageView modelListHeaderNavBack;
    @BindView(R.id.toolbar_toolbar_title)
    TextView toolbarToolbarTitle;
    @BindView(R.id.toolbar_back)
    ImageButton toolbarBack;
    @BindView(R.id.model_list_header_bar_back)
    LinearLayout modelListHeaderBarBack;
    @BindView(R.id.back_image_view)
    ImageView backImageView;
    @BindView(R.id.header_today_space)
    Space headerTodaySpace;
    @BindView(R.id.push_prompt_view)
    View pushPromptView;

    /**
     * Unbound in onDestroy so the bound views are released when the screen goes.
     */
    private Unbinder unbinder;
    private int showType;
    /**
     * Index of the selected header button: the day offset + 1, or the report type.
     */
    private int tabIndex;
    /**
     * 1-based page of the current tab. selectTab resets it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Bumped on every selectTab, so a reply to a request sent before the latest selection is
     * ignored, even when the same button was picked twice.
     */
    private int loadSeq;
    private BaseQuickAdapter<TodayMatchBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_match_list);
        unbinder = ButterKnife.bind(this);
        transparentStatusBar(true);

        // Defaults to the big-data report list when no type is given.
        showType = getIntent().getIntExtra("KEY_SHOW_TYPE", 4);
        // Out-of-range types such as 0 or 5 also fall back to 4, so TITLES and CONTENTS are never
        // indexed outside 1..4.
        if (showType < 1 || showType >= TITLES.length) {
            showType = 4;
        }
        modelListHeaderTitle.setText(TITLES[showType]);
        modelListHeaderNavTitle.setText(TITLES[showType]);
        toolbarToolbarTitle.setText(TITLES[showType]);
        modelListHeaderContent.setText(CONTENTS[showType]);
        // Tracked under the title plus 列表, e.g. "冷门模型列表".
        EventTracker.onEvent(this, TITLES[showType] + "列表", TITLES[showType] + "列表");

        // Only the report list uses report kinds; the other three models pick a day.
        String[] tabs = isReportList() ? REPORT_TABS : DAY_TABS;
        leftText.setText(tabs[0]);
        middleText.setText(tabs[1]);
        rightText.setText(tabs[2]);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // the nav bar fades in as the header collapses: 0 open, 1 fully collapsed
                int range = appBarLayout.getTotalScrollRange();
                // verticalOffset runs from 0 down to minus the scroll range, e.g. an offset of
                // -150 with a range of 300 gives alpha 0.5. A zero range keeps the bar hidden
                // instead of dividing by zero.
                modelListHeaderBarBack.setAlpha(range == 0 ? 0f : Math.abs(1f * verticalOffset) / range);
            }
        });

        // The adapter must exist before selectTab runs, because selectTab clears it and loads the
        // first page.
        initList();
        // reports start on "全部", days on "今日"
        selectTab(isReportList() ? 0 : 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume under the page key "ModelMatchList", the same key that
        // onDestroy uses.
        NotificationsUtils.checkPushPrompt(this, "ModelMatchList", pushPromptView);
    }

    @Override
    protected void onDestroy() {
        NotificationsUtils.onPageDestroy(this, "ModelMatchList");
        unbinder.unbind();
        super.onDestroy();
    }

    private boolean isReportList() {
        return showType == 4;
    }

    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<TodayMatchBean, BaseViewHolder>(R.layout.item_today_match) {
            @Override
            protected void convert(BaseViewHolder helper, TodayMatchBean item) {
                // Rows use TodayMatchListActivity's row layout and binding.
                TodayMatchListActivity.bindMatchRow(helper, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                TodayMatchBean item = adapter.getItem(position);
                // A null item opens nothing; otherwise the row opens this list's model, by
                // showType, for the row's match.
                if (item != null) {
                    TodayMatchListActivity.openModel(ModelMatchListActivity.this, showType, item.getMatchId());
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested for the current tab; if it fails, pageIndex steps
                // back so a retry asks for the same page.
                pageIndex++;
                loadMatches();
            }
        }, recyclerView);
        // Binding ties the adapter to this RecyclerView, which setEmptyView needs in order to
        // inflate its layout by id.
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Every call starts over at page 1, even for the button already selected, so tapping that
     * button again reloads the list.
     */
    private void selectTab(int index) {
        tabIndex = index;
        WJTextView[] buttons = {leftText, middleText, rightText};
        for (int i = 0; i < buttons.length; i++) {
            boolean selected = i == index;
            buttons[i].setSelected(selected);
            // The selected button is filled white with dark text; the others are transparent with
            // white text.
            buttons[i].setSolidColor(selected ? Color.WHITE : Color.TRANSPARENT);
            buttons[i].setTextColor(selected ? Color.parseColor("#333333") : Color.WHITE);
        }
        if (isReportList()) {
            // For example, index 1 shows "付费报告".
            modelListHeaderSupport.setText(REPORT_TABS[index] + "报告");
        } else {
            // Index 0 is yesterday, 1 today and 2 tomorrow; the line shows that day's month, day
            // and week day followed by " 比赛".
            Date day = DateUtil.addDays(new Date(), index - 1);
            modelListHeaderSupport.setText(DateUtil.format(day, "MM月dd日 ") + DateUtil.getWeekDay(day) + " 比赛");
        }
        pageIndex = 1;
        loadSeq++;
        // Clears the previous tab's rows before the first page of this tab arrives.
        adapter.setNewData(null);
        loadMatches();
    }

    /**
     * Requests page pageIndex of the current tab; the callbacks check the reply against the tab
     * and sequence captured below, and use the captured page.
     */
    private void loadMatches() {
        Observable<MatchTodayListResp> request;
        if (isReportList()) {
            GetBigDataMatchListReq req = new GetBigDataMatchListReq();
            req.setUserId(UserManage.getInstance().getUserId2());
            // tabIndex doubles as the report type: 0 all, 1 paid, 2 free, in REPORT_TABS order.
            req.setReportType(tabIndex);
            // The page number goes in as from, with PAGE_SIZE as the size.
            req.setFrom(pageIndex);
            req.setSize(TodayMatchListActivity.PAGE_SIZE);
            request = Api.ins().getMatchAPI().getBigDataMatchList(req);
        } else {
            // Recomputed from the current time on each call, so a request sent after midnight
            // targets the new calendar day.
            Date day = DateUtil.addDays(new Date(), tabIndex - 1);
            request = Api.ins().getMatchAPI().getTodayMatchList(TodayMatchListActivity.buildReq(showType, day, pageIndex));
        }
        // Captured so the callbacks see the values this request was made with, not later ones.
        final int page = pageIndex;
        final int tab = tabIndex;
        final int seq = loadSeq;
        addSubscription(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchTodayListResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // A failure from a superseded selection must not step pageIndex back or
                        // touch the new list.
                        if (tab != tabIndex || seq != loadSeq) {
                            return;
                        }
                        // A failed later page undoes its increment and shows the adapter's
                        // load-more failure; a failed first page shows the empty layout.
                        if (page > 1) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        } else {
                            adapter.setEmptyView(R.layout.item_layout_empty_view);
                        }
                        // Server errors show their own message; any other error shows the generic
                        // network message.
                        ToastUtil.getInstance().show(e instanceof ServerError ? ((ServerError) e).getMsg() : "网络异常，请检查网络后重试");
                    }

                    @Override
                    public void onNext(MatchTodayListResp resp) {
                        // a reply for a button that is no longer selected, or was selected again, is dropped
                        if (tab == tabIndex && seq == loadSeq) {
                            TodayMatchListActivity.showPage(adapter, resp.getMatchList(), page);
                        }
                    }
                }));
    }

    /**
     * All three buttons lead into selectTab with their position.
     */
    @OnClick({R.id.left_text, R.id.middle_text, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_text:
                selectTab(0);
                break;
            case R.id.middle_text:
                selectTab(1);
                break;
            case R.id.right_text:
                selectTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * The header's back button and the collapsed toolbar's back button share one handler.
     */
    @OnClick({R.id.model_list_header_nav_back, R.id.toolbar_back})
    public void onViewClicked() {
        onBackBtnClick();
    }

    /**
     * Same as launch, for callers that hold a FragmentActivity.
     */
    public static void start(FragmentActivity activity, int showType) {
        launch(activity, showType);
    }

    public static void launch(Context context, int showType) {
        Intent intent = new Intent(context, ModelMatchListActivity.class);
        intent.putExtra("KEY_SHOW_TYPE", showType);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
