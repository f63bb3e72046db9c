/*
 * Connects UserVoiceListActivity's view fields to views in a layout and clears them again later.
 * The constructor finds each view by id inside the given source view, casts it and stores it in
 * the matching field. unbind drops the target reference and sets the same ten fields to null, so
 * the activity no longer holds the views.
 */
package com.nortalin.dqty.ui.home.experts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nortalin.dqty.R;

public class UserVoiceListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes this field the flag that blocks a second unbind.
     */
    private UserVoiceListActivity target;

    @UiThread
    public UserVoiceListActivity_ViewBinding(UserVoiceListActivity target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with the id or the view has another type; the
        // quoted text names the field in that error.
        target.navRightBtn = Utils.findRequiredViewAsType(source, R.id.nav_right_btn, "field 'navRightBtn'", TextView.class);
        target.expertsVsRl = Utils.findRequiredViewAsType(source, R.id.experts_vs_rl, "field 'expertsVsRl'", LinearLayout.class);
        target.llGameInfo = Utils.findRequiredViewAsType(source, R.id.ll_game_info, "field 'llGameInfo'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
        // Field names and ids differ here: the left-group views fill the home fields and the
        // right-group views fill the visit fields.
        target.homeImage = Utils.findRequiredViewAsType(source, R.id.iv_left_group, "field 'homeImage'", ImageView.class);
        target.visitImage = Utils.findRequiredViewAsType(source, R.id.iv_right_group, "field 'visitImage'", ImageView.class);
        target.homeName = Utils.findRequiredViewAsType(source, R.id.tv_left_group, "field 'homeName'", TextView.class);
        target.visitName = Utils.findRequiredViewAsType(source, R.id.tv_right_group, "field 'visitName'", TextView.class);
        target.gameTime = Utils.findRequiredViewAsType(source, R.id.tv_game_begin_time, "field 'gameTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserVoiceListActivity target = this.target;
        // A second unbind call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navRightBtn = null;
        target.expertsVsRl = null;
        target.llGameInfo = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.homeImage = null;
        target.visitImage = null;
        target.homeName = null;
        target.visitName = null;
        target.gameTime = null;
    }
}
