/*
 * Screen listing past topics, one page of ten at a time. A pull-to-refresh resets page to 1 and
 * asks the presenter for that page. Scrolling to the end triggers the adapter's load-more
 * listener, which increments page and requests the next page. The presenter answers on the main
 * thread through showTopicList, which replaces or appends data depending on page, or through
 * stopRefreshing on error. Tapping an item opens that topic's detail screen.
 */
package com.nortalin.dqty.ui.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.commonBean.topic.TopicBean;
import com.nortalin.dqty.api.bean.resp.topic.CommentListResp;
import com.nortalin.dqty.api.bean.resp.topic.ReplyListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicListResp;
import com.nortalin.dqty.api.bean.resp.topic.TopicResp;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.ui.base.BaseActivity;
import com.nortalin.dqty.util.EventTracker;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.widget.WJTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.List;

/**
 * 类描述：往期话题列表
 */
public class TopicListActivity extends BaseActivity implements TopicView, View.OnClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;

    private BaseQuickAdapter<TopicBean, BaseViewHolder> adapter;

    /**
     * Page last requested: reset to 1 by a pull-to-refresh and incremented before each load-more
     * request. showTopicList reads it to decide between replacing and appending.
     */
    private int page;
    private TopicPresenter presenter;

    private void setupRecyclerView() {
        adapter = new BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_layout_topic) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TopicBean topicBean) {
                baseViewHolder.setText(R.id.item_topic_title, topicBean.getTitle());
                baseViewHolder.setText(R.id.item_topic_join_num,
                        String.valueOf(topicBean.getJoinNum()) + "人正在热议");
                RoundAngleImageView avatarImg = baseViewHolder.getView(R.id.item_topic_img);
                ImageView maskImg = baseViewHolder.getView(R.id.item_topic_mask);
                maskImg.setAlpha(0.6f);
                ImageLoad.loadImage(TopicListActivity.this, topicBean.getPicUrl(), avatarImg, false,
                        R.drawable.image_placeholder);
                WJTextView topicStatus = baseViewHolder.getView(R.id.item_topic_status);
                // Only when both status and presentStatus equal 1 does the item get the first
                // label in the red-orange fill; every other combination gets the second label in a
                // translucent black fill.
                if (topicBean.getStatus() == 1 && topicBean.getPresentStatus() == 1) {
                    topicStatus.setText("·进行中");
                    topicStatus.setSolidColor(Color.parseColor("#FF360A"));
                } else {
                    topicStatus.setText("·已结束");
                    topicStatus.setSolidColor(Color.parseColor("#4c000000"));
                }
            }
        };
        // Called before any data arrives; showTopicList later switches load-more on or off
        // according to page size.
        adapter.loadMoreEnd(true);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            TopicDetailActivity.start(TopicListActivity.this, ((TopicBean) baseQuickAdapter
                    .getData().get(i)).getTopicId(), false);
        });
        // The adapter attaches to recyclerView to notice when the end of the list is reached. The
        // page increment happens before the request, so showTopicList sees a page above 1 and
        // appends.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            requestTopicList();
        }, recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void setupRefreshLayout() {
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshLayout.setRefreshViewHolder(viewHolder);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
                LogUtil.d("refresh ..");
                page = 1;
                requestTopicList();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
                LogUtil.d("load more ..");
                return false;
            }
        });
    }

    private void requestTopicList() {
        presenter.loadTopicList(page);
    }

    public static void startMe(Context context) {
        Intent intent = new Intent(context, TopicListActivity.class);
        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void stopRefreshing() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        ButterKnife.bind(this);
        setTitle("往期话题列表");
        initBackBtn();
        setStatusBarColor(R.color.nav_bar_color);
        setStatusBarDarkFont(true);
        // Order matters here. The views must be bound, the presenter attached, and the adapter
        // created before beginRefreshing fires the delegate, because that path calls
        // presenter.loadTopicList and its response is handed to the adapter.
        setPresenter(new TopicPresenterImpl());
        setupRefreshLayout();
        setupRecyclerView();
        refreshLayout.beginRefreshing();
        EventTracker.onEvent(this, "往期话题列表页面", "往期话题列表页面");
    }

    @Override
    protected void onDestroy() {
        // Detaching makes the presenter's callbacks see a null view, so responses that arrive
        // after destruction are dropped.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setPresenter(TopicPresenter presenter) {
        presenter.attachView(this);
        this.presenter = presenter;
    }

    @Override
    public void showTopicList(TopicListResp resp) {
        // Indicators are stopped before the null check, so an empty response still ends the
        // spinner and the pending load-more.
        refreshLayout.endRefreshing();
        adapter.loadMoreComplete();
        List<TopicBean> topicBeanList = resp.getTopicBeanList();
        if (resp.getTopicBeanList() == null) {
            return;
        }
        LogUtil.d("matchNewsList size:" + topicBeanList.size());
        if (page == 1) {
            adapter.setNewData(topicBeanList);
        } else {
            adapter.addData((Collection<TopicBean>) topicBeanList);
        }
        // A page shorter than the request size of 10 is taken as the last one. For example, page 3
        // returning 7 items is appended, and load-more is then turned off; a full page of 10 keeps
        // it on.
        if (topicBeanList.size() < 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showTopicDetail(TopicResp resp) {

    }

    @Override
    public void showCommentList(CommentListResp resp) {

    }

    @Override
    public void showReplyList(ReplyListResp resp) {

    }

    @Override
    public void onClick(View view) {

    }
}
