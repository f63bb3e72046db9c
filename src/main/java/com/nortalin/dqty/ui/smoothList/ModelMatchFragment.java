/*
 * Shows two horizontal lists of recommended matches, one per model type, inside a pull-to-refresh
 * layout, and lets the user narrow them through a filter dialog. onCreateView builds one
 * ModelTypeHolder per type key and starts a refresh, and each holder then requests and fills its
 * own list. After each response, updateEmptyState decides between the empty view and the list
 * area. Confirming the filter dialog posts a NameEvent, and its comma-joined ids are kept in
 * leagueIds for every later request.
 */
package com.nortalin.dqty.ui.smoothList;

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
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.NameEvent;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.common.RecyclerItemDecoration;
import com.nortalin.dqty.ui.game.GameChoosePlayActivity;
import com.nortalin.dqty.ui.game.ShowMatchOddsDialog;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.huodonghezi.HuoDongHeZi;
import com.nortalin.dqty.ui.statusView.StatusView;
import com.nortalin.dqty.util.ColorUtils;
import com.nortalin.dqty.util.ListUtil;
import com.nortalin.dqty.util.DimensionUtil;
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

public class ModelMatchFragment extends BaseFragment {
    /**
     * Holder for the "comprehensive-top" list. It is only created in onCreateView, so
     * refreshMatchLists and updateEmptyState rely on that having run.
     */
    private ModelTypeHolder comprehensiveHolder;
    private ModelTypeHolder stableHolder;

    @BindView(R.id.model_type_all)
    View modelTypeAll;
    @BindView(R.id.model_type_stable)
    View modelTypeStable;

    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.back_view)
    LinearLayout backView;

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    @BindView((R.id.ib_toolbar_back))
    ImageButton ibToolbarBack;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.nav_right_btn)
    TextView navRightBtn;

    Unbinder unbinder;
    private View rootView;

    /**
     * Start/end color pairs for the tag of type 0 rows, picked by adapter position modulo the
     * eight entries; position 9 uses index 1.
     */
    String[][] gradientColors = {
            {"#FF7366", "#FF1919"},
            {"#0FBEF7", "#0296F8"},
            {"#D564FE", "#983EFF"},
            {"#7BD36A", "#11B34E"},
            {"#FF8957", "#FF4419"},
            {"#EFDB02", "#FFB600"},
            {"#FF5768", "#FF1A65"},
            {"#22DB95", "#50E690"}
    };

    /**
     * Two color pairs per model type, indexed by type modulo the five entries; even adapter
     * positions take the first pair and odd positions the second.
     */
    String[][][] gradientColorsByType = {
            {
                    {"#FF7366", "#FF1919"},
                    {"#D564FE", "#983EFF"},
            },
            {
                    {"#0FBEF7", "#0296F8"},
                    {"#7BD36A", "#11B34E"},
            },
            {
                    {"#FF5768", "#FF1A65"},
                    {"#F2C93D", "#FF9A22"},
            },
            {
                    {"#FF8957", "#FF4419"},
                    {"#00E169", "#16BB58"},
            },
            {
                    {"#F3678D", "#FC2748"},
                    {"#36B0FF", "#3063F4"},
            },
    };


    /**
     * Comma-separated ids from the last confirmed filter, set by onMessageEvent. While null, list
     * requests are sent with no league list.
     */
    private String leagueIds = null;

    /**
     * Installs the refresh header and its delegate. Pull-to-refresh reloads both lists, and the
     * load-more callback returns false, which declines loading more.
     */
    private void initRefreshLayout() {
        final BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                refreshMatchLists();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                return false;
            }
        });
    }

    /**
     * The two requests run independently, and each ends the refresh animation in its own callback,
     * so the first response to arrive stops it.
     */
    private void refreshMatchLists() {
        comprehensiveHolder.loadMatches();
        stableHolder.loadMatches();
    }

    /**
     * @brief 获取筛选范围并弹出筛选对话框
     */
    private void loadFilterOptions() {
        // The loading dialog shown below is dismissed in both onError and onNext, so a failed
        // request does not leave it on screen.
        BaseReq req = new BaseReq();
        req.setUserId(UserManage.getInstance().getUserId2());
        showLoadingDialog();
        Subscription d = Api.ins().getSchemeAPI().getCareFullyTypeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CareFullyFilterResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        dismissLoadingDialog();
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(CareFullyFilterResp careFullyFilterResp) {
                        // The response is cached through TokenCache before the dialog is built
                        // from the same object.
                        TokenCache.getIns().saveExcellentMatchFilterLeague(careFullyFilterResp);
                        showFilterDialog(careFullyFilterResp);
                        dismissLoadingDialog();
                    }
                });
        // Registering the subscription ties this request to the fragment's other subscriptions
        // managed by addSubscription.
        addSubscription(d);
    }

    /**
     * Called after each holder's response, so it runs twice per refresh and the second call sees
     * both lists' final sizes.
     */
    private void updateEmptyState() {
        // After onDestroyView the unbinder sets the bound fields to null, so a response that
        // arrives after the view is gone stops here.
        if (emptyView == null) {
            return;
        }
        // The empty view appears only when both adapters have no rows; with 0 rows in one list and
        // 3 in the other, the list area stays visible.
        if (comprehensiveHolder.adapter.getData().size() == 0 && stableHolder.adapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            backView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before anything below, because every @BindView field is null until
        // ButterKnife.bind returns.
        View view = inflater.inflate(R.layout.fragment_model_match, container, false);
        unbinder = ButterKnife.bind(this, view);
        rootView = view;

        tvToolbarTitle.setText("模型");
        ibToolbarBack.setVisibility(View.GONE);

        // The type keys select the title, description and numeric type in updateHeader; a key that
        // matches no case leaves type at 0 and the header text unset.
        comprehensiveHolder = new ModelTypeHolder(modelTypeAll, "comprehensive-top");
        stableHolder = new ModelTypeHolder(modelTypeStable, "stable-top");

        initRefreshLayout();
        // The first load goes through the delegate installed by initRefreshLayout, which is why
        // that call has to come before this one.
        refreshLayout.beginRefreshing();
        navRightBtn.setText("修改筛选范围");
        navRightBtn.setVisibility(View.VISIBLE);

        // Retrying from the status view shows the loading view and reloads both lists through the
        // same path as pull-to-refresh.
        initStatusView(refreshLayout, new StatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                showLoadingView();
                refreshMatchLists();
            }
        });
        // The registration lets this fragment receive the NameEvent that the filter dialog posts
        // after a successful submit.
        EventBus.getDefault().register(this);

        // In beta builds the hint is shown at once, and setting the flag keeps setUserVisibleHint
        // from showing it a second time.
        if (isBetaVersion()) {
            HuoDongHeZi.show(getActivity(), "highCliam", (ViewGroup) rootView, 0, 0);
            hasShownActivityHint = true;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every @BindView field to null, which is why the response callbacks check
        // refreshLayout and emptyView before use.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NameEvent event) {
        LogUtil.d("UpdateMatchListFilter Event");
        leagueIds = event.name;
        refreshMatchLists();
    }

    @OnClick({R.id.nav_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_right_btn:
                // When login is required, the helper handles the redirect and the filter options
                // are not requested.
                if (UserManage.redirectToLoginIfNeeded(getActivity())) {
                    return;
                }
                loadFilterOptions();
                break;
        }
    }

    /**
     * Ensures the activity hint is shown once per fragment instance, whether onCreateView or
     * setUserVisibleHint triggers it first.
     */
    boolean hasShownActivityHint = false;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!hasShownActivityHint) {
                HuoDongHeZi.show(getActivity(), "highCliam", (ViewGroup) rootView, 0, 0);
                hasShownActivityHint = true;
            }
        }
    }


    /**
     * The dialog is shown before the holder is created, and the holder then binds to the dialog's
     * inflated view and fills the section list from resp.
     */
    public void showFilterDialog(CareFullyFilterResp resp) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_match_filter, null);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.customView(dialogView, false);
        builder.cancelable(true);
        MaterialDialog dialog = builder.show();

        MatchFilterDialogViewHolder mHolder = new MatchFilterDialogViewHolder(this, dialog, dialogView);
        mHolder.bindFilterData(resp);
    }




    /**
     * Not static, so its adapter callbacks and loadMatches can read the fragment's leagueIds and
     * color tables and use refreshLayout and addSubscription.
     */
    public class ModelTypeHolder {
        /**
         * Set by updateHeader to 0 for "comprehensive-top" and 1 for "stable-top". It chooses the
         * coloring scheme for each row's tag.
         */
        public int type;
        private View rootView;
        private BaseQuickAdapter<MatchCareFullyBean, BaseViewHolder> adapter;
        private String typeKey;

        @BindView(R.id.model_type_title)
        TextView modelTypeTitle;
        @BindView(R.id.model_type_desc)
        TextView modelTypeDesc;
        @BindView(R.id.recycle_view)
        RecyclerView recycleView;


        /**
         * Views must be bound first, because createAdapter uses recycleView and updateHeader
         * writes to the two text views.
         */
        public ModelTypeHolder(View rootView, String type) {
            ButterKnife.bind(this, rootView);
            this.typeKey = type;
            this.rootView = rootView;
            createAdapter();
            updateHeader();
        }

        private void createAdapter() {
            adapter = new BaseQuickAdapter<MatchCareFullyBean, BaseViewHolder>(R.layout.item_model_match_horizontal) {
                @Override
                protected void convert(BaseViewHolder holder, MatchCareFullyBean match) {
                    // If the time cannot be parsed as "yyyy-MM-dd HH:mm:ss", the raw string is
                    // shown unchanged; otherwise it is reformatted to month, day, hour and minute.
                    String matchTime = match.getMatchTime();
                    try {
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(match.getMatchTime());
                        SimpleDateFormat target = new SimpleDateFormat("MM月dd日 HH:mm");
                        matchTime = target.format(date);
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }


                    String ypTag = "<font color='#FF370B'>";
                    String tagEnd = "&nbsp;&nbsp;&nbsp;</font>";

                    // Each odds string is split on ';' and shown only when it has exactly three
                    // parts, otherwise its text is empty. In the first one, the middle part is
                    // wrapped in a colored font tag padded with non-breaking spaces.
                    String[] ypStrs = match.getYpOdds().split(";");
                    String[] opStrs = match.getOpOdds().split(";");

                    CharSequence ypOddStr = "";
                    CharSequence opOddStr = "";
                    if (ypStrs.length == 3) {
                        ypOddStr = Html.fromHtml(ypStrs[0] + ypTag + "&nbsp;&nbsp;&nbsp;" + ypStrs[1] + tagEnd + "  " + ypStrs[2]);
                    }
                    if (opStrs.length == 3) {
                        opOddStr = opStrs[0] + "   " + opStrs[1] + "   " + opStrs[2];
                    }

                    // An empty week is dropped and the session is appended, so the turn text is
                    // the session alone when no week is given.
                    String turn = (StringUtil.isEmpty(match.getWeek()) ? "" : match.getWeek()) + match.getSession();
                    String turnStr = StringUtil.isEmpty(turn) ? "" : turn;

                    // The info line is the formatted time plus the league name, colored per league
                    // by ColorUtils. Both odds rows are visible only while
                    // AppConfigHelper.isSchemeOpen() is true. The choice button is shown when the
                    // match can be chosen, its background, text color and label follow
                    // isAlreadyChoice, and addOnClickListener sends its clicks to the item-child
                    // listener below.
                    holder.setText(R.id.excellent_match_info, Html.fromHtml(matchTime + " <font color='" + ColorUtils.getLeagueColor(match.getLeagueName()) + "'>" + match.getLeagueName() + "</font>"))
                            .setText(R.id.excellent_match_home_name, match.getHomeTeamName())
                            .setText(R.id.excellent_match_guest_name, match.getVisitTeamName())

                            .setText(R.id.excellent_match_yp_odds, ypOddStr)
                            .setText(R.id.excellent_match_op_odds, opOddStr)
                            .setGone(R.id.excellent_match_yp_odds, AppConfigHelper.isSchemeOpen())
                            .setGone(R.id.excellent_match_op_odds, AppConfigHelper.isSchemeOpen())
                            .setText(R.id.excellent_match_tag, match.getTag())
                            .setText(R.id.excellent_match_turn, turnStr)
                            .setText(R.id.excellent_match_desc, "详情：" + match.getCarefullDesc())
                            .setVisible(R.id.excellent_match_xuandan, match.isCanChoice())
                            .setVisible(R.id.excellent_match_xuandan_bg, false)
                            .setBackgroundRes(R.id.excellent_match_xuandan, match.isAlreadyChoice() ? R.mipmap.xuandan_select : R.mipmap.xuandan_unselect)
                            .setTextColor(R.id.excellent_match_xuandan, Color.parseColor(match.isAlreadyChoice() ? "#ffffff" : "#999999"))
                            .setText(R.id.excellent_match_xuandan, match.isAlreadyChoice() ? "已选" : "+ 选单")
                            .addOnClickListener(R.id.excellent_match_xuandan);

                    ImageView iv_home_team_logo = holder.getView(R.id.excellent_match_home_image);
                    ImageView iv_away_team_logo = holder.getView(R.id.excellent_match_guest_image);


                    ImageLoad.loadGameAvatar(iv_home_team_logo.getContext(), match.getHomeTeamPic(), iv_home_team_logo);
                    ImageLoad.loadGameAvatar(iv_away_team_logo.getContext(), match.getVisitTeamPic(), iv_away_team_logo);


                    // 综合精选按位置取单色，其他类型按奇偶位置取该类型的两组渐变色
                    WJTextView wjTextView = holder.getView(R.id.excellent_match_tag);
                    // Type 0 indexes gradientColors by position modulo 8, so position 10 uses
                    // index 2. For other types, type modulo 5 selects the table row and position
                    // parity selects the pair: type 1 at position 3 uses
                    // gradientColorsByType[1][1].
                    if (type == 0) {
                        int startColor = Color.parseColor(gradientColors[holder.getAdapterPosition() % gradientColors.length][0]);
                        int endColor = Color.parseColor(gradientColors[holder.getAdapterPosition() % gradientColors.length][0]);
                        wjTextView.setGradientColor(startColor, endColor);
                    } else {
                        if (holder.getAdapterPosition() % 2 == 0) {
                            int startColor = Color.parseColor(gradientColorsByType[type%gradientColorsByType.length][0][0]);
                            int endColor = Color.parseColor(gradientColorsByType[type%gradientColorsByType.length][0][1]);
                            wjTextView.setGradientColor(startColor, endColor);
                        } else {
                            int startColor = Color.parseColor(gradientColorsByType[type%gradientColorsByType.length][1][0]);
                            int endColor = Color.parseColor(gradientColorsByType[type%gradientColorsByType.length][1][1]);
                            wjTextView.setGradientColor(startColor, endColor);
                        }
                    }
                }
            };
            // Tapping anywhere else on a row opens the match detail screen for that row's matchId.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MatchCareFullyBean match = (MatchCareFullyBean) adapter.getData().get(position);
                    MatchDetailActivity.launch(getActivity(), match.getMatchId());
                }
            });
            // Handles the choice button only. It requires login first; a match already chosen
            // opens GameChoosePlayActivity, and any other opens the odds dialog with a play type
            // derived from its tag.
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                final MatchCareFullyBean match = (MatchCareFullyBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.excellent_match_xuandan:
                        if (UserManage.redirectToLoginIfNeeded(getActivity())) {
                            return;
                        }
                        EventTracker.onEvent(getContext(), "match_xuandan", "比赛选单入口");
                        if (match.isAlreadyChoice()) {
                            GameChoosePlayActivity.start(getContext(), match.getMatchId(), match.getHomeTeamName(), match.getVisitTeamName());
                        } else {
                            // Play type 1 applies to every tag that ends with none of the three
                            // checked suffixes; each of those suffixes maps to 4, 3 or 5.
                            int playType = 1;
                            if (match.getTag().endsWith("比分推荐")) {
                                playType = 4;
                            } else if (match.getTag().endsWith("半全场推荐")) {
                                playType = 3;
                            } else if (match.getTag().endsWith("总进球推荐")) {
                                playType = 5;
                            }
                            new ShowMatchOddsDialog().show(getActivity(), match, playType, position);
                        }
                        break;
                }
            });
            // Rows scroll horizontally, and bindToRecyclerView attaches the adapter to this list.
            LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recycleView.setLayoutManager(llm);
            adapter.bindToRecyclerView(recycleView);
        }

        /**
         * @brief 按模型类型加载比赛列表
         */
        private void loadMatches() {
            // Only the first page of 10 rows is ever requested, because the refresh layout
            // declines load-more.
            CareFullyMatchListReq req = new CareFullyMatchListReq();
            req.setFrom(1);
            req.setSize(10);
            req.setUserId(UserManage.getInstance().getUserId2());
            req.setCarefullType(typeKey);
            // A null leagueIds sends no list; otherwise it is split on commas, so "3,7" becomes
            // ["3", "7"].
            if (leagueIds == null) {
                req.setLeagueIdList(null);
            } else {
                req.setLeagueIdList(leagueIds.split(","));
            }
            Subscription s = Api.ins().getSchemeAPI().careFullyMatchList(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CareFullyMatchListResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(e);
                            // Three specific server codes pick the no-permission or empty view,
                            // any other ServerError shows the server error view, and every other
                            // failure is treated as a network error.
                            if (e instanceof ServerError) {
                                ServerError serverError = (ServerError) e;
                                if ("2967".equals(serverError.getErrorCode())) {
                                    showNoPermissionView();
                                } else if ("2964".equals(serverError.getErrorCode()) || "3998".equals(serverError.getErrorCode())) {
                                    showEmptyView();
                                } else {
                                    showServerErrorView(serverError);
                                }
                            } else {
                                showNetworkErrorView();
                            }
                            // The refresh layout is null once onDestroyView has unbound the views,
                            // so a late response must not touch it.
                            if (refreshLayout != null) {
                                refreshLayout.endRefreshing();
                            }
                            // The loading state and footers are cleared on failure as well as on
                            // success, so neither path leaves the list mid-load.
                            adapter.loadMoreComplete();
                            adapter.removeAllFooterView();
                        }

                        @Override
                        public void onNext(CareFullyMatchListResp careFullyMatchListResp) {
                            LogUtil.d("careFullyMatchListResp", careFullyMatchListResp);
                            showContentView();
                            adapter.removeAllFooterView();
                            if (refreshLayout != null) {
                                refreshLayout.endRefreshing();
                            }
                            adapter.loadMoreComplete();
                            List<MatchCareFullyBean> matches = careFullyMatchListResp.getMatchCareFullyBeanList();
                            // setNewData replaces any earlier rows. This section is hidden when
                            // the response has no matches, and updateEmptyState then rechecks both
                            // holders.
                            adapter.setNewData(matches);
                            rootView.setVisibility(matches.size() == 0 ? View.GONE : View.VISIBLE);
                            updateEmptyState();
                        }
                    });
            addSubscription(s);
        }

        /**
         * Unknown keys match no case, leaving type at its default of 0 and both header texts as
         * laid out.
         */
        private void updateHeader() {
            switch (this.typeKey) {
                case "comprehensive-top":
                    modelTypeTitle.setText("综合精选");
                    this.type = 0;
                    modelTypeDesc.setText("综合精选推荐（Comprehensive Selection Model）：展示示例平台精选比赛模型中数据特征最为突出的一些交战。");
                    break;
                case "stable-top":
                    modelTypeTitle.setText("稳场推荐");
                    this.type = 1;
                    modelTypeDesc.setText("稳场推荐模型（High Probability Prediction Model）：展示近期比赛中实力相差较大的交战。");
                    break;
            }
        }

    }


    /**
     * Static, so it holds the fragment explicitly to register subscriptions. Each section may
     * carry a list of league items, and at most one section is marked chosen once selectSection
     * has run.
     */
    public static class MatchFilterDialogViewHolder {
        private MaterialDialog dialog;
        private ModelMatchFragment fragment;

        @BindView(R.id.dialog_match_filter_close)
        ImageButton dialogMatchFilterClose;

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        @BindView(R.id.dialog_match_filter_sure)
        WJTextView dialogMatchFilterSure;


        /**
         * Assigned before setNewData in bindFilterData, because setupLeagueGrid, reached from
         * convert, reads its base height when a section is expanded.
         */
        private CareFullyFilterResp filterResult;

        private BaseQuickAdapter<CareFullyFilterBean, BaseViewHolder> adapter;


        /**
         * Binding must precede setupAdapter, which attaches the adapter to the bound recyclerView
         * and reads the dialog's context.
         */
        public MatchFilterDialogViewHolder(ModelMatchFragment fragment, MaterialDialog dialog, View rootView) {
            this.fragment = fragment;
            this.dialog = dialog;
            ButterKnife.bind(this, rootView);
            setupAdapter();
        }

        @OnClick({R.id.dialog_match_filter_close, R.id.dialog_match_filter_sure})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.dialog_match_filter_close:
                    dialog.dismiss();
                    break;
                case R.id.dialog_match_filter_sure:

                    // Only the first chosen section counts, since each path breaks out of the
                    // loop. A section without leagues contributes its own type; otherwise each
                    // chosen league contributes its type, so leagues A(chosen), B and C(chosen)
                    // give "A,C". An empty result shows a toast and sends nothing.
                    List<String> filterIds = new ArrayList<>();
                    for (final CareFullyFilterBean filter : adapter.getData()) {
                        if (!filter.isChoiceThis()) {
                            continue;
                        }
                        if (filter.getSonList() == null || filter.getSonList().size() <= 0) {
                            filterIds.add(filter.getType());
                            break;
                        }
                        for (final CareFullyFilterBean hotLeague : filter.getSonList()) {
                            if (hotLeague.isChoiceThis()) {
                                filterIds.add(hotLeague.getType());
                            }
                        }
                        break;
                    }

                    if (ListUtil.isEmpty(filterIds)) {
                        ToastUtil.getInstance().show("请至少选择一个选项");
                        return;
                    }
                    submitFilter(StringUtil.join(filterIds, ","));
                    break;
            }

        }

        /**
         * Each section row shows its name button, whose selected state follows isChoiceThis. The
         * arrow icon follows isShowSub and is visible only when the section has leagues, and the
         * league grid is visible while isShowSub is true. Tapping the section area calls
         * selectSection.
         */
        public void setupAdapter() {
            adapter = new BaseQuickAdapter<CareFullyFilterBean, BaseViewHolder>(R.layout.dialog_match_filter_item) {
                @Override
                protected void convert(BaseViewHolder holder, CareFullyFilterBean careFullyFilterBean) {
                    holder.setText(R.id.dialog_match_filter_select, careFullyFilterBean.getName())
                            .setImageResource(R.id.dialog_match_filter_row, !careFullyFilterBean.isShowSub() ? R.mipmap.black_arrow_down : R.mipmap.black_arrow_up)
                            .setGone(R.id.dialog_match_filter_row, careFullyFilterBean.getSonList() != null && careFullyFilterBean.getSonList().size() != 0)
                            .setGone(R.id.league_recycle_view, careFullyFilterBean.isShowSub());
                    Button selectButton = holder.getView(R.id.dialog_match_filter_select);
                    selectButton.setSelected(careFullyFilterBean.isChoiceThis());
                    RecyclerView leagueRecyclerView = holder.getView(R.id.league_recycle_view);
                    // Every bind builds a new league adapter for this row's grid, so recycled rows
                    // never keep a previous section's leagues.
                    setupLeagueGrid(leagueRecyclerView, careFullyFilterBean.getSonList(), careFullyFilterBean);
                    holder.addOnClickListener(R.id.dialog_match_filter_section);
                }
            };
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.dialog_match_filter_section:
                            selectSection(position);
                            break;
                    }
                }
            });

            LinearLayoutManager llm = new LinearLayoutManager(dialog.getContext());
            recyclerView.setLayoutManager(llm);
            adapter.bindToRecyclerView(recyclerView);
        }

        /**
         * Tapping a league toggles its isChoiceThis and recolors that cell directly without
         * notifying the adapter. The grid height is computed here and stored on the owning section
         * for later resizing of the outer list.
         */
        public void setupLeagueGrid(RecyclerView leagueRecyclerView, List<CareFullyFilterBean> leagues, final CareFullyFilterBean ownerFilter) {
            BaseQuickAdapter<CareFullyFilterBean, BaseViewHolder> leagueQuickAdapter = new BaseQuickAdapter<CareFullyFilterBean, BaseViewHolder>(R.layout.dialog_match_filter_league) {
                @Override
                protected void convert(BaseViewHolder holder, CareFullyFilterBean filter) {
                    holder.setText(R.id.dialog_match_filter_league_text, filter.getName())
                            .setBackgroundColor(R.id.dialog_match_filter_league_text, Color.parseColor(filter.isChoiceThis() ? "#1FCC7B" : "#E6E6E6"))
                            .setTextColor(R.id.dialog_match_filter_league_text, Color.parseColor(filter.isChoiceThis() ? "#ffffff" : "#999999"));
                }
            };
            leagueQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CareFullyFilterBean league = (CareFullyFilterBean) adapter.getData().get(position);
                    league.setChoiceThis(!league.isChoiceThis());
                    TextView tv = view.findViewById(R.id.dialog_match_filter_league_text);
                    tv.setTextColor(Color.parseColor(league.isChoiceThis() ? "#ffffff" : "#999999"));
                    tv.setBackgroundColor(Color.parseColor(league.isChoiceThis() ? "#1FCC7B" : "#E6E6E6"));
                }
            });
            // The layout manager and spacing decoration are added only once per RecyclerView; a
            // recycled view reuses them, and adding the decoration again would stack spacing.
            if (leagueRecyclerView.getLayoutManager() == null) {
                final GridLayoutManager manager = new GridLayoutManager(dialog.getContext(), 3);
                leagueRecyclerView.addItemDecoration(new RecyclerItemDecoration(10, 3));
                leagueRecyclerView.setLayoutManager(manager);
            }
            leagueRecyclerView.setAdapter(leagueQuickAdapter);
            leagueQuickAdapter.setNewData(leagues);
            ViewGroup.LayoutParams params = leagueRecyclerView.getLayoutParams();
            int rows = 0;
            if (leagues != null && leagues.size() > 0) {
                // Three leagues per row: 7 leagues give ceil(7 / 3.0) = 3 rows, so the height
                // becomes 30*3 + 10*2 = 110 dp converted to pixels.
                rows = (int) Math.ceil(leagues.size() / 3.0);
            }
            params.height = DimensionUtil.DensityUtil.dp2px(dialog.getContext(), 30 * rows + 10 * (rows - 1));
            leagueRecyclerView.setLayoutParams(params);
            // Storing the height on the bean lets selectSection size the outer list without
            // measuring the grid.
            ownerFilter.setRecycleViewHeight(params.height);
            // While this section is expanded, the outer list is sized to hold the section rows
            // plus this grid.
            if (ownerFilter.isShowSub()) {
                ViewGroup.LayoutParams rootParams = recyclerView.getLayoutParams();
                rootParams.height = filterResult.getBaseHeight() + ownerFilter.getRecycleViewHeight();
                recyclerView.setLayoutParams(rootParams);
            }
        }

        /**
         * @brief 分组选择时点击触发
         * @param section 点击的分组位置
         */
        public void selectSection(int section) {
            CareFullyFilterBean filter = adapter.getData().get(section);
            int rootHeight = 0;
            for (int i = 0; i < adapter.getData().size(); i++) {
                CareFullyFilterBean thisFilter = adapter.getData().get(i);
                thisFilter.setChoiceThis(i == section);
                if (thisFilter.getSonList() != null && thisFilter.getSonList().size() > 0) {
                    if (i == section) {
                        rootHeight += thisFilter.getRecycleViewHeight();
                    }
                    for (final CareFullyFilterBean son : thisFilter.getSonList()) {
                        son.setChoiceThis(i == section);
                    }
                    // getViewByPosition works because setupAdapter bound this adapter with
                    // bindToRecyclerView; the grid's own adapter is then refreshed to show the new
                    // choices.
                    RecyclerView leagueRecyclerView = (RecyclerView) adapter.getViewByPosition(i, R.id.league_recycle_view);
                    leagueRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = filterResult.getBaseHeight() + rootHeight;
            recyclerView.setLayoutParams(params);

            // Rebinding every row updates each name button's selected state from the choices just
            // made.
            adapter.notifyDataSetChanged();
        }

        public void bindFilterData(CareFullyFilterResp careFullyFilterResp) {
            // A null or empty list returns before filterResult or the adapter data is set, leaving
            // the dialog list empty.
            if (careFullyFilterResp.getList() == null || careFullyFilterResp.getList().size() == 0) {
                return;
            }

            boolean isSelected = false;
            for (final CareFullyFilterBean filter : careFullyFilterResp.getList()) {
                if (filter.isChoiceThis()) {
                    isSelected = true;
                    break;
                }
            }

            // When the server marks no section as chosen, the first section and all its leagues
            // are chosen, so the dialog opens with a default selection.
            if (isSelected == false) {
                CareFullyFilterBean filter = careFullyFilterResp.getList().get(0);
                filter.setChoiceThis(true);
                if (filter.getSonList() != null) {
                    for (final CareFullyFilterBean son : filter.getSonList()) {
                        son.setChoiceThis(true);
                    }
                }
            }

            filterResult = careFullyFilterResp;
            adapter.setNewData(careFullyFilterResp.getList());
            // The base height is 45 dp per section, so 4 sections give 180 dp converted to pixels;
            // expanded grids are added on top of this.
            careFullyFilterResp.setBaseHeight(DimensionUtil.DensityUtil.dp2px(dialog.getContext(), careFullyFilterResp.getList().size() * 45));
        }

        /**
         * Saves the joined ids as preference type 1. On success it posts a NameEvent with the same
         * string, which makes the fragment reload both lists, and then closes the dialog. On
         * failure the dialog stays open, and only a ServerError shows a toast.
         */
        public void submitFilter(final String league) {
            EditUserPreferenceSettingReq selectLeagueReq = new EditUserPreferenceSettingReq();
            selectLeagueReq.setUserId(UserManage.getInstance().getUserId2());
            selectLeagueReq.setPreferenceIds(league);
            selectLeagueReq.setPreferenceType(1);
            Subscription s = Api.ins().getMatchAPI().submitLeagueFilter(selectLeagueReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResp>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(e);
                            if (e instanceof ServerError) {
                                ToastUtil.getInstance().show(((ServerError) e).getMsg());
                            }
                        }

                        @Override
                        public void onNext(BaseResp baseResp) {
                            NameEvent event = new NameEvent();
                            event.name = league;
                            EventBus.getDefault().post(event);
                            dialog.dismiss();
                        }
                    });
            // Added to the fragment's subscriptions, so this request is managed alongside the
            // fragment's own requests.
            fragment.addSubscription(s);
        }
    }
}
