/*
 * Connects the environment-switch dialog's helper to the views of its inflated layout. The
 * constructor looks up each required view by id, stores it in the helper's annotated fields and
 * attaches click listeners, and unbind undoes all of it. The four option buttons forward clicks to
 * onViewClicked, while the close button and the confirm text forward to onOtherClicked. The extra
 * view fields kept here exist so unbind can detach those listeners later. Binding happens once per
 * helper, when the helper calls ButterKnife.bind, and unbind may run at most once, because a
 * second call throws.
 */
package com.nortalin.dqty.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class LoginActivity$UpdateLoadUrlTypeHelper_ViewBinding implements Unbinder {
    /**
     * Helper whose fields are filled and whose click methods are called; set to null by unbind,
     * which is how a repeated unbind is detected.
     */
    private LoginActivity.UpdateLoadUrlTypeHelper target;

    /**
     * Views that received listeners are held separately from the target's fields so unbind can
     * still reach them and remove the listeners.
     */
    private View viewDialogMatchFilterClose;

    private View viewDialogMatchListFilterAll;

    private View viewDialogMatchListFilterJincai;

    private View viewDialogMatchListFilterSfc;

    private View viewDialogMatchListFilterBd;

    private View viewDialogMatchListFilterSure;

    /**
     * Must run on the main thread because it touches views. Each required lookup throws if the id
     * is absent from the layout, so the dialog layout must contain every id bound here.
     */
    @UiThread
    public LoginActivity$UpdateLoadUrlTypeHelper_ViewBinding(final LoginActivity.UpdateLoadUrlTypeHelper target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the error raised when the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.dialog_match_filter_close, "field 'dialogMatchFilterClose' and method 'onOtherClicked'");
        target.dialogMatchFilterClose = Utils.castView(view, R.id.dialog_match_filter_close, "field 'dialogMatchFilterClose'", ImageButton.class);
        viewDialogMatchFilterClose = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, so rapid taps do not call the helper twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOtherClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_match_list_filter_all, "field 'dialogMatchListFilterAll' and method 'onViewClicked'");
        target.dialogMatchListFilterAll = Utils.castView(view, R.id.dialog_match_list_filter_all, "field 'dialogMatchListFilterAll'", Button.class);
        viewDialogMatchListFilterAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound without a listener need no saved reference, since unbind only has to null
        // the target field.
        target.dialogMatchListFilterAllOpen = Utils.findRequiredViewAsType(source, R.id.dialog_match_list_filter_all_open, "field 'dialogMatchListFilterAllOpen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_match_list_filter_jincai, "field 'dialogMatchListFilterJincai' and method 'onViewClicked'");
        target.dialogMatchListFilterJincai = Utils.castView(view, R.id.dialog_match_list_filter_jincai, "field 'dialogMatchListFilterJincai'", Button.class);
        viewDialogMatchListFilterJincai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dialogMatchListFilterJincaiOpen = Utils.findRequiredViewAsType(source, R.id.dialog_match_list_filter_jincai_open, "field 'dialogMatchListFilterJincaiOpen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_match_list_filter_sfc, "field 'dialogMatchListFilterSfc' and method 'onViewClicked'");
        target.dialogMatchListFilterSfc = Utils.castView(view, R.id.dialog_match_list_filter_sfc, "field 'dialogMatchListFilterSfc'", Button.class);
        viewDialogMatchListFilterSfc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dialogMatchListFilterSfcOpen = Utils.findRequiredViewAsType(source, R.id.dialog_match_list_filter_sfc_open, "field 'dialogMatchListFilterSfcOpen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_match_list_filter_bd, "field 'dialogMatchListFilterBd' and method 'onViewClicked'");
        target.dialogMatchListFilterBd = Utils.castView(view, R.id.dialog_match_list_filter_bd, "field 'dialogMatchListFilterBd'", Button.class);
        viewDialogMatchListFilterBd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dialogMatchListFilterBdOpen = Utils.findRequiredViewAsType(source, R.id.dialog_match_list_filter_bd_open, "field 'dialogMatchListFilterBdOpen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_match_list_filter_sure, "field 'dialogMatchListFilterSure' and method 'onOtherClicked'");
        // The confirm view is cast to the app's own text widget type, so a layout that uses a
        // plain TextView under this id fails here.
        target.dialogMatchListFilterSure = Utils.castView(view, R.id.dialog_match_list_filter_sure, "field 'dialogMatchListFilterSure'", com.nortalin.dqty.widget.WJTextView.class);
        viewDialogMatchListFilterSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOtherClicked(v);
            }
        });
        target.dialogMatchFilterTitle = Utils.findRequiredViewAsType(source, R.id.dialog_match_filter_title, "field 'dialogMatchFilterTitle'", TextView.class);
        target.dialogMatchListFilterBdBack = Utils.findRequiredViewAsType(source, R.id.dialog_match_list_filter_bd_back, "field 'dialogMatchListFilterBdBack'", LinearLayout.class);
    }

    /**
     * Releases every reference this binding created so the dialog's views and the helper can be
     * garbage collected independently.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity.UpdateLoadUrlTypeHelper target = this.target;
        // A second call finds target already null and throws instead of touching views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dialogMatchFilterClose = null;
        target.dialogMatchListFilterAll = null;
        target.dialogMatchListFilterAllOpen = null;
        target.dialogMatchListFilterJincai = null;
        target.dialogMatchListFilterJincaiOpen = null;
        target.dialogMatchListFilterSfc = null;
        target.dialogMatchListFilterSfcOpen = null;
        target.dialogMatchListFilterBd = null;
        target.dialogMatchListFilterBdOpen = null;
        target.dialogMatchListFilterSure = null;
        target.dialogMatchFilterTitle = null;
        target.dialogMatchListFilterBdBack = null;

        // The anonymous listeners capture target, so they are removed from the views before the
        // references are dropped.
        viewDialogMatchFilterClose.setOnClickListener(null);
        viewDialogMatchFilterClose = null;
        viewDialogMatchListFilterAll.setOnClickListener(null);
        viewDialogMatchListFilterAll = null;
        viewDialogMatchListFilterJincai.setOnClickListener(null);
        viewDialogMatchListFilterJincai = null;
        viewDialogMatchListFilterSfc.setOnClickListener(null);
        viewDialogMatchListFilterSfc = null;
        viewDialogMatchListFilterBd.setOnClickListener(null);
        viewDialogMatchListFilterBd = null;
        viewDialogMatchListFilterSure.setOnClickListener(null);
        viewDialogMatchListFilterSure = null;

        // Cleared last so the guard above rejects any later call.
        this.target = null;
    }
}
