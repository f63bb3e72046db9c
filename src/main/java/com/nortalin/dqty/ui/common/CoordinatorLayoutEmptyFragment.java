package com.nortalin.dqty.ui.common;

import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortalin.dqty.R;
import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.util.ScreenUtil;

/**
 * A list page under a collapsing app bar. Its empty view is the list's only header and fills the
 * height left below the app bar, growing as the bar collapses, so the page never shows a gap under
 * a short list.
 * <p>
 * The height with the bar expanded comes from the first of the hooks getHeaderOffset,
 * getAvailableHeight, getContentHeight and getFootMinHeight that the page overrides (each
 * defaults to the next; the last one measures this fragment's view). The page passes it again
 * with every app bar offset to onAppBarOffsetChanged.
 */
public class CoordinatorLayoutEmptyFragment extends BaseFragment {

    private View emptyView;
    private int availableHeight = -1;
    private int appBarOffset;

    @Override
    public void onDestroyView() {
        emptyView = null;
        super.onDestroyView();
    }

    /**
     * Shows the empty view as the adapter's header, in place of any header it had.
     */
    public void showEmptyView(BaseQuickAdapter<?, ?> adapter) {
        if (adapter == null || getContext() == null) {
            return;
        }
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_layout_empty_view, null, false);
        }
        adapter.removeAllHeaderView();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, emptyHeight()));
        adapter.addHeaderView(emptyView);
    }

    public void attachEmptyView(BaseQuickAdapter<?, ?> adapter) {
        showEmptyView(adapter);
    }

    /**
     * Called by the page on every app bar offset (0 expanded, negative while collapsing) with the
     * height available when expanded; the empty view grows by the collapsed part.
     */
    public void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset, int availableHeight) {
        this.availableHeight = availableHeight;
        this.appBarOffset = verticalOffset;
        if (emptyView != null && emptyView.getLayoutParams() != null) {
            int height = emptyHeight();
            if (emptyView.getLayoutParams().height != height) {
                emptyView.getLayoutParams().height = height;
                emptyView.requestLayout();
            }
        }
    }

    public void applyHeaderOffset(AppBarLayout appBarLayout, int verticalOffset, int availableHeight) {
        onAppBarOffsetChanged(appBarLayout, verticalOffset, availableHeight);
    }

    public int getHeaderOffset() {
        return getAvailableHeight();
    }

    public int getAvailableHeight() {
        return getContentHeight();
    }

    public int getContentHeight() {
        return getFootMinHeight();
    }

    /**
     * Height of this fragment's view once laid out, before that the screen height.
     */
    public int getFootMinHeight() {
        View view = getView();
        if (view != null && view.getHeight() > 0) {
            return view.getHeight();
        }
        return ScreenUtil.getScreenSize(requireContext()).y;
    }

    public void showContent() {
        showContentView();
    }

    public void showNetworkError() {
        showNetErrorView();
    }

    private int emptyHeight() {
        int base = availableHeight >= 0 ? availableHeight : getHeaderOffset();
        return Math.max(0, base - appBarOffset);
    }
}
