package com.nortalin.dqty.ui.huodonghezi;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nortalin.dqty.api.Api;
import com.nortalin.dqty.api.bean.BaseResp;
import com.nortalin.dqty.api.bean.req.GetSuspensionIconReq;
import com.nortalin.dqty.api.bean.req.index.AddSuspensionClickRecordReq;
import com.nortalin.dqty.api.bean.resp.GetSuspensionIconResp;
import com.nortalin.dqty.api.image.ImageLoad;
import com.nortalin.dqty.manager.JumpRouter;
import com.nortalin.dqty.manager.UserManage;
import com.nortalin.dqty.util.LogUtil;
import com.nortalin.dqty.util.StringUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 活动盒子：页面上的悬浮活动图标。The server names the icon for a position (a page such as
 * "mainPage", or an event such as "purchase_success"); a position without an icon shows nothing.
 * A tap records the click and follows the icon's link through JumpRouter.
 */
public class HuoDongHeZi {

    /**
     * 图标边长与默认边距（dp）
     */
    private static final int ICON_SIZE_DP = 60;
    private static final int ICON_MARGIN_DP = 15;
    /**
     * 记录类型 0-仅点击
     */
    private static final int RECORD_TYPE_CLICK = 0;

    /**
     * Shows the icon of position over the whole screen of activity.
     */
    public static void show(FragmentActivity activity, String position) {
        if (activity == null) {
            return;
        }
        show(activity, position, (ViewGroup) activity.findViewById(android.R.id.content), 0, 0);
    }

    /**
     * Shows the icon of position in container, in its bottom right corner moved in by offsetX and
     * offsetY dp. container is the page's root, so the icon comes and goes with the page.
     */
    public static void show(final FragmentActivity activity, final String position, final ViewGroup container,
                            final int offsetX, final int offsetY) {
        if (activity == null || activity.isFinishing() || container == null || StringUtil.isEmpty(position)) {
            return;
        }
        GetSuspensionIconReq req = new GetSuspensionIconReq();
        req.setPosition(position);
        req.setUserId(UserManage.getInstance().getUserId2());
        Api.ins().getHomePageAPI().getSuspensionIcon(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetSuspensionIconResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 活动图标不是页面内容，取不到时不打扰用户
                        LogUtil.e(e);
                    }

                    @Override
                    public void onNext(GetSuspensionIconResp resp) {
                        if (activity.isFinishing() || StringUtil.isEmpty(resp.getIconUrl())) {
                            return;
                        }
                        addIcon(activity, position, container, offsetX, offsetY, resp);
                    }
                });
    }

    /**
     * Same as show, for a page that puts the box in its own container.
     */
    public static void attach(FragmentActivity activity, String position, ViewGroup container, int offsetX, int offsetY) {
        show(activity, position, container, offsetX, offsetY);
    }

    /**
     * An event happened on a screen that is still open: its icon, if any, is shown there.
     */
    public static void report(FragmentActivity activity, String event) {
        show(activity, event);
    }

    /**
     * Same as report; nothing is shown once the screen is finishing.
     */
    public static void trigger(FragmentActivity activity, String event) {
        show(activity, event);
    }

    private static void addIcon(final FragmentActivity activity, String position, ViewGroup container,
                                int offsetX, int offsetY, final GetSuspensionIconResp icon) {
        String tag = "huodonghezi_" + position;
        // One icon per position: an earlier one is replaced.
        View old = container.findViewWithTag(tag);
        if (old != null && old.getParent() == container) {
            container.removeView(old);
        }

        ViewGroup.LayoutParams params = buildParams(container, dp(activity, ICON_SIZE_DP),
                dp(activity, ICON_MARGIN_DP + offsetX), dp(activity, ICON_MARGIN_DP + offsetY));
        if (params == null) {
            LogUtil.w("huodonghezi: container can not float an icon:" + container.getClass().getSimpleName());
            return;
        }
        ImageView iconView = new ImageView(activity);
        iconView.setTag(tag);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoad.loadImage(activity, icon.getIconUrl(), iconView);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordClick(icon.getIconId());
                if (StringUtil.isEmpty(icon.getHref()) && StringUtil.isEmpty(icon.getObjId()) && icon.getHrefType() == null) {
                    return;
                }
                // 未给跳转类型时按网页打开（4）
                int hrefType = icon.getHrefType() == null ? 4 : icon.getHrefType();
                JumpRouter.jump(activity, icon.getHref(), hrefType, icon.getObjId());
            }
        });
        container.addView(iconView, params);
    }

    /**
     * Bottom right corner params for the containers that can lay a view over the others; null for
     * any other container.
     */
    private static ViewGroup.LayoutParams buildParams(ViewGroup container, int size, int marginRight, int marginBottom) {
        if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
            params.setMargins(0, 0, marginRight, marginBottom);
            return params;
        }
        if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, 0, marginRight, marginBottom);
            return params;
        }
        if (container instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(size, size);
            params.gravity = Gravity.BOTTOM | Gravity.END;
            params.setMargins(0, 0, marginRight, marginBottom);
            return params;
        }
        return null;
    }

    private static void recordClick(String iconId) {
        if (StringUtil.isEmpty(iconId)) {
            return;
        }
        AddSuspensionClickRecordReq req = new AddSuspensionClickRecordReq();
        req.setIconId(iconId);
        req.setType(RECORD_TYPE_CLICK);
        req.setUserId(UserManage.getInstance().getUserId2());
        Api.ins().getHomePageAPI().addSuspensionClickRecord(req)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e);
                    }

                    @Override
                    public void onNext(BaseResp resp) {
                        LogUtil.d("huodonghezi click recorded:" + resp);
                    }
                });
    }

    private static int dp(FragmentActivity activity, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics());
    }
}
