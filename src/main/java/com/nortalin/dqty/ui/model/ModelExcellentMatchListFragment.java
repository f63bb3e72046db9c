/*
 * Shows one kind of model match list (odds wave, cold, banker or exchange) in a pull-to-refresh
 * RecyclerView. newInstance stores the list type and time as arguments. onCreateView reads them
 * back, builds the refresh layout and the adapter, hooks the host activity's app bar, attaches a
 * presenter and starts a refresh. Each refresh calls loadListData, which asks the presenter for
 * the list matching listType. The view callbacks then push the result through showMatchList and
 * stop the spinner in onRefreshFinished. Two EventBus subscriptions either reload the list or
 * update an item's allow-choice flag in place.
 */
package com.nortalin.dqty.ui.model;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBankerBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBiFaBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBiFaExchangeBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelColdBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelOddsWaveBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchTeamBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.ModelExcellentBaseBean;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBankerMatchListResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBiFaMatchListResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelColdMatchListResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelOddsWaveMatchListResp;
import com.nortalin.dqty.eventbus.ReservedEventC;
import com.nortalin.dqty.eventbus.UpdateEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.game.GameChoosePlayActivity;
import com.nortalin.dqty.ui.game.ShowMatchOddsDialog;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailModelHelper;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailModelMatchInfoHolder;
import com.nortalin.dqty.ui.homefunc.OddsChangedActivity;
import com.nortalin.dqty.ui.mine.member.MemberActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.ListUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.util.DimensionUtil.DensityUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

/**
 * 精选模型-比赛列表
 */
public class ModelExcellentMatchListFragment extends BaseFragment implements ModelExcellentView{

    /**
     * Bound by ButterKnife in onCreateView and released by unbind in onDestroyView, so it is only
     * usable between those two calls.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * ButterKnife nulls this field on unbind, which is why the late callbacks below check it for
     * null before use.
     */
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    /**
     * Set by setPresenter and read by loadListData; it must be set before the first refresh
     * begins.
     */
    private ModelExcellentPresenter presenter;
    /**
     * Created in setupAdapter; it maps each item's type code to a layout and a bind method.
     */
    private BaseMultiItemQuickAdapter<ModelExcellentBaseBean, BaseViewHolder> adapter;
    /**
     * Read from the arguments with a default of 0. It picks the presenter call in loadListData and
     * the cast in updateAllowChoice; a value other than 4, 6, 3 or 9 makes both do nothing.
     */
    private int listType;
    /**
     * Passed unchanged to every presenter load; it is null when the argument was never put.
     */
    private String listTime;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    /**
     * Kept so onDestroyView can remove the exact instance that was added to the activity's app
     * bar.
     */
    private AppBarLayout.OnOffsetChangedListener appBarOffsetListener;


    /**
     * Uses recyclerView, so it must run after ButterKnife has bound the views.
     */
    private void setupAdapter() {
        // The adapter starts with an empty list; data arrives later through setNewData in
        // showMatchList.
        adapter = new BaseMultiItemQuickAdapter<ModelExcellentBaseBean, BaseViewHolder>(Lists.<ModelExcellentBaseBean>newArrayList()) {
            {
                // The initializer block registers one layout per type code. These codes must match
                // those used by loadListData and updateAllowChoice.
                addItemType(4,R.layout.item_model_excellent_odds_wave);//赔率变化布局
                addItemType(6, R.layout.item_model_excellent_cold);//冷门布局
                addItemType(3,R.layout.item_model_excellent_banker);//庄家布局
                addItemType(9,R.layout.item_model_excellent_bifa);//比法布局
            }

            @Override
            protected void convert(BaseViewHolder holder, ModelExcellentBaseBean item) {
                // Each branch casts to the bean class for its type code, so a bean must report the
                // code that matches its own class.
                if(item.getItemType() == 4){
                    //赔率变化
                    bindOddsWaveItem(holder, (MatchModelOddsWaveBean) item);
                }else if(item.getItemType() == 6){
                    //冷门
                    bindColdItem(holder, (MatchModelColdBean) item);
                }else if(item.getItemType() == 3){
                    //庄家
                    bindBankerItem(holder, (MatchModelBankerBean) item);
                }else if(item.getItemType() == 9){
                    //比法
                    bindBiFaItem(holder, (MatchModelBiFaBean) item);
                }
            }
        };

        // A blank view 15 dp tall is added as the adapter header, giving space above the first
        // card.
        View headerView = new View(getActivity());
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 15.0F)));
        adapter.setHeaderView(headerView);

        //recyclerView设置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // bindToRecyclerView sets the adapter on the list and lets the adapter inflate a layout id
        // later, which setEmptyView(int) in showMatchList depends on.
        adapter.bindToRecyclerView(recyclerView);
    }

    private void setupRefreshLayout() {
        // The false argument turns off the load-more footer, so only pull-down refresh is offered.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {

            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                // Every pull-down reloads the whole list for the same type and time; the spinner
                // ends only when onRefreshFinished is called.
                loadListData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Returning false tells the layout that no load-more was started, so it does not
                // wait for more data.
                return false;
            }
        });
    }

    /**
     * Dispatches on listType with the same type codes as the adapter. Each branch passes listTime
     * to the presenter, whose result comes back through one of the on*ListLoaded callbacks.
     */
    private void loadListData() {
        // 加载列表数据
        switch (listType) {
            case 4:
                //赔率变化
                presenter.loadOddsWaveMatchList(listTime);
                break;
            case 6:
                //冷门
                presenter.loadColdMatchList(listTime);
                break;
            case 3:
                //庄家
                presenter.loadBankerMatchList(listTime);
                break;
            case 9:
                //比法
                presenter.loadBiFaMatchList(listTime);
                break;
        }
    }

    /**
     * Works only when the host is ModelExcellentMatchListActivity, because it reaches that
     * activity's appBar field; under any other host nothing is registered.
     */
    private void addAppBarOffsetListener() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ModelExcellentMatchListActivity) {
            ModelExcellentMatchListActivity listActivity = (ModelExcellentMatchListActivity) activity;
            appBarOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (refreshLayout != null) {
                        if (refreshLayout != null) {
                            // The app bar reports an offset of 0 when fully expanded and a
                            // negative value as it collapses. For example, an offset of -120 turns
                            // pull-down refresh off, so a downward drag expands the bar instead of
                            // starting a refresh.
                            refreshLayout.setPullDownRefreshEnable(verticalOffset >= 0);
                        }
                    }
                }
            };
            listActivity.appBar.addOnOffsetChangedListener(appBarOffsetListener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_model_excellent_match_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance or be given the same bundle.
        listType = getArguments().getInt("KEY_LIST_TYPE", 0);
        listTime = getArguments().getString("KEY_LIST_TIME");
        setupRefreshLayout();
        setupAdapter();
        addAppBarOffsetListener();
        // The presenter is attached before beginRefreshing, because starting the refresh calls
        // loadListData, which uses the presenter.
        setPresenter(new ModelExcellentLoadCallback());
        // The first load goes through the refresh delegate, so the spinner shows during the
        // initial fetch as well.
        refreshLayout.beginRefreshing();
        // Registers this fragment for the two @Subscribe handlers below.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentActivity activity = getActivity();
        // The listener is removed from the activity's app bar so the bar stops calling into this
        // fragment after its views are gone. Nulling the field makes a second call skip this
        // block.
        if (appBarOffsetListener != null && activity instanceof ModelExcellentMatchListActivity) {
            ((ModelExcellentMatchListActivity) activity).appBar.removeOnOffsetChangedListener(appBarOffsetListener);
            appBarOffsetListener = null;
        }
        // Unbind after removing the listener; this nulls the ButterKnife-bound fields.
        unbinder.unbind();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReservedEventC event) {
        // Reloads the current list with the same type and time, without showing the pull-down
        // spinner first.
        loadListData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEvent event) {
        //设置是否可选单
        LogUtil.d("TabbarDoubleClick Event");
        // Code 0 is ignored. Code 1 sets allowChoice to true and any other non-zero code sets it
        // to false. event.title carries the match id to look for.
        if (event.code != 0) {
            // A position of -1 or past the end of the data falls back to a scan. Every item whose
            // match id equals event.title is updated, and the list is redrawn once even if nothing
            // matched.
            if (event.position == -1 || event.position >= adapter.getData().size()) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ModelExcellentBaseBean item = adapter.getData().get(i);
                    if (item.getMatchId().equals(event.title)) {
                        updateAllowChoice(item, event.code == 1 ? true : false);
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                // With an in-range position, only that item is checked. If its match id differs
                // from event.title, nothing is updated and there is no fallback scan.
                ModelExcellentBaseBean item = adapter.getData().get(event.position);
                if (event.title.equals(item.getMatchId())) {
                    updateAllowChoice(item, event.code == 1 ? true : false);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public static ModelExcellentMatchListFragment newInstance(int listType, String listTime) {
        ModelExcellentMatchListFragment fragment = new ModelExcellentMatchListFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreateView.
        bundle.putInt("KEY_LIST_TYPE", listType);
        bundle.putString("KEY_LIST_TIME", listTime);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 赔率变化重数据绑定
     */
    private void bindOddsWaveItem(final BaseViewHolder helper, final MatchModelOddsWaveBean item) {
        // A new panel holder is built on every bind and fills the model view inside this recycled
        // row.
        View oddsView = helper.getView(R.id.model_excellent_odds_wave_view);
        new MatchDetailModelHelper.MatchDetailModelPanPeiHolder(getActivity(), oddsView).setData(item);
        // The team bean is dereferenced directly, so each odds-wave item must carry one;
        // buildTitleText's null guard does not cover this.
        final MatchTeamBean bean = item.getMatchTeamBean();
        bean.getMatchStatus();
        // Unlike the other three types, the description here is a fixed plain string and does not
        // go through Html.fromHtml. The VIP block shows only when the item lacks permission, and
        // bindSpfResult may hide it again afterwards.
        helper.setText(R.id.model_excellent_odds_wave_title, Html.fromHtml(buildTitleText(bean)))
                .setText(R.id.model_excellent_result_desc, "已完成相同指数比赛的筛选， 指数波动模型运算本场比赛结果为：")
                .setGone(R.id.ll_open_vip, !item.isHasPermission())
                .setGone(R.id.item_middle_line, false)
                .setBackgroundRes(R.id.game_match_xuandan, bean.isAlreadyChoice() ? R.mipmap.xuandan_select : R.mipmap.xuandan_unselect)
                .setText(R.id.game_match_xuandan, bean.isAlreadyChoice() ? "已选" : "+ 选单")
                .setTextColor(R.id.game_match_xuandan, Color.parseColor(bean.isAlreadyChoice() ? "#ffffff" : "#999999"))
                .setVisible(R.id.game_match_xuandan, false)
                .setVisible(R.id.game_match_xuandan_bg, false);

        //结果
        bindSpfResult(helper, item.getSpfSuggestArray(), item.getOddsSPF(), item.isHasPermission());

        //比赛详情页
        helper.getView(R.id.match_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item's match id opens its detail screen.
                MatchDetailActivity.launch(getActivity(), item.getMatchId());
            }
        });

        //赔率变化
        helper.getView(R.id.content_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the odds-wave card has this extra target, which opens the odds-change
                // screen for the match.
                OddsChangedActivity.launch(getActivity(), item.getMatchId());
            }
        });

        //选单
        helper.getView(R.id.game_match_xuandan_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read when the click happens rather than at bind time, so
                // it reflects any changes to the list since then.
                onXuandanClick(item.getMatchId(), bean, helper.getAdapterPosition());

            }
        });
    }

    /**
     * 冷门重数据绑定
     */
    private void bindColdItem(final BaseViewHolder helper, final MatchModelColdBean item) {
        View coldView = helper.getView(R.id.model_excellent_cold_view);
        new MatchDetailModelHelper.MatchDetailModelColdHolder(getActivity(), coldView).setData(item);
        final MatchTeamBean bean = item.getMatchTeamBean();
        bean.getMatchStatus();
        // The three numbers are wrapped in red font tags for Html.fromHtml. For example,
        // recentlyYear 3, homeDarkHorseNum 2 and guestDarkHorseNum 1 give three red figures,
        // followed by the fixed suffix on the next line.
        String desc = "近<font color='#F20606'>" + item.getRecentlyYear() + "</font>年主队爆冷历史<font color='#F20606'>" + item.getHomeDarkHorseNum() + "</font>场，客队<font color='#F20606'>" + item.getGuestDarkHorseNum() + "</font>场，";
        desc += "已完成冷门数据运算，冷门猎手模型运算本场比赛结果为：";

        helper.setText(R.id.model_excellent_cold_title, Html.fromHtml(buildTitleText(item.getMatchTeamBean())))
                .setText(R.id.model_excellent_result_desc, Html.fromHtml(desc))
                .setGone(R.id.ll_open_vip, !item.isHasPermission())
                .setGone(R.id.item_middle_line, false)
                .setBackgroundRes(R.id.game_match_xuandan, bean.isAlreadyChoice() ? R.mipmap.xuandan_select : R.mipmap.xuandan_unselect)
                .setText(R.id.game_match_xuandan, bean.isAlreadyChoice() ? "已选" : "+ 选单")
                .setTextColor(R.id.game_match_xuandan, Color.parseColor(bean.isAlreadyChoice() ? "#ffffff" : "#999999"))
                .setVisible(R.id.game_match_xuandan, false)
                .setVisible(R.id.game_match_xuandan_bg, false);

        // Called after the chain above because it may override the ll_open_vip visibility set
        // there.
        bindSpfResult(helper, item.getSpfSuggestArray(), item.getOddsSPF(), item.isHasPermission());

        //比赛详情页
        helper.getView(R.id.match_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchDetailActivity.launch(getActivity(), item.getMatchId());
            }
        });

        helper.getView(R.id.game_match_xuandan_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选单
                onXuandanClick(item.getMatchId(), bean, helper.getAdapterPosition());
            }
        });
    }

    /**
     * 庄家重数据绑定
     */
    private void bindBankerItem(final BaseViewHolder helper, final MatchModelBankerBean item) {
        View bankerView = helper.getView(R.id.model_excellent_banker_view);
        new MatchDetailModelHelper.MatchDetailModelZhuangJiaHolder(getActivity(), bankerView).setData(item);
        // The banker card also fills a team-info block, and that block, not match_info, is what
        // opens the detail screen below.
        MatchDetailModelMatchInfoHolder matchInfoHolder = new MatchDetailModelMatchInfoHolder(getActivity(), helper.getView(R.id.model_excellent_banker_team_info));
        final MatchTeamBean bean = item.getMatchTeamBean();
        matchInfoHolder.setData(bean);
        bean.getMatchStatus();
        // Only the company count is shown in red inside the otherwise fixed sentence.
        String desc = "通过对<font color='#F20606'>" + item.getCompanyNum() + "</font>条机构指数的离散和凯利指数分析，已完成机构预测运算，机构预测模型运算本场比赛结果为：";
        helper.setText(R.id.model_excellent_banker_title, Html.fromHtml(buildTitleText(item.getMatchTeamBean())))
                .setText(R.id.model_excellent_result_desc, Html.fromHtml(desc))
                .setGone(R.id.ll_open_vip, !item.isHasPermission())
                .setGone(R.id.item_middle_line, false)
                .setBackgroundRes(R.id.game_match_xuandan, bean.isAlreadyChoice() ? R.mipmap.xuandan_select : R.mipmap.xuandan_unselect)
                .setText(R.id.game_match_xuandan, bean.isAlreadyChoice() ? "已选" : "+ 选单")
                .setTextColor(R.id.game_match_xuandan, Color.parseColor(bean.isAlreadyChoice() ? "#ffffff" : "#999999"))
                .setVisible(R.id.game_match_xuandan, false)
                .setVisible(R.id.game_match_xuandan_bg, false);

        bindSpfResult(helper, item.getSpfSuggestArray(), item.getOddsSPF(), item.isHasPermission());

        //比赛详情页
        helper.getView(R.id.model_excellent_banker_team_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchDetailActivity.launch(getActivity(), item.getMatchId());
            }
        });

        //选单
        helper.getView(R.id.game_match_xuandan_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onXuandanClick(item.getMatchId(), bean, helper.getAdapterPosition());

            }
        });
    }

    /**
     * 比法重数据绑定
     */
    private void bindBiFaItem(final BaseViewHolder helper, final MatchModelBiFaBean item) {
        View biFaView = helper.getView(R.id.model_excellent_bifa_view);
        // Clears the SPF array on the bean itself before the panel holder reads it. The change
        // stays on the list item, so later rebinds also see null.
        item.setSpfArray(null);
        new MatchDetailModelHelper.MatchDetailModelBiFaHolder(getActivity(), biFaView).setData(item);
        long totalTradeNum = 0;
        // Sums exchangeNum over the exchange entries in a long. A null or empty list gives 0; for
        // example, 1200, 300 and 500 total 2000, and that total is shown in red in the
        // description.
        if (item.getSpfExchangeArray() != null && item.getSpfExchangeArray().size() > 0) {
            for (MatchModelBiFaExchangeBean exchangeBean : item.getSpfExchangeArray()) {
                totalTradeNum += exchangeBean.getExchangeNum();
            }
        }
        String desc = "本场比赛目前交易总量为<font color='#F20606'>" + totalTradeNum + "</font>，已完成盈亏运算，必发盈亏模型运算本场比赛结果为：";
        final MatchTeamBean bean = item.getMatchTeamBean();
        bean.getMatchStatus();

        helper.setText(R.id.model_excellent_bifa_title, Html.fromHtml(buildTitleText(item.getMatchTeamBean())))
                .setText(R.id.model_excellent_result_desc, Html.fromHtml(desc))
                .setGone(R.id.ll_open_vip, !item.isHasPermission())
                .setGone(R.id.item_middle_line, false)
                .setBackgroundRes(R.id.game_match_xuandan, bean.isAlreadyChoice() ? R.mipmap.xuandan_select : R.mipmap.xuandan_unselect)
                .setText(R.id.game_match_xuandan, bean.isAlreadyChoice() ? "已选" : "+ 选单")
                .setTextColor(R.id.game_match_xuandan, Color.parseColor(bean.isAlreadyChoice() ? "#ffffff" : "#999999"))
                .setVisible(R.id.game_match_xuandan, false)
                .setVisible(R.id.game_match_xuandan_bg, false);

        bindSpfResult(helper, item.getSpfSuggestArray(), item.getOddsSPF(), item.isHasPermission());

        //比赛详情页
        helper.getView(R.id.match_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchDetailActivity.launch(getActivity(), item.getMatchId());
            }
        });

        //选单
        helper.getView(R.id.game_match_xuandan_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onXuandanClick(item.getMatchId(), bean, helper.getAdapterPosition());
            }
        });


    }

    /**
     * 构建 比赛信息相关的 title
     */
    private String buildTitleText(MatchTeamBean bean) {
        // A null bean yields an empty title, which Html.fromHtml renders as blank text.
        if (bean == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Week name and session are added only when a session is present, and the league only when
        // it is non-empty. Each part is followed by &nbsp;.
        if (!StringUtil.isEmpty(bean.getSession())) {
            builder.append(StringUtil.getWeekName(bean.getWeek()));
            // &nbsp; is used instead of plain spaces because the result is rendered through
            // Html.fromHtml, which collapses runs of ordinary whitespace.
            builder.append("&nbsp;");
            builder.append(bean.getSession());
            builder.append("&nbsp;");
        }
        if (!StringUtil.isEmpty(bean.getLeagueName())) {
            builder.append(bean.getLeagueName());
            builder.append("&nbsp;");
        }
        if (!StringUtil.isEmpty(bean.getMatchStatusStr())) {
            // Status 2 shows the status text in red with no time after it. Because the league
            // already ends in &nbsp;, one more is prepended here, giving two spaces before the red
            // text.
            if (bean.getMatchStatus() == 2) {
                builder.append("&nbsp;<font color='#D40202'>");
                builder.append(bean.getMatchStatusStr());
                builder.append("</font>");
            } else {
                // Any other status is followed by the match time formatted as MM-dd HH:mm, and
                // only when a time is present.
                builder.append(bean.getMatchStatusStr());
                builder.append("&nbsp;");
                if (!StringUtil.isEmpty(bean.getMatchTime())) {
                    builder.append(DateUtil.format(bean.getMatchTime(), "MM-dd HH:mm"));
                }
            }
        }
        return builder.toString();
    }


    /**
     * 赔率 spf 结果展示
     * spf : 胜;平;负
     *
     * @param isOpen  是否开通了vip
     */
    private void bindSpfResult(BaseViewHolder holder, List<Integer> suggest, String spf, final boolean isOpen) {
        // The odds string must split on ';' into exactly three parts. For example,
        // "1.85;3.20;4.10" fills home win, draw and away win in that order. "1.85;3.20" hides the
        // whole result row, as does "1.85;3.20;", because split drops trailing empty parts.
        String[] spfArray = spf == null ? null : spf.split(";");
        if (spfArray != null && spfArray.length == 3 && !StringUtil.isEmpty(spf)) {
            holder.setGone(R.id.model_excellent_result_prompt, true)
                    .setText(R.id.model_excellent_result_sheng, "主胜 " + spfArray[0])
                    .setText(R.id.model_excellent_result_ping, "平局 " + spfArray[1])
                    .setText(R.id.model_excellent_result_fu, "客胜 " + spfArray[2]);

            WJTextView shengImg, pingImg, fuImg;
            TextView shengTx, pingTx, fuTx;
            shengImg = (WJTextView) holder.getView(R.id.model_excellent_result_sheng_prompt);
            shengTx = (TextView) holder.getView(R.id.model_excellent_result_sheng);
            pingImg = (WJTextView) holder.getView(R.id.model_excellent_result_ping_prompt);
            pingTx = (TextView) holder.getView(R.id.model_excellent_result_ping);
            fuImg = (WJTextView) holder.getView(R.id.model_excellent_result_fu_prompt);
            fuTx = (TextView) holder.getView(R.id.model_excellent_result_fu);
            // With exactly three suggestion values, each outcome whose value is 1 is highlighted;
            // [0,1,0] highlights only the draw. In this case the VIP block is hidden whatever the
            // permission.
            if (!ListUtil.isEmpty(suggest) && suggest.size() == 3) {

                int shengSuggest = suggest.get(0);
                int pingSuggest = suggest.get(1);
                int fuSuggest = suggest.get(2);
                holder.setGone(R.id.ll_open_vip, false);


                setResultStyle(shengImg, shengTx, shengSuggest == 1);
                setResultStyle(pingImg, pingTx, pingSuggest == 1);
                setResultStyle(fuImg, fuTx, fuSuggest == 1);
            } else {
                // With a missing or wrong-sized suggestion list, all three outcomes get the
                // unselected style, so a recycled row does not keep old highlights.
                int shengSuggest = 0;
                int pingSuggest = 0;
                int fuSuggest = 0;

                setResultStyle(shengImg, shengTx, shengSuggest == 1);
                setResultStyle(pingImg, pingTx, pingSuggest == 1);
                setResultStyle(fuImg, fuTx, fuSuggest == 1);
            }
            // The click first sends a user who is not logged in to the login screen and stops
            // there. Otherwise it records a tracking event and opens the membership screen.
            holder.getView(R.id.ll_open_vip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManage.redirectToLoginIfNeeded(getActivity())) {
                        return;
                    }
                    EventTracker.onEvent(getActivity(),"精选模型列表开通会员","精选模型列表开通会员");
                    MemberActivity.startMe(getActivity());
                }
            });
        } else {
            // When the odds cannot be parsed, the result row is hidden and no VIP click listener
            // is attached in this branch.
            holder.setGone(R.id.model_excellent_result_prompt, false);
        }
    }


    private void setResultStyle(WJTextView resultImg, TextView resultTx, boolean result) {
        // A selected outcome gets the checked image and red text; any other outcome gets the round
        // background and grey text.
        if (result) {
            resultImg.setBackgroundResource(R.mipmap.mine_recharge_pay_selected);
            resultTx.setTextColor(Color.parseColor("#D40202"));
        } else {
            resultImg.setBackgroundResource(R.drawable.model_excellent_round);
            resultTx.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * 选单
     *
     * @param position item的position
     */
    private void onXuandanClick(String matchId, MatchTeamBean bean, int position) {
        // Choosing requires login; if a redirect to login happens, nothing else is done.
        if (UserManage.redirectToLoginIfNeeded(getActivity())) {
            return;
        }

        // A match already chosen goes straight to play selection. Otherwise the odds dialog opens
        // with the item's allow-choice flag and the row position.
        if (bean.isAlreadyChoice()) {
            GameChoosePlayActivity.launch(getActivity(), matchId, bean.getHomeTeamName(), bean.getGuestTeamName());
        }else{

            new ShowMatchOddsDialog().show(getActivity(), matchId, bean.getHomeTeamName(), bean.getGuestTeamName(), bean.isAllowChoice(), 1, position);
        }
    }

    private void showMatchList(List<ModelExcellentBaseBean> list) {
        // Replaces the whole adapter list; nothing is appended.
        adapter.setNewData(list);
        // Setting the empty view after the data means an empty response shows the placeholder
        // layout, not a blank list.
        adapter.setEmptyView(R.layout.item_layout_empty_view);
    }


    @Override
    public void onBankerListLoaded(MatchModelBankerMatchListResp resp) {
        // Each callback copies the response list into a new list of the base type. The ArrayList
        // constructor requires that response list to be non-null.
        showMatchList(new ArrayList<ModelExcellentBaseBean>(resp.getMdmBankerDtoMatchList()));
    }

    @Override
    public void onBiFaListLoaded(MatchModelBiFaMatchListResp resp) {
        showMatchList(new ArrayList<ModelExcellentBaseBean>(resp.getMdmBfIncomeMatchList()));
    }

    @Override
    public void onColdListLoaded(MatchModelColdMatchListResp resp) {
        showMatchList(new ArrayList<ModelExcellentBaseBean>(resp.getMdmDarkHorseMatchList()));
    }

    @Override
    public void onOddsWaveListLoaded(MatchModelOddsWaveMatchListResp resp) {
        List<MatchModelOddsWaveBean> oddsItems = resp.getMdmPdOddsWaveMatchList();
        showMatchList(new ArrayList<ModelExcellentBaseBean>(oddsItems));
    }


    @Override
    public void onRefreshFinished() {
        // This callback can arrive after onDestroyView has unbound the views, which leaves
        // refreshLayout null.
        if (refreshLayout != null) {
            refreshLayout.endRefreshing();
        }
    }

    public void setPresenter(ModelExcellentPresenter presenter) {
        this.presenter = presenter;
        // Attaching this fragment as the view is what lets the presenter deliver the on*ListLoaded
        // and onRefreshFinished callbacks.
        presenter.attachView(this);
    }

    private void updateAllowChoice(ModelExcellentBaseBean item, boolean allowChoice) {
        // The cast is chosen by the fragment's listType, not by the item's own type. This holds
        // because every list comes from the single typed response that listType requested; an
        // unknown listType changes nothing.
        switch (listType) {
            case 4:
                //赔率变化
                ((MatchModelOddsWaveBean) item).getMatchTeamBean().setAllowChoice(allowChoice);
                break;
            case 6:
                //冷门
                ((MatchModelColdBean) item).getMatchTeamBean().setAllowChoice(allowChoice);
                break;
            case 3:
                //庄家
                ((MatchModelBankerBean) item).getMatchTeamBean().setAllowChoice(allowChoice);
                break;
            case 9:
                //比法
                ((MatchModelBiFaBean) item).getMatchTeamBean().setAllowChoice(allowChoice);
                break;
        }
    }


}
