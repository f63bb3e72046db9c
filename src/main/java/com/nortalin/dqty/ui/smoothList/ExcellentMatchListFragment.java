/*
 * Shows one tab of selected-match recommendations. Each instance is created with a type string and
 * a tab index, requests ten matches at a time from the scheme API into a list adapter, and lets
 * the user pick a league filter in a dialog. Pull-to-refresh, tab visibility, main-tab events,
 * retries and activity results reset pageNo where needed and call refresh, which passes the last
 * leagueIds on to loadMatches. The nested filter holder posts its chosen ids back as an EventBus
 * NameEvent, while UpdateEvent and activity results flip a row's already-chosen flag in place.
 * onCreateView must run first, because the views and the adapter it sets up are what the later
 * paths use.
 */
package com.nortalin.dqty.ui.smoothList;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.CareFullyFilterBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchCareFullyBean;
import com.nortalin.dqty.api.bean.req.match.EditUserPreferenceSettingReq;
import com.nortalin.dqty.api.bean.req.scheme.CareFullyMatchListReq;
import com.nortalin.dqty.api.bean.resp.scheme.CareFullyFilterResp;
import com.nortalin.dqty.api.bean.resp.scheme.CareFullyMatchListResp;
import com.nortalin.dqty.api.bean.resp.user.GetUserInfoResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.NameEvent;
import com.nortalin.dqty.eventbus.PositionEvent;
import com.nortalin.dqty.eventbus.UpdateEvent;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.common.RecyclerItemDecoration;
import com.nortalin.dqty.ui.game.GameChoosePlayActivity;
import com.nortalin.dqty.ui.game.ShowMatchOddsDialog;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.statusView.StatusView;
import com.nortalin.dqty.util.ColorUtils;
import com.nortalin.dqty.util.ListUtil;
import com.nortalin.dqty.util.DimensionUtil.DensityUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.Subscriber;

public class ExcellentMatchListFragment extends BaseFragment {

    @BindView(R.id.excellent_match_desc)
    TextView excellentMatchDesc;
    @BindView(R.id.excellent_match_filter)
    TextView excellentMatchFilter;
    @BindView(R.id.excellent_match_update_time)
    TextView excellentMatchUpdateTime;
    @BindView(R.id.header_view)
    FrameLayout headerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    /**
     * Set from ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound view
     * fields.
     */
    Unbinder unbinder;
    /**
     * Model type read from the arguments; it selects the description text, the endpoint and
     * whether the permission check in loadMatches applies.
     */
    public String type;
    /**
     * Tab position read from the arguments; it selects the tag colour scheme and offsets the
     * result codes accepted in onActivityResultReceived.
     */
    public int index;
    private BaseQuickAdapter<MatchCareFullyBean, BaseViewHolder> adapter;
    /**
     * Page sent as the request's from value; with 1, onNext replaces the list instead of appending
     * to it.
     */
    private int pageNo = 1;
    /**
     * Result code requestCodeBase + index marks a match chosen and requestCodeBase + index + 100
     * marks it not chosen; with index 2 these are 4002 and 4102.
     */
    private int requestCodeBase = 4000;
    /**
     * Comma-separated filter from the last loadMatches call, null for no filter; every refresh
     * path without new ids reuses it.
     */
    private String leagueIds = null;
    /**
     * Eight start/end colour pairs cycled by adapter position on the tab with index 0.
     */
    String[][] gradientColors = {
            {"#FF7366", "#FF1919"},
            {"#0FBEF7", "#0296F8"},
            {"#D564FE", "#983EFF"},
            {"#7BD36A", "#11B34E"},
            {"#FF8957", "#FF4419"},
            {"#EFDB02", "#FFB600"},
            {"#FF5768", "#FF1A65"},
            {"#22DB95", "#50E690"},
    };

    /**
     * Five rows of two pairs each; tabs other than index 0 use row index % 5, so index 6 uses the
     * second row, and alternate its two pairs between even and odd adapter positions.
     */
    String[][][] gradientColorMatrix = {
            {{"#FF7366", "#FF1919"}, {"#D564FE", "#983EFF"}},
            {{"#0FBEF7", "#0296F8"}, {"#7BD36A", "#11B34E"}},
            {{"#FF5768", "#FF1A65"}, {"#F2C93D", "#FF9A22"}},
            {{"#FF8957", "#FF4419"}, {"#00E169", "#16BB58"}},
            {{"#F3678D", "#FC2748"}, {"#36B0FF", "#3063F4"}},
    };

    /**
     * Builds the match adapter, its row and button click handlers, a blank header and a vertical
     * layout, then binds it to recyclerView. This must happen before any load, because loadMatches
     * returns early while adapter is null.
     */
    private void initRecyclerView() {

        adapter = new BaseQuickAdapter<MatchCareFullyBean, BaseViewHolder>(R.layout.item_excellent_match_recomment) {
            @Override
            protected void convert(BaseViewHolder helper, MatchCareFullyBean item) {
                String dateStr = item.getMatchTime();
                // A time in yyyy-MM-dd HH:mm:ss form is shown as month, day, hour and minute; if
                // parsing fails, the raw string is shown unchanged.
                try {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = sdf1.parse(dateStr);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日 HH:mm");
                    dateStr = sdf2.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                CharSequence ypOddsText = "";
                // The odds string must split on semicolons into exactly three parts, or the row
                // shows no odds text. For a;b;c the text is a, then b in the highlight colour with
                // three non-breaking spaces on each side, then c.
                String[] ypOddsArray = item.getYpOdds().split(";");
                if (ypOddsArray.length == 3) {
                    ypOddsText = Html.fromHtml(ypOddsArray[0] + "<font color='#FF370B'>&nbsp;&nbsp;&nbsp;" + ypOddsArray[1] + "&nbsp;&nbsp;&nbsp;</font>  " + ypOddsArray[2]);
                }

                String opOddsText = "";
                String[] opOddsArray = item.getOpOdds().split(";");
                if (opOddsArray.length == 3) {
                    opOddsText = opOddsArray[0] + "   " + opOddsArray[1] + "   " + opOddsArray[2];
                }
                // The weekday name from StringUtil is placed before the session number, forming
                // the turn label.
                String session = StringUtil.getWeekName(item.getWeek()) + item.getSession();

                if (StringUtil.isEmpty(session)) session = "";

                // In this adapter library, setGone with true makes the view visible, so both odds
                // rows show only while AppConfigHelper.isSchemeOpen returns true.
                helper
                        .setText(R.id.excellent_match_info, Html.fromHtml(dateStr
                                + " <font color='" + ColorUtils.getLeagueColor(item.getLeagueName()) + "'>" + item.getLeagueName() + "</font>"))
                        .setText(R.id.excellent_match_home_name, item.getHomeTeamName())
                        .setText(R.id.excellent_match_guest_name, item.getVisitTeamName())
                        .setText(R.id.excellent_match_yp_odds, ypOddsText)
                        .setText(R.id.excellent_match_op_odds, opOddsText)
                        .setGone(R.id.excellent_match_yp_odds, AppConfigHelper.isSchemeOpen())
                        .setGone(R.id.excellent_match_op_odds, AppConfigHelper.isSchemeOpen())
                        .setText(R.id.excellent_match_tag, item.getTag())
                        .setText(R.id.excellent_match_turn, session)
                        .setText(R.id.excellent_match_desc, "详情：" + item.getCarefullDesc());

                // The choose button appears only for matches that allow choosing. Its background,
                // text colour and label all follow isAlreadyChoice, and the separate background
                // view is always hidden.
                helper.setVisible(R.id.excellent_match_xuandan, item.isCanChoice());
                helper.setVisible(R.id.excellent_match_xuandan_bg, false)
                        .setBackgroundRes(R.id.excellent_match_xuandan, item.isAlreadyChoice() ? R.mipmap.xuandan_select : R.mipmap.xuandan_unselect)
                        .setTextColor(R.id.excellent_match_xuandan, Color.parseColor(item.isAlreadyChoice() ? "#ffffff" : "#999999"))
                        .setText(R.id.excellent_match_xuandan, item.isAlreadyChoice() ? "已选" : "+ 选单");
                // Registers the button so taps on it reach the child click listener set below
                // rather than the row click.
                helper.addOnClickListener(R.id.excellent_match_xuandan);

                ImageView homeImage = helper.getView(R.id.excellent_match_home_image);
                ImageView guestImage = helper.getView(R.id.excellent_match_guest_image);
                ImageLoad.loadGameAvatar(homeImage.getContext(), item.getHomeTeamPic(), homeImage);
                ImageLoad.loadGameAvatar(guestImage.getContext(), item.getVisitTeamPic(), guestImage);

                // 第一页按位置轮换标签颜色，其余页按页序号取两组渐变色交替显示
                WJTextView excellent_match_tag = helper.getView(R.id.excellent_match_tag);
                // Adapter positions count the header, so the first match is at position 1. For
                // example, position 9 takes gradientColors[9 % 8], the second pair, and passes
                // that pair's first colour as both gradient ends.
                if (index == 0) {
                    excellent_match_tag.setGradientColor(Color.parseColor(gradientColors[helper.getAdapterPosition()
                            % gradientColors.length][0]), Color.parseColor(gradientColors[helper
                            .getAdapterPosition() % gradientColors.length][0]));
                } else {
                    // Even positions take the first pair of the tab's row and odd positions the
                    // second, so neighbouring tags differ.
                    if (helper.getAdapterPosition() % 2 == 0) {
                        excellent_match_tag.setGradientColor(Color.parseColor(gradientColorMatrix[index %
                                gradientColorMatrix.length][0][0]), Color.parseColor(gradientColorMatrix[index %
                                gradientColorMatrix.length][0][1]));
                    } else {
                        excellent_match_tag.setGradientColor(Color.parseColor(gradientColorMatrix[index %
                                gradientColorMatrix.length][1][0]), Color.parseColor(gradientColorMatrix[index %
                                gradientColorMatrix.length][1][1]));
                    }
                }
            }
        };

        // Tapping a row opens the match detail screen for that row's match id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MatchCareFullyBean bean = (MatchCareFullyBean) adapter.getData().get(position);
                MatchDetailActivity.launch(getActivity(), bean.getMatchId());
            }
        });

        // Only the choose button is handled. A user who is not logged in is sent to login, and
        // nothing else happens.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            MatchCareFullyBean bean = (MatchCareFullyBean) adapter1.getData().get(position);
            switch (view.getId()) {
                case R.id.excellent_match_xuandan: {
                    if (UserManage.redirectToLoginIfNeeded(getActivity())) {
                        return;
                    }
                    EventTracker.onEvent(getContext(), "match_xuandan", "比赛选单入口");
                    // An already chosen match opens the play chooser. Otherwise the odds dialog
                    // opens with a play type taken from the tag's suffix (4, 3 or 5), or 1 when no
                    // listed suffix matches.
                    if (bean.isAlreadyChoice()) {
                        GameChoosePlayActivity.launch(getContext(), bean.getMatchId(), bean.getHomeTeamName(), bean.getVisitTeamName());
                    } else {
                        int playType = 1;
                        if (bean.getTag().endsWith("比分推荐")) playType = 4;
                        if (bean.getTag().endsWith("半全场推荐")) playType = 3;
                        if (bean.getTag().endsWith("总进球推荐")) playType = 5;
                        ShowMatchOddsDialog showMatchOddsDialog = new ShowMatchOddsDialog();
                        showMatchOddsDialog.show(getActivity(), bean, playType, position);
                    }
                }
                break;

            }
        });

        // A blank 10dp view sits above the first match; it is the reason adapter positions are one
        // higher than data positions.
        View header = new View(getContext());
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(getContext(), 10)));
        adapter.setHeaderView(header);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Pull-down resets to page 1 and reloads with the current filter. The load-more callback only
     * logs, and by returning false it starts no request.
     */
    private void initRefreshLayout() {
        BGANormalRefreshViewHolder rp = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(rp);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                pageNo = 1;
                refresh(leagueIds);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                return false;
            }
        });
    }

    /**
     * Requests the filter options, caches the response in TokenCache and opens the dialog with it.
     * The loading indicator is hidden on both success and error, and only a ServerError shows a
     * toast.
     */
    private void loadFilterOptions() {
        BaseReq req = new BaseReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        showLoading();
        addSubscription(Api.ins().getSchemeAPI().getCareFullyTypeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CareFullyFilterResp>() {
                    @Override
                    public void onNext(CareFullyFilterResp ret) {
                        TokenCache.getIns().saveExcellentMatchFilterLeague(ret);
                        showFilterDialog(ret);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtil.e(t);
                        hideLoading();
                        if (t instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) t).getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * The options are fetched again each time the filter label is tapped, so the dialog always
     * opens with the latest server state.
     */
    @OnClick(R.id.excellent_match_filter)
    public void onViewClicked() {
        loadFilterOptions();
    }

    /**
     * Stamps the current device-local time after each successful load; Calendar.getInstance uses
     * the default time zone, whatever the variable name suggests.
     */
    public void updateTimeText() {
        Calendar curDate = Calendar.getInstance();
        Date curGMT8Date = new Date();
        curDate.setTime(curGMT8Date);
        int hour = curDate.get(Calendar.HOUR_OF_DAY);
        int minute = curDate.get(Calendar.MINUTE);

        // 分钟向下取整到5的倍数
        double div = (double) minute / 5;
        // At 14:37, 37 / 5 = 7.4, floor gives 7, and 7 * 5 = 35, so the text ends 14:35.
        int point = (int) Math.floor(div) * 5;
        String text = String.format("模型更新时间：%02d:%02d", hour, point);
        excellentMatchUpdateTime.setText(text);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Order matters here. Views are bound before the arguments are used to set text, and both
        // the refresh layout and the adapter are ready before beginRefreshing starts the first
        // pull-down refresh, whose delegate loads page 1.
        View view = inflater.inflate(R.layout.fragment_excellent_match_recomment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments must come from newInstance; type must be non-null because
        // getModelDescription switches on it.
        type = getArguments().getString("type");
        index = getArguments().getInt("index");
        LogUtil.d("页面type : " + type + "    index :  " + index);
        excellentMatchDesc.setText(getModelDescription(type));
        // Retry shows the loading view and reloads with the current filter without changing
        // pageNo.
        initStatusView(refreshLayout, new StatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                showLoadingView();
                refresh(leagueIds);
            }
        });
        initRefreshLayout();
        initRecyclerView();
        refreshLayout.beginRefreshing();
        // Registers for the PositionEvent, NameEvent and UpdateEvent handlers below, all delivered
        // on the main thread.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound views are null. This is why the load callbacks check refreshLayout
        // and the text views before using them.
        unbinder.unbind();
    }

    /**
     * Reloads page 1 when the main tab at position 2 is selected while this page is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabChangedEvent(PositionEvent event) {
        if (isPageVisible() && event.position == 2) {
            pageNo = 1;
            refresh(leagueIds);
        }
    }

    /**
     * Posted by the filter dialog after a successful submit, which has already reset pageNo. The
     * ids in event.name become the stored filter through loadMatches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NameEvent event) {
        LogUtil.d("UpdateMatchListFilter Event");
        refresh(event.name);
    }

    /**
     * Becoming the visible tab resets to page 1 and reloads. This can be called before
     * onCreateView; loadMatches then only stores the filter, because the adapter is still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pageNo = 1;
            refresh(leagueIds);
        }
    }

    /**
     * Maps the type to one of six fixed texts in two steps, type to number and number to text; an
     * unknown type gives an empty string. The local index shadows the tab index field and is
     * unrelated to it. A non-empty modelDesc from a later response replaces this text.
     */
    private String getModelDescription(String type) {
        int index = -1;
        String desc = "";
        switch (type) {
            case "setting-model":
                index = 0;
                break;
            case "comprehensive-top":
                index = 1;
                break;
            case "stable-top":
                index = 2;
                break;
            case "high-claim-top":
                index = 3;
                break;
            case "AI-top":
                index = 4;
                break;
            case "status-top":
                index = 5;
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                desc = "指数变化特征定制模型（Odds Model Customization）是我们针对会员提供的一对一模型定制服务，会员用户可根据自己的长期的选择偏好设定指数变化特征参数，模型会将符合条件的比赛筛选出来优先显示在精选比赛栏目首页。";
                break;
            case 1:
                desc = "综合精选推荐（Comprehensive Selection Model）：此列表显示的是所有蓝海分析精选比赛模型中数据特征最为突出的一些比赛，包括状态模型、AI预测回归模型、稳场推荐模型、高配精选模型等。会员定制的自定义指数变化特征模型筛选出的比赛不会在此展示。";
                break;
            case 2:
                desc = "稳场推荐模型（High Probability Prediction Model）：此列表展示的是近期比赛中蓝海分析数据模型预测的单项打出概率高于60%或双选打出概率高于80%的比赛，多为实力差异较大的交战，分析预测时可选择其中的比赛作为稳胆，不过需要注意做好防冷分析。";
                break;
            case 3:
                desc = "高赔精选（High ROI Match Model）：蓝海分析独家半场泊松分布模型及常规全场泊松分布模型的结合对竞彩的所有高赔玩法选项分析，该列表展示的是模型精心筛选出的半全场，比分，总进球三种玩法中比较具备投注价值且打出概率相对较高的的比赛及投注项，适合小博。";
                break;
            case 4:
                desc = "AI预测回归模型（AI Regression Prediction Model）：蓝海分析AI综合预测模型对历史所有曾经的预测过的比赛结果进行回归分析，计算出模型对各个球队预测的命中率。当前列表展示的是模型在近期有比赛的球队中甄选出的过去AI预测的最准确及最不准确的球队所属的比赛.";
                break;
            case 5:
                desc = "状态模型简介（State Analysis Model）：蓝海分析大数据根据今日有比赛的球队中近期交战的成绩，结合交战对手，球员状态，整体场面发挥情况以及是否超出菠菜公司的预期等多方面因素结合计算出球队的状态指数，并将其中状态最好和最差的球队对应的比赛过滤出来。";
                break;
        }
        return desc;
    }

    /**
     * Code 0 is ignored, code 1 marks the match chosen and any other code marks it not chosen;
     * title carries the match id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEvent event) {
        if (event.code == 0) return;
        // For -1 or an out-of-range position, the first item whose id matches is updated.
        // Otherwise only the item at that position is checked, so a position whose id differs
        // leaves the list untouched.
        if (event.position >= adapter.getData().size() || event.position == -1) {

            for (int i = 0; i < adapter.getData().size(); i++) {
                MatchCareFullyBean bean = adapter.getData().get(i);
                if (bean.getMatchId().equals(event.title)) {
                    bean.setAlreadyChoice(event.code == 1);
                    break;
                }
            }
            adapter.notifyDataSetChanged();

        } else {
            MatchCareFullyBean bean = adapter.getData().get(event.position);
            if (event.title.equals(bean.getMatchId())) {
                bean.setAlreadyChoice(event.code == 1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores type and index in the arguments that onCreateView reads back.
     */
    public static ExcellentMatchListFragment newInstance(String type, int index) {
        ExcellentMatchListFragment recommendPageFragment = new ExcellentMatchListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("index", index);
        recommendPageFragment.setArguments(bundle);
        return recommendPageFragment;
    }

    /**
     * Treats the ids as league ids rather than league types. It leaves pageNo as it is, so callers
     * set it first where needed.
     */
    public void refresh(String leagueIds) {
        loadMatches(leagueIds, false);
    }


    /**
     * Stores the filter before anything else, so a call made before the adapter exists still fixes
     * the filter for the first load. With isLeagueIds true, the split values go to the league type
     * list, otherwise to the league id list; "12,34" gives two entries.
     */
    public void loadMatches(String leagueIds, boolean isLeagueIds) {
        this.leagueIds = leagueIds;
        if (adapter == null) {
            return;
        }
        // Tabs from index 3 onward, except the setting-model type, need a logged-in user with
        // loaded info whose VIP type is not 4. Otherwise the no-permission view shows and no
        // request is sent.
        if (index >= 3 && !type.equals("setting-model")) {
            GetUserInfoResp userInfos = UserManage.getInstance().getUserInfo2();
            if (!UserManage.isLoggedIn() || userInfos == null || userInfos.getVipType() == 4) {
                showNoPermissionView();
                return;
            }
        }
        CareFullyMatchListReq req = new CareFullyMatchListReq();
        // Each request asks for ten items starting at page pageNo.
        req.setFrom(pageNo);
        req.setSize(10);
        req.setUserId(UserManage.getInstance().getUserId2());
        req.setCarefullType(type);
        if (leagueIds != null) {
            if (isLeagueIds) {
                req.setLeagueTypeList(leagueIds.split(","));
            } else {
                req.setLeagueIdList(leagueIds.split(","));
            }

        } else {
            req.setLeagueIdList(null);
        }
        Api api = Api.ins();
        // The setting-model type uses the user-setting endpoint and every other type uses the
        // general list; both return the same response type.
        Subscription subscription = (type.equals("setting-model")
                ? api.getSchemeAPI().getUserSettingMatchList(req)
                : api.getSchemeAPI().careFullyMatchList(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CareFullyMatchListResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtil.e(t);
                        if (t instanceof ServerError) {
                            ServerError err = (ServerError) t;
                            // Certain server error codes switch to the no-permission or not-opened
                            // views; any other server error shows the server error view, and any
                            // non-server failure shows the network error view.
                            if ("2967".equals(err.getErrorCode())) {
                                showNoPermissionView();
                            } else if ("2964".equals(err.getErrorCode()) || "3998".equals(err.getErrorCode())) {
                                showNotOpenedView();
                            } else {
                                showServerErrorView(err);
                            }
                        } else {
                            showNetErrorView();
                        }

                        // The spinner is stopped and the footer removed on every error, so a
                        // failed load does not leave the list stuck refreshing.
                        if (refreshLayout != null) {
                            refreshLayout.endRefreshing();
                        }
                        adapter.loadMoreComplete();
                        adapter.removeAllFooterView();
                    }

                    @Override
                    public void onNext(CareFullyMatchListResp ret) {
                        LogUtil.d("careFullyMatchListResp", ret);
                        showContentView();
                        adapter.removeAllFooterView();
                        if (refreshLayout != null) {
                            refreshLayout.endRefreshing();
                            refreshLayout.setPullDownRefreshEnable(true);
                        }
                        // The empty layout is attached on each success, so a result with no
                        // matches shows it instead of a blank list.
                        adapter.setEmptyView(R.layout.item_layout_empty_view);
                        adapter.loadMoreComplete();
                        // A setting-model response with opStatus false shows the no-setting view
                        // and returns before touching the list data.
                        if (!ret.isOpStatus() && type.equals("setting-model")) {
                            if (statusView != null) {
                                statusView.showNoSettingView();
                            }
                            return;
                        }

                        List<MatchCareFullyBean> data = ret.getMatchCareFullyBeanList();
                        int size = data.size();
                        // Page 1 replaces the data and later pages append. Load-more is enabled
                        // only when exactly ten items come back, so a page of 7 turns it off.
                        if (pageNo == 1) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData((Collection) data);
                        }
                        if (size == 10) {
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.setEnableLoadMore(false);
                        }
                        if (excellentMatchDesc != null && !StringUtil.isEmpty(ret.getModelDesc())) {
                            excellentMatchDesc.setText(ret.getModelDesc());
                        }
                        if (excellentMatchUpdateTime != null) {
                            updateTimeText();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * With index 1, result 4001 marks the item at KEY_DATA_POSITION chosen and 4101 marks it not
     * chosen; a missing extra means position 0. A position beyond the list reloads page 1 instead,
     * and result 8000 also reloads page 1.
     */
    @Override
    public void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        super.onActivityResultReceived(requestCode, resultCode, data);
        if (adapter == null) return;
        if (resultCode == requestCodeBase + index || resultCode == requestCodeBase + index + 100) {

            boolean alreadyChoice = resultCode == (requestCodeBase + index);

            int position = data.getIntExtra("KEY_DATA_POSITION", 0);
            if (position < adapter.getData().size()) {
                adapter.getData().get(position).setAlreadyChoice(alreadyChoice);
                adapter.notifyDataSetChanged();
            } else {
                pageNo = 1;
                refresh(leagueIds);
            }
        } else if (resultCode == 8000) {
            pageNo = 1;
            refresh(leagueIds);
        }

    }

    /**
     * Inflates the filter layout without a parent, shows it in a cancelable MaterialDialog, then
     * builds the holder with that dialog and fills it from the response.
     */
    public void showFilterDialog(CareFullyFilterResp result) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_match_filter, null);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.customView(view, false);
        builder.cancelable(true);
        MaterialDialog dialog = builder.show();
        MatchFilterDialogViewHolder dialogViewHolder = new MatchFilterDialogViewHolder(this, dialog, view);
        dialogViewHolder.bindFilterData(result);
    }

    /**
     * Drives the filter dialog: a list of sections, each of which can expand into a three-column
     * grid of leagues. Selecting a section makes it the only chosen one. Confirming collects ids
     * from the first chosen section and submits them, and a successful submit posts a NameEvent
     * and closes the dialog.
     */
    public static class MatchFilterDialogViewHolder {
        @BindView(R.id.dialog_match_filter_close)
        ImageButton dialogMatchFilterClose;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.dialog_match_filter_sure)
        WJTextView dialogMatchFilterSure;
        private ExcellentMatchListFragment fragment;
        private MaterialDialog dialog;
        private BaseQuickAdapter<CareFullyFilterBean, BaseViewHolder> filterAdapter;
        private CareFullyFilterResp filterResp;

        /**
         * Views are bound before initFilterAdapter, which needs the bound recyclerView and the
         * dialog's context.
         */
        public MatchFilterDialogViewHolder(ExcellentMatchListFragment fragment, MaterialDialog dialog, View view) {
            this.fragment = fragment;
            this.dialog = dialog;
            ButterKnife.bind(this, view);
            initFilterAdapter();
        }

        /**
         * Close only dismisses. Confirm stops at the first chosen section and takes its chosen
         * league types if it has sub-items, or its own type if it has none.
         */
        @OnClick({R.id.dialog_match_filter_close, R.id.dialog_match_filter_sure})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.dialog_match_filter_close:
                    dialog.dismiss();
                    break;
                case R.id.dialog_match_filter_sure:
                    List<String> leagueIds = new ArrayList<>();
                    List<CareFullyFilterBean> sections = filterAdapter.getData();
                    for (CareFullyFilterBean b : sections) {
                        if (b.isChoiceThis()) {
                            if (b.getSonList() != null && b.getSonList().size() > 0) {
                                for (CareFullyFilterBean leagueBean : b.getSonList()) {
                                    if (leagueBean.isChoiceThis()) {
                                        leagueIds.add(leagueBean.getType());
                                    }
                                }
                            } else {
                                leagueIds.add(b.getType());
                            }
                            break;
                        }
                    }

                    // Nothing chosen shows a toast and submits nothing; otherwise the types are
                    // joined by StringUtil.join with commas, so [a, b] is sent as a,b.
                    if (ListUtil.isEmpty(leagueIds)) {
                        ToastUtil.getInstance().show("请至少选择一个选项");
                        return;
                    }
                    submitLeagueFilter2(StringUtil.join(leagueIds, ","));
                    break;
            }
        }

        /**
         * Each section row shows its name, an arrow only when it has sub-items (up while
         * expanded), its league grid while isShowSub is true, and its selected state. Taps on the
         * section area go to selectSection.
         */
        public void initFilterAdapter() {
            filterAdapter = new BaseQuickAdapter<CareFullyFilterBean, BaseViewHolder>(R.layout.dialog_match_filter_item) {
                @Override
                protected void convert(BaseViewHolder helper, CareFullyFilterBean item) {
                    helper.setText(R.id.dialog_match_filter_select, item.getName())
                            .setImageResource(R.id.dialog_match_filter_row, item.isShowSub() ? R.mipmap.black_arrow_up : R.mipmap.black_arrow_down)
                            .setGone(R.id.dialog_match_filter_row, (item.getSonList() != null && item.getSonList().size() != 0))
                            .setGone(R.id.league_recycle_view, item.isShowSub());
                    Button selectView = helper.getView(R.id.dialog_match_filter_select);
                    selectView.setSelected(item.isChoiceThis());

                    final RecyclerView gridView = helper.getView(R.id.league_recycle_view);
                    // The grid gets a new adapter each time the row is bound, so it always shows
                    // the section's current sub-items.
                    bindLeagueGrid(gridView, item.getSonList(), item);
                    helper.addOnClickListener(R.id.dialog_match_filter_section);
                }
            };
            filterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    if (id == R.id.dialog_match_filter_section) {
                        selectSection(position);
                    }
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(dialog.getContext());
            recyclerView.setLayoutManager(layoutManager);
            filterAdapter.bindToRecyclerView(recyclerView);
        }


        /**
         * Tapping a league toggles its chosen flag and recolours the tapped cell directly, without
         * notifying the adapter.
         */
        public void bindLeagueGrid(RecyclerView recyclerView, List<CareFullyFilterBean> datas, CareFullyFilterBean b) {
            BaseQuickAdapter<CareFullyFilterBean, BaseViewHolder> adapter = new BaseQuickAdapter<CareFullyFilterBean, BaseViewHolder>(R.layout.dialog_match_filter_league) {
                @Override
                protected void convert(BaseViewHolder helper, CareFullyFilterBean item) {
                    helper
                            .setText(R.id.dialog_match_filter_league_text, item.getName())
                            .setBackgroundColor(R.id.dialog_match_filter_league_text, Color.parseColor(item.isChoiceThis() ? "#FFAA00" : "#E6E6E6"))
                            .setTextColor(R.id.dialog_match_filter_league_text, Color.parseColor(item.isChoiceThis() ? "#ffffff" : "#999999"));
                }
            };
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CareFullyFilterBean bean = (CareFullyFilterBean) adapter.getData().get(position);
                    bean.setChoiceThis(!bean.isChoiceThis());
                    TextView text = view.findViewById(R.id.dialog_match_filter_league_text);
                    text.setTextColor(Color.parseColor(bean.isChoiceThis() ? "#ffffff" : "#999999"));
                    text.setBackgroundColor(Color.parseColor(bean.isChoiceThis() ? "#FFAA00" : "#E6E6E6"));
                }
            });
            // The layout manager and spacing decoration are added only when the grid has no layout
            // manager, so binding the same row again does not stack decorations.
            if (recyclerView.getLayoutManager() == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(dialog.getContext(), 3);
                recyclerView.addItemDecoration(new RecyclerItemDecoration(10, 3));
                recyclerView.setLayoutManager(layoutManager);
            }
            recyclerView.setAdapter(adapter);

            adapter.setNewData(datas);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // The grid height is 30dp per row plus a 10dp gap between rows: 7 leagues give ceil(7
            // / 3) = 3 rows, and 3 * 30 + 2 * 10 = 110dp.
            int rows = 0;
            if (datas != null && datas.size() > 0) {
                rows = (int) Math.ceil((double) datas.size() / 3);
            }
            layoutParams.height = DensityUtil.dp2px(dialog.getContext(), rows * 30 + (rows - 1) * 10);
            recyclerView.setLayoutParams(layoutParams);
            // The pixel height is stored on the section so selectSection can grow the outer list
            // by it.
            b.setRecycleViewHeight(layoutParams.height);

            // An expanded section sets the outer dialog list to the base height plus this grid's
            // height.
            if (b.isShowSub()) {
                ViewGroup.LayoutParams holderParams = this.recyclerView.getLayoutParams();
                holderParams.height = filterResp.getBaseHeight() + b.getRecycleViewHeight();
                this.recyclerView.setLayoutParams(holderParams);
            }
        }

        /**
         * Makes the tapped section the only chosen one. Every league under it becomes chosen and
         * every league elsewhere unchosen, and each grid is refreshed. The outer list becomes the
         * base height plus the chosen section's grid height, for example 4 sections * 45dp + a
         * 110dp grid = 290dp.
         */
        public void selectSection(int position) {
            CareFullyFilterBean item = filterAdapter.getData().get(position);
            int addHeight = 0;
            for (int i = 0; i < filterAdapter.getData().size(); i++) {
                CareFullyFilterBean b = filterAdapter.getData().get(i);
                b.setChoiceThis(i == position);
                if (b.getSonList() != null && b.getSonList().size() > 0) {
                    if (i == position) {
                        addHeight += b.getRecycleViewHeight();
                    }
                    for (CareFullyFilterBean sb : b.getSonList()) {
                        sb.setChoiceThis(i == position);
                    }
                    ((RecyclerView) filterAdapter.getViewByPosition(i, R.id.league_recycle_view)).getAdapter().notifyDataSetChanged();
                }
            }
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = filterResp.getBaseHeight() + addHeight;
            recyclerView.setLayoutParams(layoutParams);
            filterAdapter.notifyDataSetChanged();
        }

        public void bindFilterData(CareFullyFilterResp result) {
            // A null or empty list leaves the dialog empty, and filterResp and the base height
            // stay unset.
            if (result.getList() == null || result.getList().size() == 0) return;
            boolean hasChoiced = false;
            for (CareFullyFilterBean b : result.getList()) {
                if (b.isChoiceThis()) {
                    hasChoiced = true;
                    break;
                }
            }
            // If no section came back chosen, the first one is chosen together with all of its
            // leagues, so confirming has something to submit.
            if (!hasChoiced) {
                CareFullyFilterBean bean = result.getList().get(0);
                bean.setChoiceThis(true);
                if (bean.getSonList() != null) {
                    for (CareFullyFilterBean subBean : bean.getSonList()) {
                        subBean.setChoiceThis(true);
                    }
                }
            }
            // Kept for the height calculations in bindLeagueGrid and selectSection.
            filterResp = result;
            filterAdapter.setNewData(result.getList());
            // The base height is 45dp per section, converted to pixels; 4 sections give 180dp.
            result.setBaseHeight(DensityUtil.dp2px(dialog.getContext(), result.getList().size() * 45));
        }


        /**
         * 提交联赛筛选
         */
        public void submitLeagueFilter2(String filters) {
            // Saves the chosen ids as the user's preference of type 1. On success it resets the
            // fragment to page 1, posts the ids for the fragment's NameEvent handler to reload
            // with, and closes the dialog; on failure the dialog stays open, and only a
            // ServerError shows a toast.
            EditUserPreferenceSettingReq req = new EditUserPreferenceSettingReq();
            req.setUserId(UserManage.getInstance().getUserId2());
            req.setPreferenceIds(filters);
            req.setPreferenceType(1);
            Subscription subscription = Api.ins().getMatchAPI().submitLeagueFilter(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResp>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            LogUtil.e(throwable);
                            if (throwable instanceof ServerError) {
                                ToastUtil.getInstance().show(((ServerError) throwable).getMsg());
                            }
                        }

                        @Override
                        public void onNext(BaseResp ret) {
                            fragment.pageNo = 1;
                            NameEvent event = new NameEvent();
                            event.name = filters;
                            EventBus.getDefault().post(event);
                            dialog.dismiss();
                        }
                    });
            // Added to the fragment's subscriptions, since the holder keeps none of its own.
            fragment.addSubscription(subscription);
        }

    }

    /**
     * Plain holder for five text views, filled and cleared by its generated ViewBinding.
     */
    public static class DialogViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_talk_ball_no)
        TextView tvTalkBallNo;
        @BindView(R.id.tv_talk_ball_yes)
        TextView tvTalkBallYes;
        @BindView(R.id.tv_share_text)
        TextView tvShareText;

    }
}
