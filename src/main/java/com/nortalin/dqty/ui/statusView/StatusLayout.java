package com.nortalin.dqty.ui.statusView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nortalin.dqty.R;
import com.nortalin.dqty.util.LogUtil;

/**
 * Puts a content view and the views of a StatusView (analysing, retry, empty, member-only,
 * member-open, custom-model) in one frame and shows one of them at a time. The frame takes the
 * content view's place and layout params in its parent; the content keeps its id.
 */
public class StatusLayout extends FrameLayout {

    private final View contentView;
    private final StatusView statusView;

    private StatusLayout(Context context, View contentView, StatusView statusView) {
        super(context);
        this.contentView = contentView;
        this.statusView = statusView;
    }

    /**
     * Wraps contentView, which must already sit in a parent; the content stays shown. Returns null
     * when there is no content view or it has no parent yet.
     */
    public static StatusLayout wrap(View contentView, StatusView.OnRetryListener listener) {
        if (contentView == null || !(contentView.getParent() instanceof ViewGroup)) {
            LogUtil.w("status view: the content view has no parent to share");
            return null;
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        Context context = contentView.getContext();
        StatusLayout layout = new StatusLayout(context, contentView, StatusView.create(context, listener));
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(layout, index, params);
        layout.addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.addStatus(layout.statusView.getAnalyzingView());
        layout.addStatus(layout.statusView.getRetryView());
        layout.addStatus(layout.statusView.getEmptyView());
        layout.addStatus(layout.statusView.getMemberOnlyView());
        layout.addStatus(layout.statusView.getMemberOpenView());
        layout.addStatus(layout.statusView.getCustomModelView());
        return layout;
    }

    private void addStatus(View view) {
        if (view != null) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public StatusView getStatusView() {
        return statusView;
    }

    public View getMemberOnlyView() {
        return statusView.getMemberOnlyView();
    }

    public View getMemberOpenView() {
        return statusView.getMemberOpenView();
    }

    public void showContent() {
        show(contentView);
    }

    /**
     * The analysing view with its bouncing ball.
     */
    public void showLoading() {
        show(statusView.getAnalyzingView());
        if (statusView.getAnalyzingView() != null) {
            statusView.startBallAnimation();
        }
    }

    /**
     * The retry view with this message above its retry button.
     */
    public void showRetry(String message) {
        if (statusView.getRetryView() != null) {
            statusView.setErrorMsg(message == null ? "" : message);
        }
        show(statusView.getRetryView());
    }

    public void showEmpty() {
        show(statusView.getEmptyView());
    }

    /**
     * "当前功能只对会员开放".
     */
    public void showMemberOnly() {
        show(statusView.getMemberOnlyView());
    }

    /**
     * Membership not opened or expired, with its open-VIP button.
     */
    public void showMemberOpen() {
        show(statusView.getMemberOpenView());
    }

    /**
     * The custom odds model has not been set up yet; its button opens the setup.
     */
    public void showNoSettingView() {
        show(statusView.getCustomModelView());
    }

    private void show(View target) {
        if (target == null) {
            target = contentView;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == target ? VISIBLE : (child == contentView ? INVISIBLE : GONE));
        }
        View analyzing = statusView.getAnalyzingView();
        if (analyzing != null && target != analyzing) {
            View ball = analyzing.findViewById(R.id.iv_ball);
            if (ball != null) {
                ball.clearAnimation();
            }
        }
    }
}
