/*
 * Shows a list of match streak entries for one show type, fetched from the match model API each
 * time the refresh layout begins refreshing. onCreateView binds the views, reads the show type
 * from the fragment arguments, installs the refresh delegate and the list adapter, then starts a
 * refresh. The delegate calls loadData, which turns the show type into a request's limit and
 * result types. It runs the request on an IO thread and hands the response to the main thread,
 * where it replaces the adapter's data and stops the refresh spinner. Instances are meant to come
 * from newInstance so the show type argument is present.
 */
package com.nortalin.dqty.ui.model;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.commonBean.match.model.ModelDailyLimitBean;
import com.nortalin.dqty.api.bean.req.match.model.ModelDailyLimitReq;
import com.nortalin.dqty.api.bean.resp.match.model.ModelDailyLimitResp;
import com.nortalin.dqty.api.exception.ServerError;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.game.detailsV5.MatchDetailActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModelDailyLimitListFragment extends BaseFragment {
    /**
     * Read once in onCreateView from the "KEY_SHOW_TYPE" argument; it picks both the row label and
     * the request fields.
     */
    private int showType;
    /**
     * Set to 1 at the start of every refresh.
     */
    private int pageIndex;
    private BaseQuickAdapter<ModelDailyLimitBean, BaseViewHolder> adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    /**
     * Holds the binding made in onCreateView; unbinding in onDestroyView nulls the bound view
     * fields.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_model_deily_limit_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Assumes the arguments bundle was set, as newInstance does; a bundle without the key
        // yields 0.
        showType = getArguments().getInt("KEY_SHOW_TYPE");

        setupRefreshLayout();
        setupRecyclerView();
        // Both setup calls must come first: the delegate installed by setupRefreshLayout is what
        // calls loadData, and the adapter that loadData fills is created in setupRecyclerView.
        refreshLayout.beginRefreshing();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Gives the label shown next to each row's streak count; show types 2 and 4 share a label, and
     * any unlisted type gets an empty string.
     */
    private String getStreakLabel() {
        switch (showType) {
            case 0:
                return "连胜";
            case 1:
                return "连平";
            case 2:
            case 4:
                return "连输";
            case 3:
                return "连赢";
            case 5:
                return "连续大球";
            case 6:
                return "连续小球";
            default:
                return "";
        }
    }

    private void setupRecyclerView() {
        // Each row shows the home or guest team name depending on isHome, always hides
        // tv_more_than_history, and turns the two counts into text by concatenating with "". For
        // example, isHome true with continueNum 5 shows the home team name and "5".
        adapter = new BaseQuickAdapter<ModelDailyLimitBean, BaseViewHolder>(R.layout.item_layout_big_small_ball) {
            @Override
            protected void convert(BaseViewHolder helper, ModelDailyLimitBean item) {
                helper.setText(R.id.tv_team_name, item.isHome() ? item.getHomeTeamName() : item.getGuestTeamName())
                        .setGone(R.id.tv_more_than_history, false)
                        .setText(R.id.tv_game_time, item.getLeagueName() + " " + DateUtil.format(item.getMatchTime(), "MM/dd HH:mm"))
                        .setText(R.id.tv_game_teams, item.getHomeTeamName() + " VS " + item.getGuestTeamName())
                        .setText(R.id.tv_big_ball, item.getContinueNum() + "")
                        .setText(R.id.tv_big_small_ball_label, getStreakLabel())
                        .setText(R.id.tv_history_top, item.getHistoryMaxNum() + "");
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int i) {
                // Ignores a position that is not below the adapter's item count, so get(i) is not
                // reached for it.
                if (i >= adapter1.getItemCount()) return;
                ModelDailyLimitBean item = ((BaseQuickAdapter<ModelDailyLimitBean, BaseViewHolder>) adapter1).getData().get(i);
                // Opens the match detail screen for the clicked row's match id.
                MatchDetailActivity.launch(getActivity(), item.getMatchId());
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // This also sets the adapter on the RecyclerView; the layout-id form of setEmptyView used
        // in loadData inflates against the bound RecyclerView, so binding has to happen here
        // first.
        adapter.bindToRecyclerView(recyclerView);
    }

    private void setupRefreshLayout() {
        // The false argument turns off the load-more footer, so only pull-to-refresh is offered.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout1) {
                LogUtil.d("refresh ..");
                // Every refresh, whether pulled or started by beginRefreshing, starts again from
                // page 1 and reloads the whole list.
                pageIndex = 1;
                loadData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LogUtil.d("load more ..");
                // Returning false leaves the layout out of its loading-more state.
                return false;
            }
        });
    }

    private void loadData() {
        ModelDailyLimitReq data = new ModelDailyLimitReq();
        // the show type selects the request's limit type
        switch (showType) {
            case 0:
            case 1:
            case 2:
                data.setLimitType(1);
                break;
            case 3:
            case 4:
                data.setLimitType(2);
                break;
            // Show types 5, 6 and any other value not listed above end up with limit type 3.
            default:
                data.setLimitType(3);
        }

        // and its result type
        switch (showType) {
            case 0:
            case 3:
            case 5:
                data.setResultType(3);
                break;
            case 1:
                data.setResultType(1);
                break;
            // Show types 2, 4, 6 and any other value not listed end up with result type 0. Traced
            // together: show type 4 sends limit type 2 and result type 0, and show type 5 sends
            // limit type 3 and result type 3.
            default:
                data.setResultType(0);
        }


        // The request runs on the IO scheduler, and the callbacks come back on the main thread so
        // they can touch the refresh layout and adapter.
        addSubscription(Api.ins().getMatchModelAPI().getDailyLimitModelList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModelDailyLimitResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);

                        // Only a ServerError carries a message that is shown to the user; other
                        // failures are just logged.
                        if (e instanceof ServerError) {
                            ToastUtil.getInstance().show(((ServerError) e).getMsg());
                        }
                        // The spinner is stopped on failure too, and the previously loaded list is
                        // left as it was.
                        refreshLayout.endRefreshing();
                    }

                    @Override
                    public void onNext(ModelDailyLimitResp data) {
                        refreshLayout.endRefreshing();

                        // setNewData replaces the whole list rather than appending, which matches
                        // a refresh that always restarts at page 1.
                        adapter.setNewData(data.getContinueList());
                        // Set after the data; the adapter shows this layout in place of rows when
                        // the returned list is empty.
                        adapter.setEmptyView(R.layout.item_layout_empty_view);
                    }
                }));
    }


    /**
     * Stores typeIndex under the same key that onCreateView reads, so a fragment built here always
     * has its show type.
     */
    public static ModelDailyLimitListFragment newInstance(int typeIndex) {
        ModelDailyLimitListFragment fragment = new ModelDailyLimitListFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_SHOW_TYPE", typeIndex);
        fragment.setArguments(args);
        return fragment;
    }

    public @interface listType {
    }
}
