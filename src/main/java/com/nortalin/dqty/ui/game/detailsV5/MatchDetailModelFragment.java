/*
 * Shows a match's analysis cards in a pull-to-refresh scroll, filling each card from its own
 * presenter request and hiding it when its data is missing. A refresh starts in onCreateView or in
 * setReportFlags and runs loadModels, which asks the presenter for every section or only for the
 * sections the flag map enables. The presenter answers through the show callbacks, each of which
 * toggles its card and binds its holder, and it stops the spinner through hideLoading. The
 * fragment also follows the host activity's app bar to gate pull-to-refresh and to place a
 * floating big-data button, and it updates the basic-data holder's bean from two EventBus events.
 */
package com.nortalin.dqty.ui.game.detailsV5;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.match.UserModelBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBankerBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBasicDataBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelBiFaBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelCaiMinBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelColdBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelFakeBallBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelNewsBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelOddsWaveBean;
import com.nortalin.dqty.api.bean.commonBean.match.model.MatchModelStatusBean;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBankerResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBasicDataResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelBiFaResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelCaiMinResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelColdResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelFakeBallResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelNewsResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelOddsWaveResp;
import com.nortalin.dqty.api.bean.resp.match.model.MatchModelStatusResp;
import com.nortalin.dqty.eventbus.JoinPrivilegeEvent;
import com.nortalin.dqty.eventbus.PrivilegeUpdateEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.DimensionUtil.DensityUtil;
import com.nortalin.dqty.widget.WJTextView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

/**
 * A simple {@link Fragment} subclass.
 */
public class MatchDetailModelFragment extends BaseFragment implements MatchModelView {


    /**
     * Each section has two views: a Back card, whose visibility the matching show method toggles,
     * and a View inside it, which initModelHolders hands to that section's holder.
     */
    @BindView(R.id.model_basic_data_back)
    CardView modelBasicDataBack;
    @BindView(R.id.model_basic_data_view)
    View modelBasicDataView;
    @BindView(R.id.model_status_back)
    CardView modelStatusBack;
    @BindView(R.id.model_status_view)
    View modelStatusView;
    @BindView(R.id.model_zhuang_jia_back)
    CardView modelZhuangJiaBack;
    @BindView(R.id.model_zhuang_jia_view)
    View modelZhuangJiaView;
    @BindView(R.id.model_cold_back)
    CardView modelColdBack;
    @BindView(R.id.model_cold_view)
    View modelColdView;
    @BindView(R.id.model_pan_pei_back)
    CardView modelPanPeiBack;
    @BindView(R.id.model_pan_pei_view)
    View modelPanPeiView;
    @BindView(R.id.model_jia_qiu_back)
    CardView modelJiaQiuBack;
    @BindView(R.id.model_jia_qiu_view)
    View modelJiaQiuView;
    @BindView(R.id.model_news_back)
    CardView modelNewsBack;
    @BindView(R.id.model_news_view)
    View modelNewsView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.model_bi_fa_back)
    CardView modelBiFaBack;
    @BindView(R.id.model_bi_fa_view)
    View modelBiFaView;
    @BindView(R.id.model_cai_min_back)
    CardView modelCaiMinBack;
    @BindView(R.id.model_cai_min_view)
    View modelCaiMinView;
    /**
     * Floating button that appears once the app bar has scrolled past 500 px, with a bottom margin
     * that tracks the header.
     */
    @BindView(R.id.item_game_card_check_big_data)
    WJTextView itemGameCardCheckBigData;

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear every bound field
     * to null.
     */
    Unbinder unbinder;
    /**
     * One holder per card, all created in initModelHolders right after binding; the show methods
     * call them without null checks.
     */
    private MatchDetailModelHelper.MatchDetailModelBasicDataHolder basicDataHolder;
    private MatchDetailModelHelper.MatchDetailModelStatusHolder statusHolder;
    private MatchDetailModelHelper.MatchDetailModelZhuangJiaHolder zhuangJiaHolder;
    private MatchDetailModelHelper.MatchDetailModelColdHolder coldHolder;
    private MatchDetailModelHelper.MatchDetailModelPanPeiHolder panPeiHolder;
    private MatchDetailModelHelper.MatchDetailModelStatusHolder fakeBallHolder;
    private MatchDetailModelHelper.MatchDetailModelNewsHolder newsHolder;
    private MatchDetailModelHelper.MatchDetailModelBiFaHolder biFaHolder;
    private MatchDetailModelHelper.MatchDetailModelCaiMinHolder caiMinHolder;

    //数据Id
    private String matchId;
    /**
     * Created in onCreateView through setPresenter and needed before the first refresh, since
     * loadModels calls it directly.
     */
    private MatchModelPresenter presenter;
    //显示开启的模型
    private Map<String, Integer> reportFlags;

    /**
     * Last bottom margin given to the floating button, starting at 0, so layout params are
     * reapplied only when the computed margin changes.
     */
    private int lastMargin;

    /**
     * Kept so onDestroyView can remove it from the activity's app bar, which outlives this
     * fragment's views.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;

    public MatchDetailModelFragment() {
        // Required empty public constructor
    }

    /**
     * The int tells createHolder which holder to build, and each cast assumes the returned object
     * has that class, so a mismatched number or type fails here with ClassCastException. The
     * section views must already be bound and the fragment attached, since getActivity() is passed
     * in.
     */
    private void initModelHolders() {
        basicDataHolder = (MatchDetailModelHelper.MatchDetailModelBasicDataHolder)
                MatchDetailModelHelper.createHolder(getActivity(), modelBasicDataView, 1);

        statusHolder = (MatchDetailModelHelper.MatchDetailModelStatusHolder)
                MatchDetailModelHelper.createHolder(getActivity(), modelStatusView, 2);

        zhuangJiaHolder = (MatchDetailModelHelper.MatchDetailModelZhuangJiaHolder)
                MatchDetailModelHelper.createHolder(getActivity(), modelZhuangJiaView, 3);

        coldHolder = (MatchDetailModelHelper.MatchDetailModelColdHolder)
                MatchDetailModelHelper.createHolder(getActivity(), modelColdView, 6);

        panPeiHolder = (MatchDetailModelHelper.MatchDetailModelPanPeiHolder)
                MatchDetailModelHelper.createHolder(getActivity(), modelPanPeiView, 4);

        fakeBallHolder = (MatchDetailModelHelper.MatchDetailModelStatusHolder)
                MatchDetailModelHelper.createHolder(getActivity(), modelJiaQiuView, 5);

        newsHolder = (MatchDetailModelHelper.MatchDetailModelNewsHolder)
                MatchDetailModelHelper.createHolder(getActivity(), modelNewsView, 7);

        biFaHolder = (MatchDetailModelHelper.MatchDetailModelBiFaHolder)
                MatchDetailModelHelper.createHolder(getActivity(), modelBiFaView, 9);

        caiMinHolder = (MatchDetailModelHelper.MatchDetailModelCaiMinHolder)
                MatchDetailModelHelper.createHolder(getActivity(), modelCaiMinView, 8);

    }

    /**
     * Every beginRefreshing call, from onCreateView or setReportFlags, reaches this delegate and
     * runs loadModels; the spinner stays until the presenter calls hideLoading.
     */
    private void initRefreshLayout() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                LogUtil.d("refresh ..");
                loadModels();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Load-more has no use here, so returning false starts no loading-more state.
                return false;
            }
        });
    }

    /**
     * Sends one independent presenter request per section, so results can come back in any order
     * and each show method touches only its own card. With flags set, a section is requested only
     * when isFlagSet accepts its key. For example, a map enabling just "mdmMatchTip" and
     * "mdmBfIncome" loads news and BiFa and leaves the other seven cards as they were.
     */
    private void loadModels() {
        if (reportFlags == null) {
            presenter.loadBasicData(matchId);
            presenter.loadStatus(matchId);
            presenter.loadFakeBall(matchId);
            presenter.loadBanker(matchId);
            presenter.loadColdData(matchId);
            presenter.loadOddsWave(matchId);
            presenter.loadNews(matchId);
            presenter.loadCaiMin(matchId);
            presenter.loadBiFa(matchId);
        } else {
            if (MatchFlagUtil.isFlagSet(reportFlags, "bigDataReport")) {
                presenter.loadBasicData(matchId);
            }
            if (MatchFlagUtil.isFlagSet(reportFlags, "mdmTeamStatus")) {
                presenter.loadStatus(matchId);
            }
            if (MatchFlagUtil.isFlagSet(reportFlags, "mdmPdFakeBall")) {
                presenter.loadFakeBall(matchId);
            }
            if (MatchFlagUtil.isFlagSet(reportFlags, "mdmBankerData")) {
                presenter.loadBanker(matchId);
            }
            if (MatchFlagUtil.isFlagSet(reportFlags, "mdmDarkHorse")) {
                presenter.loadColdData(matchId);
            }
            if (MatchFlagUtil.isFlagSet(reportFlags, "mdmPdOddsWave")) {
                presenter.loadOddsWave(matchId);
            }
            if (MatchFlagUtil.isFlagSet(reportFlags, "mdmMatchTip")) {
                presenter.loadNews(matchId);
            }
            if (MatchFlagUtil.isFlagSet(reportFlags, "mdmLotteryBuyer")) {
                presenter.loadCaiMin(matchId);
            }
            if (MatchFlagUtil.isFlagSet(reportFlags, "mdmBfIncome")) {
                presenter.loadBiFa(matchId);
            }
        }
    }


    /**
     * Only a MatchDetailActivity host gets a listener. Under any other host the pull gate and the
     * floating button are never updated, and onDestroyView has nothing to remove.
     */
    private void initAppBarListener() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MatchDetailActivity) {
            final MatchDetailActivity detailActivity = (MatchDetailActivity) activity;

            offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    //在header view未显示完全时，禁用下拉刷新，防止冲突
                    if (refreshLayout != null && scrollView != null) {
                        // AppBarLayout reports 0 when fully expanded and negative values while
                        // collapsing, so pull-down works only at full expansion.
                        refreshLayout.setPullDownRefreshEnable(verticalOffset < 0 ? false : true);
                    }

                    // For example, an offset of -501 shows the button and -500 hides it.
                    itemGameCardCheckBigData.setVisibility(verticalOffset < -500 ? View.VISIBLE : View.GONE);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemGameCardCheckBigData.getLayoutParams();
                    // Worked example: a header top of 600 px, an offset of -550, and 12 dp equal
                    // to 24 px on a 2x screen give 600 - 550 - 24 = 26 px of bottom margin, while
                    // the side margins stay at a fixed 40 px.
                    int margin = detailActivity.getHeaderTop() + verticalOffset
                            - DensityUtil.dp2px(getContext(), 12.0F);
                    // Skipping an unchanged margin avoids a new layout pass on each offset
                    // callback that would not move the button.
                    if (lastMargin != margin) {
                        layoutParams.setMargins(40, 0, 40, margin);
                        itemGameCardCheckBigData.setLayoutParams(layoutParams);
                        lastMargin = margin;
                    }
                }
            };
            // The listener holds this fragment's views, so it has to be removed from the
            // activity's app bar in onDestroyView.
            detailActivity.appBar.addOnOffsetChangedListener(offsetChangedListener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_detail_model, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Expects the bundle built by newInstance; without arguments getArguments() returns null
        // and this line fails.
        matchId = getArguments().getString("KEY_MATCH_ID");

        // The presenter, the holders and matchId must all be ready before beginRefreshing, because
        // the refresh delegate calls loadModels, which uses all three.
        setPresenter(new MatchModelPresenterImpl());
        initAppBarListener();
        initRefreshLayout();
        initModelHolders();

        refreshLayout.beginRefreshing();
        // Subscribes to the two privilege events handled below.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching first keeps late presenter results from reaching views that unbind is about to
        // clear.
        presenter.detachView();
        FragmentActivity activity = getActivity();
        if (offsetChangedListener != null && activity instanceof MatchDetailActivity) {
            ((MatchDetailActivity) activity).appBar.removeOnOffsetChangedListener(offsetChangedListener);
            offsetChangedListener = null;
        }
        super.onDestroyView();
        // Nulls every bound field; the binding can be cleared only once, so a second call throws.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrivilegeUpdateEvent event) {
        // Only an event whose message equals this match's id applies; updates for other matches
        // are ignored.
        if (event.message.equals(matchId)) {
            // Marks the big-data entry of the holder's current basic-data bean as viewed.
            basicDataHolder.data.getBigData().setViewed(true);
        }
    }


    @Override
    public void hideLoading() {
        // Presenter callback that ends the spinner started by beginRefreshing.
        refreshLayout.endRefreshing();
    }

    /**
     * A click on the floating button goes to the basic-data holder.
     */
    @OnClick(R.id.item_game_card_check_big_data)
    public void onViewClicked() {
        basicDataHolder.checkBigData();
    }

    /**
     * Stores the id in the arguments bundle, which Android keeps when it recreates the fragment,
     * so onCreateView can read it back under the same key.
     */
    public static MatchDetailModelFragment newInstance(String matchId) {
        MatchDetailModelFragment fragment = new MatchDetailModelFragment();
        Bundle args = new Bundle();
        args.putString("KEY_MATCH_ID", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the joined privilege in UserManage, then raises the big-data count by one unless it
     * is negative: 3 becomes 4, and -1 stays -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JoinPrivilegeEvent event) {
        UserManage.getInstance().setPrivilegeValue(event.privilege);
        UserModelBean bigData = basicDataHolder.data.getBigData();
        if (bigData.getNum() >= 0) {
            bigData.setNum(bigData.getNum() + 1);
        }

    }

    /**
     * Replaces the section filter and reloads through the refresh delegate. Before onCreateView
     * the filter is only kept, and the first refresh there uses it.
     */
    public void setReportFlags(Map<String, Integer> reportFlags) {
        this.reportFlags = reportFlags;
        // refreshLayout is null both before binding and after unbind, and in those cases the flags
        // are only stored.
        if (refreshLayout != null)
            refreshLayout.beginRefreshing();
    }

    /**
     * Attaches this fragment as the presenter's view, and onDestroyView detaches it again.
     */
    public void setPresenter(MatchModelPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    /**
     * Every show method follows this pattern: the card hides when the bean is null or reports no
     * data and shows otherwise. The holder is bound in either case, so a hidden card's holder
     * still receives the null or empty bean.
     */
    @Override
    public void showStatus(MatchModelStatusResp resp) {
        MatchModelStatusBean data = resp.getMdmTeamStatusDto();
        if (data == null || data.isNoData()) {
            modelStatusBack.setVisibility(View.GONE);
        } else {
            modelStatusBack.setVisibility(View.VISIBLE);
        }
        statusHolder.bind(data);
    }

    /**
     * Follows the same pattern as showStatus, except that the holder also receives matchId.
     */
    @Override
    public void showFakeBall(MatchModelFakeBallResp resp) {
        MatchModelFakeBallBean data = resp.getMdmPdFakeBallDto();
        if (data == null || data.isNoData()) {
            modelJiaQiuBack.setVisibility(View.GONE);
        } else {
            modelJiaQiuBack.setVisibility(View.VISIBLE);
        }
        fakeBallHolder.bind(data, matchId);
    }

    @Override
    public void showBanker(MatchModelBankerResp resp) {
        MatchModelBankerBean data = resp.getMdmBankerDto();
        if (data == null || data.isNoData()) {
            modelZhuangJiaBack.setVisibility(View.GONE);
        } else {
            modelZhuangJiaBack.setVisibility(View.VISIBLE);
        }
        zhuangJiaHolder.bind(data);
    }

    @Override
    public void showCold(MatchModelColdResp resp) {
        MatchModelColdBean data = resp.getMdmDarkHorseDto();
        if (data == null || data.isNoData()) {
            modelColdBack.setVisibility(View.GONE);
        } else {
            modelColdBack.setVisibility(View.VISIBLE);
        }
        coldHolder.bind(data);
    }

    /**
     * The OddsWave result fills the PanPei card and its holder.
     */
    @Override
    public void showOddsWave(MatchModelOddsWaveResp resp) {
        MatchModelOddsWaveBean data = resp.getMdmPdOddsWaveDto();
        if (data == null || data.isNoData()) {
            modelPanPeiBack.setVisibility(View.GONE);
        } else {
            modelPanPeiBack.setVisibility(View.VISIBLE);
        }
        panPeiHolder.bind(data);
    }

    @Override
    public void showNews(MatchModelNewsResp resp) {
        MatchModelNewsBean data = resp.getMdmMatchTipDto();
        if (data == null || data.isNoData()) {
            modelNewsBack.setVisibility(View.GONE);
        } else {
            modelNewsBack.setVisibility(View.VISIBLE);
        }
        newsHolder.bind(data);
    }

    /**
     * The LotteryBuyer bean fills the CaiMin card.
     */
    @Override
    public void showCaiMin(MatchModelCaiMinResp resp) {
        MatchModelCaiMinBean data = resp.getMdmLotteryBuyerDto();
        if (data == null || data.isNoData()) {
            modelCaiMinBack.setVisibility(View.GONE);
        } else {
            modelCaiMinBack.setVisibility(View.VISIBLE);
        }
        caiMinHolder.bind(data);
    }

    @Override
    public void showBiFa(MatchModelBiFaResp resp) {
        MatchModelBiFaBean data = resp.getMdmBfIncomeDto();
        if (data == null || data.isNoData()) {
            modelBiFaBack.setVisibility(View.GONE);
        } else {
            modelBiFaBack.setVisibility(View.VISIBLE);
        }
        biFaHolder.bind(data);
    }


    /**
     * basicDataHolder also receives matchId, and the two privilege events later read
     * basicDataHolder.data.
     */
    @Override
    public void showBasicData(MatchModelBasicDataResp resp) {
        MatchModelBasicDataBean data = resp.getMdmBasicDataDto();
        if (data == null || data.isNoData()) {
            modelBasicDataBack.setVisibility(View.GONE);
        } else {
            modelBasicDataBack.setVisibility(View.VISIBLE);
        }
        basicDataHolder.bind(data, matchId);
    }
}
