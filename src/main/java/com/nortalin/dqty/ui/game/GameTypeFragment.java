/*
 * Shows one filter tab as a four-column grid of leagues that the user toggles on and off, and
 * saves the chosen league names when the user confirms. onCreateView reads the tab's
 * LeagueFilterBean from its arguments, builds the adapter, and then restores the earlier selection
 * from TokenCache, so the adapter must exist before that restore runs. Each selection flag lives
 * on the LeagueBean objects themselves, which selectAll, item clicks, the simplify button and the
 * confirm button all read or write. The host activity's right nav button is relabelled from
 * hasUnselected whenever filterActivity is set.
 */
package com.nortalin.dqty.ui.game;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.LeagueBean;
import com.nortalin.dqty.api.bean.commonBean.match.LeagueFilterBean;
import com.nortalin.dqty.api.bean.commonBean.match.PreferenceBean;
import com.nortalin.dqty.api.bean.req.match.MatchLeagueListReq;
import com.nortalin.dqty.api.bean.resp.match.MatchLeagueListResp;
import com.nortalin.dqty.api.token.TokenCache;
import com.nortalin.dqty.eventbus.ProgressEvent;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.ListUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameTypeFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    /**
     * Holds this tab's type name, type and league list, taken from the arguments in onCreateView;
     * its LeagueBean objects become the adapter's data, so flags set on them show in the grid.
     */
    private LeagueFilterBean leagueFilter;
    private BaseQuickAdapter<LeagueBean, BaseViewHolder> leagueAdapter;
    public GameMatchFilterActivity filterActivity;
    private boolean selectAllPending;
    /**
     * Pipe-separated fallback used by the simplify button when no cached list is available;
     * leagues are matched against it by substring containment.
     */
    private String defaultSimpleLeagueNames =
            "英超|英冠|英甲|英乙|意甲|意乙|西甲|西乙|德甲|德乙|法甲|法乙|葡超|罗甲|荷甲|荷乙|俄超|苏超|乌克兰超|比甲|捷克甲|土超|希腊超|保加超|瑞士超|以超|塞尔超|丹超|奥甲|波兰甲|克罗甲|爱超|匈甲|挪超|挪甲|瑞典超|瑞典甲|芬超|芬甲|中超|J联赛|K联赛|K2联赛|澳超|新加坡联|巴西甲|阿甲|墨西哥联|美职|智利甲|冠军杯|欧洲联赛|托托杯|欧洲超级杯|解放者杯|亚冠杯|世俱杯|欧洲杯|美洲杯|亚洲杯|非洲杯|中北美金杯赛|联合会杯|世青赛|U21欧洲杯|奥运男足|世界杯|女足世界杯|足总杯英联杯社区盾杯|意大利杯意超杯|国王杯西超杯|德国杯|法国杯|法联杯|法超杯|荷兰杯苏格兰足总杯|苏格兰联赛杯|葡萄牙杯|比利时杯|丹麦杯|瑞士杯|捷克杯|俄罗斯杯|瑞典杯|挪威杯|芬兰杯|巴西杯|日联杯天皇杯日超杯|";


    /**
     * 对各各种赛事类型和赛事进行全选
     * 应该是在获取数据之后进行
     */
    public void selectAll(boolean isChecked) {

        // Sets the flag on every item, then redraws the whole grid with one notify. An empty list
        // changes nothing, and the adapter must already exist, so this only works after
        // onCreateView.
        for (LeagueBean leagueBean : leagueAdapter.getData()) {
            leagueBean.setSelected(isChecked);
        }
        leagueAdapter.notifyDataSetChanged();
    }


    /**
     * 是否有未被选择的赛事
     */
    public boolean hasUnselected() {
        // The adapter is still null if this runs before onCreateView, for example from
        // setUserVisibleHint; false then makes callers show "全不选".
        if (null == leagueAdapter) {
            return false;
        }
        System.err.println(leagueAdapter);
        for (LeagueBean leagueBean : leagueAdapter.getData()) {
            if (!leagueBean.isSelected()) {
                //有赛事被设置成未选择
                return true;
            }
        }

        // This is also reached for an empty list, so a tab with no leagues counts as fully
        // selected.
        return false;
    }

    private void setupRecyclerView() {
        // Selected cells get white text, a green fill and a transparent border; unselected cells
        // get grey text, a white fill and a grey border. The click handler repeats these colours
        // and must be kept in step with them.
        leagueAdapter = new BaseQuickAdapter<LeagueBean, BaseViewHolder>(R.layout.item_layout_match_type_view) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LeagueBean leagueBean) {
                baseViewHolder.setText(R.id.item_type_id, leagueBean.getLeagueName())
                        .setTextColor(R.id.item_type_id, Color.parseColor(leagueBean.isSelected() ? "#FFFFFFFF" : "#FF999999"));
                WJTextView view = baseViewHolder.getView(R.id.item_type_id);
                view.setSolidColor(Color.parseColor(leagueBean.isSelected() ? "#1FCC7B" : "#ffffff"));
                view.setBorderColor(Color.parseColor(leagueBean.isSelected() ? "#00000000" : "#cccccc"));
            }
        };
        leagueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //设置为非正在全选
                selectAllPending = false;
                // This toggles the bean in place and repaints only the clicked cell directly, with
                // no adapter notify, so the bean and the view stay consistent without a full
                // rebind.
                LeagueBean leagueBean = (LeagueBean) adapter.getData().get(position);
                leagueBean.setSelected(!leagueBean.isSelected());
                WJTextView itemView = ((WJTextView) view.findViewById(R.id.item_type_id));
                itemView.setTextColor(Color.parseColor(leagueBean.isSelected() ? "#FFFFFFFF" : "#FF999999"));
                itemView.setSolidColor(Color.parseColor(leagueBean.isSelected() ? "#1FCC7B" : "#ffffff"));
                itemView.setBorderColor(Color.parseColor(leagueBean.isSelected() ? "#00000000" : "#cccccc"));

                if (filterActivity == null) {
                    return;
                }
                // If any league is still off, the button offers "全选" (select all); otherwise it
                // offers "全不选".
                filterActivity.navRightBtn.setText(hasUnselected() ? "全选" : "全不选");

            }
        });


        // Four leagues per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(leagueAdapter);
    }


    public void loadSimpleLeagueNames() {
        //如果有本地缓存 就直接走本地缓存
        if (null != TokenCache.getIns().getSimpleLeagueMatchName()) {
            return;
        }
        MatchLeagueListReq MatchLeagueListReq = new MatchLeagueListReq();
        MatchLeagueListReq.setType(4);
        MatchLeagueListReq.setUserId(UserManage.getInstance().getUserId2());
        addSubscription(Api.ins().getMatchAPI().leagueList(MatchLeagueListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MatchLeagueListResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(MatchLeagueListResp matchLeagueListResp) {
                        // Builds a trailing-pipe string in the same shape as the default, e.g.
                        // preferences A and B give "A|B|"; an empty preference list gives "".
                        String simpleLeagueNames = "";
                        for (PreferenceBean preferenceBean : matchLeagueListResp.getPreferenceBeanList()) {
                            simpleLeagueNames += preferenceBean.getPreferenceName() + "|";
                        }
                        TokenCache.getIns().setSimpleLeagueMatchName(simpleLeagueNames);
                    }
                }));
    }

    /**
     * Turns on all leagues or clears the ones not named in the cached setting, but only when that
     * setting begins with this tab's type name; on any other tab the leagues keep their incoming
     * flags. It then relabels the nav button and hands the list to the adapter.
     */
    public void restoreFilterSelection() {
        //更新当前项的筛选选择
        boolean isSelectAll = true;
        //读取缓存记录 是选择全部还是选择赛事
        String filterSettings = TokenCache.getIns().getFilterMatchSetting();
        if (!StringUtil.isEmpty(filterSettings)
                && filterSettings.startsWith(leagueFilter.getTypeName())) {
            //如果是已选择 并且是当前页签
            String[] defaultFilterSettings = filterSettings.split("_");
            // For example, a stored "T_A,B" splits into two parts, so the saved names are applied
            // one by one; "T_" splits into just ["T"] because split drops trailing empty strings,
            // and all leagues are turned on.
            boolean selectAllLeagues = defaultFilterSettings.length != 2;
            //恢复赛事的选择
            if (!ListUtil.isEmpty(leagueFilter.getLeagueList())) {
                for (int i = 0; i < leagueFilter.getLeagueList().size(); i++) {
                    LeagueBean leagueBean = leagueFilter.getLeagueList().get(i);
                    if (selectAllLeagues) {//全选
                        leagueBean.setSelected(true);
                    } else if (!filterSettings.contains(leagueBean.getLeagueName())) {
                        leagueBean.setSelected(false);
                        isSelectAll = false;
                    }
                }
            }
        }

        if (null != filterActivity) {
            filterActivity.navRightBtn.setText(isSelectAll ? "全不选" : "全选");
        }

        // setupRecyclerView must have run first, since leagueAdapter is null until then.
        leagueAdapter.setNewData(leagueFilter.getLeagueList());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_match_type_list_view, container, false);
        ButterKnife.bind(this, view);

        int matchTypeIndex = getArguments().getInt("currentIndex");
        leagueFilter = (LeagueFilterBean) getArguments().getSerializable("KEY_LEAGUE_BEAN");

        // The simplify button is kept only on a tab whose type name contains "全部".
        if (!leagueFilter.getTypeName().contains("全部")) {
            view.findViewById(R.id.lv_league_choose_simplify).setVisibility(View.GONE);
        }


        // The order matters: the adapter is created before restoreFilterSelection, which calls
        // setNewData on it.
        setupRecyclerView();
        refreshLayout.beginRefreshing();
        loadSimpleLeagueNames();
        restoreFilterSelection();
        return view;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    @OnClick({R.id.lv_league_choose_sure, R.id.lv_league_choose_simplify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_league_choose_sure: {
                //确定
                String leagueNameStr = "";
                // Collects selected names with a trailing comma, e.g. "A,B,".
                for (LeagueBean leagueBean : leagueAdapter.getData()) {
                    leagueNameStr += leagueBean.isSelected() ? leagueBean.getLeagueName() + "," : "";
                }
                // Strips the last comma, so "A,B," becomes "A,B" and "A," becomes "A"; with
                // nothing selected the string is empty, indexOf returns -1, and the result stays
                // "".
                leagueNameStr = leagueNameStr.indexOf(",") > 0 ? leagueNameStr.substring(0, leagueNameStr.length() - 1) : "";
                // Saved under this tab's type name so that restoreFilterSelection can match it by
                // prefix later. The event carries the league type, and then the activity closes.
                TokenCache.getIns().setFilterMatchSetting(leagueFilter.getTypeName(), leagueNameStr);
                ProgressEvent event = new ProgressEvent();
                event.progress = leagueFilter.getType();
                EventBus.getDefault().post(event);

                getActivity().finish();
            }
            break;
            case R.id.lv_league_choose_simplify: {
                //精简
                EventTracker.onEvent(getContext(), "leagueSimplfy", "精选赛事");
                String simpleLeagueNames = TokenCache.getIns().getSimpleLeagueMatchName();
                if (StringUtil.isEmpty(simpleLeagueNames)) {
                    simpleLeagueNames = defaultSimpleLeagueNames;
                }
                // This replaces the whole selection: each league whose name occurs in the list is
                // switched on and every other league is switched off.
                for (LeagueBean leagueBean : leagueAdapter.getData()) {
                    if (simpleLeagueNames.contains(leagueBean.getLeagueName())) {
                        leagueBean.setSelected(true);
                    } else {
                        leagueBean.setSelected(false);
                    }
                }

                leagueAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("setUserVisibleHint");
        // The button is updated only once filterActivity has been set.
        if (filterActivity == null) {
            return;
        }
        // This is safe before the view exists, because hasUnselected returns false for a null
        // adapter.
        filterActivity.navRightBtn.setText(hasUnselected() ? "全选" : "全不选");
    }

    /**
     * The argument keys must match the ones onCreateView reads back.
     */
    public static GameTypeFragment newInstance(LeagueFilterBean leagueFilterBean, int currentIndex) {
        GameTypeFragment fragment = new GameTypeFragment();
        Bundle args = new Bundle();
        args.putSerializable("KEY_LEAGUE_BEAN", leagueFilterBean);
        args.putInt("currentIndex", currentIndex);
        fragment.setArguments(args);
        return fragment;
    }
}
