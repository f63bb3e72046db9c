/*
 * Shows a paged news list for one match in a RecyclerView. onCreateView builds the adapter,
 * attaches a MatchNewsPresenterImpl and requests page 1. The presenter answers through
 * showMatchNews, which replaces the list on page 1 and appends on later pages. Scrolling to the
 * end raises page and requests the next one. onDestroyView detaches the presenter and drops the
 * adapter, so late answers are ignored.
 */
package com.nortalin.dqty.ui.game.details;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.index.MatchNewsBean;
import com.nortalin.dqty.api.bean.resp.index.MatchNewsListResp;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.manager.AppConfigHelper;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.ui.common.WebViewActivity;
import com.nortalin.dqty.util.DateUtil;
import com.nortalin.dqty.util.EventTracker;

import java.util.List;

/**
 * 资讯 tab of a match detail: the news of this match, 10 a page, newest first. A tap opens the
 * article and records the read.
 */
public class GameNewsFragment extends BaseFragment implements MatchNewsView {

    private static final String KEY_MATCH_ID = "KEY_MATCH_ID";
    /**
     * A page shorter than this is taken as the last. For example, 7 items ends loading more, while
     * 10 items keeps it open.
     */
    private static final int PAGE_SIZE = 10;

    private String matchId;
    /**
     * The page last requested. showMatchNews reads it to choose between replacing and appending,
     * so it must be set before each request.
     */
    private int page = 1;
    private MatchNewsPresenter presenter;
    private BaseQuickAdapter<MatchNewsBean, BaseViewHolder> newsAdapter;
    private View emptyView;

    public static Fragment newInstance(String matchId) {
        GameNewsFragment fragment = new GameNewsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_news, container, false);
        matchId = getArguments().getString(KEY_MATCH_ID);
        emptyView = view.findViewById(R.id.game_news_empty);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        newsAdapter = new BaseQuickAdapter<MatchNewsBean, BaseViewHolder>(R.layout.item_layout_news_info) {
            @Override
            protected void convert(BaseViewHolder holder, MatchNewsBean item) {
                // An empty formatted date hides the date view. tv_news_up is always gone in this
                // list.
                String date = DateUtil.format(item.getCreateTime(), "yyyy-MM-dd HH:mm");
                holder.setText(R.id.tv_news_title, item.getTitle())
                        .setText(R.id.tv_news_game, item.getAuthor())
                        .setText(R.id.tv_news_views, "" + item.getReadCount())
                        .setText(R.id.tv_news_date, date)
                        .setVisible(R.id.tv_news_date, !TextUtils.isEmpty(date))
                        .setGone(R.id.tv_news_up, false);
                ImageView ivHead = holder.getView(R.id.iv_news_image);
                FrameLayout flHeadTeam = holder.getView(R.id.fl_news_image);
                ImageLoad.loadNewsImage(item.getImgHref(), ivHead, flHeadTeam, item.getHomeTeamName(), item.getGuestTeamName());
            }
        };
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MatchNewsBean> data = newsAdapter.getData();
                // Skips a position with no item behind it, so data.get cannot throw.
                if (position >= data.size()) {
                    return;
                }
                EventTracker.onEvent(getContext(), "infoDetail", "资讯详情入口");
                MatchNewsBean item = data.get(position);
                // the read shows at once; the server records it through listenVoice2
                item.setReadCount(item.getReadCount() + 1);
                // Adapter rows count header views but the data index does not, so the header count
                // is added to refresh the right row. For example, with one header, item 0 sits at
                // row 1.
                newsAdapter.notifyItemChanged(position + newsAdapter.getHeaderLayoutCount());
                // The article opens in a WebViewActivity at the configured info URL, with the
                // item's newId as a query parameter.
                WebViewActivity.start(getActivity(), AppConfigHelper.getInfoUrl() + "?newId=" + item.getNewId());
                presenter.listenVoice2(item.getNewId());
            }
        });
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, so showMatchNews sees a value above 1 and
                // appends the results.
                page++;
                presenter.loadMatchNews(matchId, page);
            }
        }, recyclerView);
        recyclerView.setAdapter(newsAdapter);

        setPresenter(new MatchNewsPresenterImpl());
        // Reset to 1 each time the view is built, so the first answer replaces the list instead of
        // appending to it.
        page = 1;
        presenter.loadMatchNews(matchId, page);
        return view;
    }

    @Override
    public void setPresenter(MatchNewsPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void showMatchNews(MatchNewsListResp matchNewsListResp) {
        // An answer that arrives after onDestroyView finds no adapter and is dropped.
        if (newsAdapter == null) {
            return;
        }
        List<MatchNewsBean> list = matchNewsListResp.getMatchNewsBeanList();
        if (page == 1) {
            newsAdapter.setNewData(list);
        } else {
            newsAdapter.addData(list);
        }
        // loadMoreEnd(true) stops further load-more requests and hides the end footer. A full page
        // reports completion so the next scroll can ask again.
        if (list.size() < PAGE_SIZE) {
            newsAdapter.loadMoreEnd(true);
        } else {
            newsAdapter.loadMoreComplete();
        }
        // The empty view depends on all adapter data, so it appears only when no page has brought
        // anything.
        emptyView.setVisibility(newsAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // detachView ends the link that setPresenter made through attachView.
        presenter.detachView();
        newsAdapter = null;
        super.onDestroyView();
    }
}
