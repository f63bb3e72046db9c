/*
 * Shows the schemes returned by getMySchemeList as a paged, pull-to-refresh list whose behaviour
 * depends on the listType argument. A refresh resets to page 1, and loadSchemes then asks for ten
 * items per page. onSchemeListLoaded replaces or appends the data, decides whether more pages may
 * follow, and inserts one separator row before the first finished scheme. Each row shows a result
 * seal, an audit status and one inflated sub-row per match. Taps open a detail screen, the delete
 * icon removes a scheme on the server and then in the list, and the show action starts the upload
 * flow in uploadScheme.
 */
package com.nortalin.dqty.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseReq;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.commonBean.scheme.MatchBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeBean;
import com.nortalin.dqty.api.bean.commonBean.scheme.SchemeMatchBean;
import com.nortalin.dqty.api.bean.req.scheme.GetMySchemeReq;
import com.nortalin.dqty.api.bean.req.scheme.MySchemeIdReq;
import com.nortalin.dqty.api.bean.resp.scheme.GetMySchemeResp;
import com.nortalin.dqty.api.bean.resp.scheme.ProfessorHasBriefResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.SchemeListRefreshEvent;
import com.nortalin.dqty.eventbus.VisibilityEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.game.GameUploadProfessorBriefDialog;
import com.nortalin.dqty.ui.game.GameUploadSchemeInfoActivity;
import com.nortalin.dqty.ui.scheme.SchemeDetailActivity;
import com.nortalin.dqty.ui.smoothList.MineSchemeDetailActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.SchemeUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Paging state lives in pageIndex and endSepAdded: the refresh delegate resets it and the load
 * callbacks advance it or roll it back. Results are observed with AndroidSchedulers.mainThread(),
 * so it is all touched on the main thread.
 */
public class MineSchemeFragment extends BaseFragment {

    @BindView(R.id.nav_bar)
    View navBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    private BaseQuickAdapter<SchemeBean, BaseViewHolder> schemeAdapter;

    /**
     * Read from the LIST_TYPE argument. A value of 1 makes taps open SchemeDetailActivity and
     * keeps the delete icon hidden on rows without an audit state. Only 2 reloads on a
     * SchemeListRefreshEvent.
     */
    private int listType;

    /**
     * A 1-based page number sent as the request's from value. Load-more increments it, refresh
     * resets it to 1, and a failed later page decrements it.
     */
    private int pageIndex = 1;
    /**
     * Set once the finished-schemes separator has been inserted, so later pages do not add a
     * second one; refresh clears it.
     */
    private boolean endSepAdded;
    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_experts_recommend_history, container, false);
        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // getArguments() is only non-null when the fragment was given arguments, as newInstance
        // does, and this line depends on that.
        listType = bundle.getInt("LIST_TYPE");
        navBar.setVisibility(View.GONE);
        initRefreshLayout();
        initAdapter();

        // Starting the refresh runs the delegate's onBGARefreshLayoutBeginRefreshing, which
        // performs the first load of page 1.
        refreshLayout.beginRefreshing();
        return view;
    }

    private void initAdapter() {
        // A multi-type adapter lets scheme rows and the separator row use different layouts; it
        // starts empty and onSchemeListLoaded fills it.
        schemeAdapter = new BaseMultiItemQuickAdapter<SchemeBean, BaseViewHolder>(Lists.newArrayList()) {
            {
                // scheme types 0..9 share one layout; -11 is the finished-schemes separator row
                for (int t = 0; t <= 9; t++) {
                    addItemType(t, R.layout.item_mine_scheme);
                }
                addItemType(-11, R.layout.item_end_sep_line);
            }

            @Override
            protected void convert(BaseViewHolder helper, SchemeBean item) {
                LogUtil.d("item:" + item);
                // Separator rows carry no scheme data, so only their label is set.
                if (helper.getItemViewType() == -11) {
                    helper.setText(R.id.end_text, "—— 已结束方案 ——");
                } else {
                    bindScheme(helper, item);
                }
            }

            // Fills one scheme row: a result seal and status text when every match is finished,
            // the lottery type badge, the audit label or delete icon, and one sub-view per match.
            private void bindScheme(BaseViewHolder helper, SchemeBean item) {

                boolean isJingcai = false;
                String lotteryType = item.getLotteryType();
                if ("0".equals(lotteryType)) {
                } else if ("1".equals(lotteryType)) {
                    isJingcai = true;
                }

                // A scheme counts as over when its finished match count equals its total, e.g. 3
                // of 3. While over is false, the seal and status views are hidden below, so their
                // values do not matter.
                boolean over = item.getFinishCount() == item.getMatchCount();
                String statusText = "";
                int res = 0;
                int color = 0;

                if (over) {
                    int type = item.getType();
                    // Type 9 with lottery type 6, 7 or 8 is judged on the first rule of its first
                    // match, not on a goal count. The second comma-separated field of
                    // calculateResult is split on '-'. Equal halves, as in "x,2-2", give 走 in the
                    // equal colour. Otherwise isGoal 1 gives 赢 and anything else gives 输.
                    if (type == 9 &&
                            ("6".equals(item.getLotteryType())
                                    || "7".equals(item.getLotteryType())
                                    || "8".equals(item.getLotteryType()))) {
                        List<MatchBean> matchBeanList = item.getMatchBeanList();
                        MatchBean onlyMatch = matchBeanList.get(0);
                        List<SchemeMatchBean> schemeMatchBeanList = onlyMatch.getSchemeMatchBeanList();
                        // If that match has no rule entries, the status text stays empty and res
                        // stays 0.
                        if (schemeMatchBeanList != null && schemeMatchBeanList.size() > 0) {
                            SchemeMatchBean allPly = schemeMatchBeanList.get(0);
                            String play = allPly.getCalculateResult().split(",")[1];
                            String[] spp = play.split("-");
                            if (spp[0].equals(spp[1])) {
                                statusText = "走";
                                color = getResources().getColor(R.color.scheme_equal_color);
                                res = R.mipmap.bg_seal_yp_zou;
                            } else if (allPly.getIsGoal() == 1) {
                                statusText = "赢";
                                color = getResources().getColor(R.color.scheme_win_color);
                                res = R.mipmap.bg_seal_yp_ying;
                            } else {
                                statusText = "输";
                                color = getResources().getColor(R.color.scheme_lose_color);
                                res = R.mipmap.bg_seal_yp_shu;
                            }
                        }
                    } else {
                        // Other finished schemes show finishCount, then 中, then goalCount. For
                        // example, 4 finished with 1 goal gives "4中1" with the ying seal. A
                        // goalCount of 0 keeps the shu seal and switches to the lose colour.
                        color = getResources().getColor(R.color.scheme_win_color);
                        res = R.mipmap.bg_seal_yp_shu;

                        if (item.getGoalCount() == 0) {
                            color = getResources().getColor(R.color.scheme_lose_color);
                        } else {
                            res = R.mipmap.bg_seal_yp_ying;
                        }
                        statusText = item.getFinishCount() + "中" + item.getGoalCount();
                    }
                }

                String createTime = item.getCreateTime();
                // If the timestamp cannot be formatted, the raw createTime string is shown
                // instead.
                try {
                    createTime = DateUtil.formatTime(createTime);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
                // In setGone, true shows a view and false hides it. So the seal and status appear
                // only for finished schemes, and tv_show only for audit status 5.
                helper.setText(R.id.tv_title, item.getName())
                        .setGone(R.id.iv_win_bg, over)
                        .setGone(R.id.leanTextViewStatus, over)
                        .setText(R.id.leanTextViewStatus, statusText)
                        .setTextColor(R.id.leanTextViewStatus, color)
                        .setImageResource(R.id.iv_win_bg, res)
                        .setText(R.id.tv_create_date, createTime)
                        .setGone(R.id.tv_show, item.getAuditStatus() == 5);
                WJTextView schemeType = helper.getView(R.id.tv_scheme_type);
                schemeType.setText(item.getLotteryTypeName());
                // The lottery type string is parsed with Integer.valueOf, so it has to be numeric
                // text here. The badge text and its border share the colour picked from lottery
                // type and scheme type.
                int typeColor = SchemeUtil.getTypeColor(Integer.valueOf(item.getLotteryType()), item.getType());
                schemeType.setTextColor(typeColor);
                schemeType.setBorderColor(typeColor);

                int auditStatus = item.getAuditStatus();
                // Audit states 1 to 3 (under review, approved, rejected with the audit note
                // appended) show a coloured label and hide the delete icon. Any other state hides
                // the label and shows delete only when listType is not 1.
                switch (auditStatus) {
                    //审核中
                    case 1:
                        helper.setGone(R.id.iv_delete, false)
                                .setGone(R.id.tv_upload_status, true)
                                .setText(R.id.tv_upload_status, "审核中")
                                .setTextColor(R.id.tv_upload_status, Color.parseColor("#2985CC"));
                        break;
                    case 2:
                        helper.setGone(R.id.iv_delete, false)
                                .setGone(R.id.tv_upload_status, true)
                                .setText(R.id.tv_upload_status, "审核通过")
                                .setTextColor(R.id.tv_upload_status, Color.parseColor("#25A832"));
                        break;
                    case 3:
                        helper.setGone(R.id.iv_delete, false)
                                .setGone(R.id.tv_upload_status, true)
                                .setText(R.id.tv_upload_status, "审核驳回\n(" + item.getAuditContent() + ")")
                                .setTextColor(R.id.tv_upload_status, Color.parseColor("#E54343"));
                        break;
                    default:
                        helper.setGone(R.id.iv_delete, listType != 1)
                                .setGone(R.id.tv_upload_status, false);
                        break;
                }
                LinearLayout llGames = helper.getView(R.id.ll_games);
                // Row views are recycled, so match sub-views left from an earlier binding must be
                // cleared before this scheme's matches are added.
                llGames.removeAllViews();
                List<MatchBean> matchBeanList = item.getMatchBeanList();
                for (int i = 0; i < matchBeanList.size(); i++) {
                    MatchBean matchBean = matchBeanList.get(i);

                    // A null week maps to index 0, the empty label; 1 to 7 map to the 周一 to 周日
                    // labels.
                    String week = weekdayName(matchBean.getWeek() == null ? 0 : matchBean.getWeek());
                    String matchNum = matchBean.getSession();
                    // Without a session number, the formatted match time takes its place and the
                    // weekday prefix is dropped. For example, session "001" in week 3 gives "周三001
                    // <league>", while an empty session gives "<time> <league>".
                    if (StringUtil.isEmpty(matchBean.getSession())) {
                        matchNum = DateUtil.formatTime(matchBean.getMatchTime());
                    }

                    String line2 = " " + matchBean.getLeagueName();
                    String time = week + matchNum + line2;
                    if (StringUtil.isEmpty(matchBean.getSession())) {
                        time = matchNum + line2;
                    }
                    String desc = matchBean.getHomeName() + " " + "VS" + " " + matchBean.getGuestName();

                    LayoutInflater inflater = LayoutInflater.from(llGames.getContext());
                    View gameView = inflater.inflate(R.layout.item_layout_experts_recommend_history_match, null);
                    TextView tvTime = gameView.findViewById(R.id.tv_game_time);
                    tvTime.setText(time);
                    TextView tvDesc = gameView.findViewById(R.id.tv_game_group);
                    tvDesc.setText(desc);
                    View lineView = gameView.findViewById(R.id.view_line);
                    // Only the last match row hides its divider line.
                    if (i == matchBeanList.size() - 1) {
                        lineView.setVisibility(View.GONE);
                    } else {
                        lineView.setVisibility(View.VISIBLE);
                    }
                    llGames.addView(gameView);
                }
                // These registrations route taps on the delete icon and the show label to the
                // child-click listener set below.
                helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.tv_show);
            }
        };

        // Row taps skip the separator and stop if the user is sent to log in. Otherwise they open
        // SchemeDetailActivity for listType 1 and MineSchemeDetailActivity for any other type.
        schemeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SchemeBean> items = adapter.getData();
                // Guards against a position beyond the current data; such a tap is only logged.
                if (items.size() > position) {
                    SchemeBean schemeBean = items.get(position);
                    if (schemeBean.getItemType() == -11) {
                        return;
                    }
                    LogUtil.d("click:" + schemeBean);
                    // When this returns true, the tap goes no further and no detail screen opens.
                    if (UserManage.redirectToLoginIfNeeded(getActivity())) {
                        return;
                    }
                    if (listType == 1) {
                        SchemeDetailActivity.start(getActivity(), schemeBean.getSchemeId(), false);
                    } else {
                        MineSchemeDetailActivity.start(getActivity(), schemeBean.getSchemeId());
                    }
                } else {
                    LogUtil.e("data error");
                }
            }
        });
        // addOnClickListener is only called in bindScheme, so these child clicks come from scheme
        // rows and never from the separator.
        schemeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<SchemeBean> items = adapter.getData();
                if (items.size() > position) {
                    SchemeBean schemeBean = items.get(position);
                    LogUtil.d("click:" + schemeBean);
                    if (UserManage.redirectToLoginIfNeeded(getActivity())) {
                        return;
                    }
                    if (view.getId() == R.id.iv_delete) {
                        deleteScheme(schemeBean.getSchemeId(), position);
                    } else if (view.getId() == R.id.tv_show) {
                        // The show label is only visible for audit status 5, and that status is
                        // checked again before the upload starts.
                        if (schemeBean.getAuditStatus() == 5) {
                            uploadScheme(schemeBean.getSchemeId());
                        }
                    }
                } else {
                    LogUtil.e("data error");
                }
            }
        });
        // Advances the page before the request so loadSchemes asks for the next page; onError
        // rolls it back if that load fails.
        schemeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.d("do load more");
                pageIndex++;
                loadSchemes();
            }
        }, recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(schemeAdapter);
        // The empty view appears when the data list is empty, such as after a first page with no
        // schemes.
        schemeAdapter.setEmptyView(R.layout.item_layout_empty_view);
    }


    private void initRefreshLayout() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        // Pull-to-refresh is the single path for reloading page 1; it resets the paging and the
        // separator flag before loading.
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                pageIndex = 1;
                endSepAdded = false;
                loadSchemes();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Returning false declines the refresh layout's own load-more; the adapter's
                // load-more listener drives paging instead.
                return false;
            }
        });
    }

    /**
     * Requests page pageIndex with a fixed size of 10 and the list type. The size must match the
     * check for fewer than 10 in onSchemeListLoaded. The subscription is kept through
     * addSubscription.
     */
    private void loadSchemes() {
        GetMySchemeReq req = new GetMySchemeReq();

        req.setFrom(pageIndex);
        req.setSize(10);
        req.setType(listType);

        addSubscription(Api.ins().getSchemeAPI().getMySchemeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetMySchemeResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                        // Only a ServerError shows its message to the user; other errors are just
                        // logged.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        // A failed load-more steps back so the same page is requested again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // The failure may come from a refresh or from a load-more, so both
                        // indicators are stopped. An exception while stopping them is logged
                        // rather than thrown out of onError.
                        try {
                            refreshLayout.endRefreshing();
                            schemeAdapter.loadMoreComplete();
                        } catch (Exception ex) {
                            LogUtil.e(ex);
                        }
                    }

                    @Override
                    public void onNext(GetMySchemeResp resp) {
                        onSchemeListLoaded(resp);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets navBar, recyclerView and refreshLayout back to null, which is why the
        // event handler checks refreshLayout before using it.
        unbinder.unbind();
    }

    /**
     * Only list type 2 reloads on a SchemeListRefreshEvent, and only while the views are bound.
     * The reload goes through the refresh delegate, so it starts again at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SchemeListRefreshEvent event) {
        if (refreshLayout != null && listType == 2) {
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores listType under LIST_TYPE, the key onCreateView reads.
     */
    public static MineSchemeFragment newInstance(int listType) {
        MineSchemeFragment fragment = new MineSchemeFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("LIST_TYPE", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Index 0 is the empty label and 1 to 7 map to weekday labels, e.g. weekdayName(7) returns
     * "周日". An index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
     */
    public static String weekdayName(int week) {
        String[] ss = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        return ss[week];
    }

    /**
     * Deletes on the server, then removes the row at the position captured when the icon was
     * tapped and posts a VisibilityEvent with visible set to false.
     */
    private void deleteScheme(String schemeId, int position) {
        MySchemeIdReq req = new MySchemeIdReq();
        req.setMySchemeId(schemeId);
        showProgressDialog();
        addSubscription(Api.ins().getSchemeAPI().deleteMyScheme(req)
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
                            ServerError serverError = (ServerError) e;
                            ToastUtil.getInstance().show(serverError.getMsg());
                        }
                        // The progress dialog is dismissed both here and in onNext, so it closes
                        // whatever the outcome.
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        dismissDialog();
                        schemeAdapter.remove(position);
                        VisibilityEvent visibilityEvent = new VisibilityEvent();
                        visibilityEvent.visible = false;
                        EventBus.getDefault().post(visibilityEvent);
                    }
                }));
    }

    /**
     * Skips the server check when the cache says a brief exists or holds brief text, and passes
     * that cached text to the upload screen.
     */
    public void uploadScheme(String schemeId) {
        Boolean professorHasBrief = TokenCache.getIns().getProfessorHasBrief();
        String professorBriefInfo = TokenCache.getIns().getProfessorBriefInfo();

        if ((professorHasBrief != null && professorHasBrief)
                || (!StringUtil.isEmpty(professorBriefInfo))) {
            GameUploadSchemeInfoActivity.start(MineSchemeFragment.this.getActivity(),
                    null, professorBriefInfo, schemeId);
        } else {
            // Otherwise it asks the server. If isDesc is true, the upload screen opens without
            // brief text; if false, GameUploadProfessorBriefDialog is shown for this scheme.
            BaseReq req = new BaseReq();
            req.setUserId(UserManage.getInstance().getUserId2());
            addSubscription(Api.ins().getExpertsAPI().checkProfessorDesc(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProfessorHasBriefResp>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the user stays on the list, with a toast only for a
                            // ServerError.
                            LogUtil.e(e);
                            if (e instanceof ServerError) {
                                ServerError serverError = (ServerError) e;
                                ToastUtil.getInstance().show(serverError.getMsg());
                            }
                        }

                        @Override
                        public void onNext(ProfessorHasBriefResp professorHasBriefResp) {
                            if (professorHasBriefResp.isDesc()) {
                                GameUploadSchemeInfoActivity.start(MineSchemeFragment.this.getActivity(),
                                        null, null, schemeId);
                            } else {
                                GameUploadProfessorBriefDialog gameUploadProfessorBriefDialog =
                                        new GameUploadProfessorBriefDialog();
                                gameUploadProfessorBriefDialog.show(getActivity(),
                                        null, schemeId);
                            }
                        }
                    }));
        }
    }

    /**
     * Ends both loading indicators, then replaces the data for page 1 or appends it for later
     * pages.
     */
    private void onSchemeListLoaded(GetMySchemeResp resp) {
        refreshLayout.endRefreshing();
        schemeAdapter.loadMoreComplete();

        List<SchemeBean> schemeBeanList = resp.getSchemeBeanList();
        if (pageIndex == 1) {
            schemeAdapter.setNewData(schemeBeanList);
        } else {
            schemeAdapter.addData((Collection<SchemeBean>) schemeBeanList);
        }
        // A page shorter than the request size of 10 means no more data. For example, 7 items turn
        // load-more off, while exactly 10 keep it on.
        if (schemeBeanList.size() < 10) {
            schemeAdapter.setEnableLoadMore(false);
        } else {
            schemeAdapter.setEnableLoadMore(true);
        }

        // add data separator
        if (!endSepAdded) {
            List<SchemeBean> list = schemeAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                SchemeBean schemeBean = list.get(i);
                // Scans the whole accumulated list for the first scheme whose finish and match
                // counts are both present and equal, then inserts a type -11 separator just before
                // it. For example, if items 0 to 3 are unfinished and item 4 is finished, the
                // separator takes index 4 and that scheme moves to 5.
                if (schemeBean.getFinishCount() != null && schemeBean.getMatchCount() != null
                        && schemeBean.getFinishCount() == schemeBean.getMatchCount()) {
                    endSepAdded = true;
                    SchemeBean sepBean = new SchemeBean();
                    sepBean.setType(-11);
                    schemeAdapter.addData(i, sepBean);
                    break;
                }
            }
        }
    }
}
