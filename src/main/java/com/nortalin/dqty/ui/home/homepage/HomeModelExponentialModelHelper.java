/*
 * Turns a model result map into a horizontal pager of model cards with a row of dots beneath it.
 * bindData builds one ModelItem per non-empty entry and feeds the same items to both adapters: the
 * card adapter uses them for text, and the dot adapter uses them only for their count. A
 * PagerSnapHelper snaps the card list one card at a time. When scrolling stops, the snapped card's
 * position becomes currentPage, which the dot adapter reads to mark the selected dot. currentPage
 * is the one piece of state that the scroll listener, selectPage and the dot binding share.
 */
package com.nortalin.dqty.ui.home.homepage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalin.dqty.R;
import com.nortalin.dqty.api.bean.resp.index.HomeModelListResp;
import com.nortalin.dqty.ui.home.HomeFragment;
import com.nortalin.dqty.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页 模型指数：one card per model of the result map, paged sideways, with a row of page dots
 * under it.
 */
public class HomeModelExponentialModelHelper {

    /**
     * 模型名称，下标 i 对应 HomeModelListResp.getResultMapKey(i + 1)
     */
    private static final String[] MODEL_NAMES = {"基本面", "球队状态", "机构博弈", "盘赔波动", "假球嫌疑",
            "冷门分析", "情报资讯", "彩民大数据", "必发盈亏"};

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.page_recycle_view)
    RecyclerView pageRecycleView;

    private final BaseQuickAdapter<ModelItem, BaseViewHolder> modelAdapter;
    private final BaseQuickAdapter<ModelItem, BaseViewHolder> pageAdapter;
    /**
     * Position of the card the list last settled on; bindData sets it to 0 and only selectPage
     * changes it after that.
     */
    private int currentPage;

    public HomeModelExponentialModelHelper(HomeFragment fragment, View view) {
        ButterKnife.bind(this, view);

        modelAdapter = new BaseQuickAdapter<ModelItem, BaseViewHolder>(R.layout.item_home_model_exponential) {
            @Override
            protected void convert(BaseViewHolder helper, ModelItem item) {
                helper.setText(R.id.home_model_title, item.name)
                        .setText(R.id.home_model_content, item.content);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(modelAdapter);
        // Makes each fling stop with exactly one card in place, so the snapped view is a single,
        // well-defined page.
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // The list is read only once it has settled; while it is being dragged or is
                // settling, the snapped view can still change.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View snapView = snapHelper.findSnapView(rv.getLayoutManager());
                if (snapView != null) {
                    selectPage(rv.getLayoutManager().getPosition(snapView));
                }
            }
        });

        pageAdapter = new BaseQuickAdapter<ModelItem, BaseViewHolder>(R.layout.item_home_model_page) {
            @Override
            protected void convert(BaseViewHolder helper, ModelItem item) {
                // A dot is selected when its own position equals currentPage, e.g. with three
                // cards and currentPage 1 only the middle dot is selected.
                helper.getView(R.id.home_model_page_dot).setSelected(helper.getAdapterPosition() == currentPage);
            }
        };
        pageRecycleView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        pageRecycleView.setAdapter(pageAdapter);
    }

    /**
     * Models missing from the map or with an empty value get no card. The first card is shown
     * again after each bind.
     */
    public void bindData(HomeModelListResp resp) {
        List<ModelItem> items = new ArrayList<>();
        Map<String, String> resultMap = resp.getResultMap();
        if (resultMap != null) {
            for (int i = 0; i < MODEL_NAMES.length; i++) {
                String content = resultMap.get(resp.getResultMapKey(i + 1));
                if (!StringUtil.isEmpty(content)) {
                    items.add(new ModelItem(MODEL_NAMES[i], content));
                }
            }
        }
        // Reset before the new data is set, so the freshly bound dots already mark the first card.
        currentPage = 0;
        modelAdapter.setNewData(items);
        // The dot list gets its own list object holding the same items, giving one dot per card.
        pageAdapter.setNewData(new ArrayList<>(items));
        // A single card needs no page dots.
        pageRecycleView.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
        // Brings the card list back to the first card so it matches currentPage 0.
        recyclerView.scrollToPosition(0);
    }

    private void selectPage(int page) {
        // Settling again on the same card, or on a negative position, leaves the dots untouched.
        if (page == currentPage || page < 0) {
            return;
        }
        currentPage = page;
        // Rebinds every dot so the old one clears and the new one lights up.
        pageAdapter.notifyDataSetChanged();
    }

    static class ModelItem {
        final String name;
        final String content;

        ModelItem(String name, String content) {
            this.name = name;
            this.content = content;
        }
    }
}
