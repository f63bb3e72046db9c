/*
 * Wires the update dialog's views into a DialogUpdateAppHelper and sends clicks on its refuse and
 * update buttons to the helper's onViewClicked. The constructor fills the helper's fields and
 * attaches listeners. unbind reverses each of those steps so that neither the views nor the helper
 * stay referenced.
 */
package com.nortalin.dqty.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;
import com.nortalin.dqty.widget.WJTextView;

public class UpdateManager$DialogUpdateAppHelper_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here means the binding has already been released.
   */
  private UpdateManager.DialogUpdateAppHelper target;

  /**
   * Kept only so unbind can detach the click listener from the refuse button.
   */
  private View view2131296696;

  /**
   * Kept only so unbind can detach the click listener from the update button.
   */
  private View view2131296697;

  @UiThread
  public UpdateManager$DialogUpdateAppHelper_ViewBinding(UpdateManager.DialogUpdateAppHelper target,
      View source) {
    this.target = target;

    View view;
    target.dialogUpdateAppVersion = Utils.findRequiredViewAsType(source, R.id.dialog_update_app_version, "field 'dialogUpdateAppVersion'", TextView.class);
    target.dialogUpdateAppDesc = Utils.findRequiredViewAsType(source, R.id.dialog_update_app_desc, "field 'dialogUpdateAppDesc'", TextView.class);
    // If the layout lacks this view, the lookup fails with an error naming both the field and the
    // click method. The same view object is then cast, stored in the helper and given a listener.
    view = Utils.findRequiredView(source, R.id.dialog_update_app_refuse, "field 'dialogUpdateAppRefuse' and method 'onViewClicked'");
    target.dialogUpdateAppRefuse = Utils.castView(view, R.id.dialog_update_app_refuse, "field 'dialogUpdateAppRefuse'", WJTextView.class);
    view2131296696 = view;
    // Both buttons call the same handler, which switches on the view id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_update_app_update, "field 'dialogUpdateAppUpdate' and method 'onViewClicked'");
    target.dialogUpdateAppUpdate = Utils.castView(view, R.id.dialog_update_app_update, "field 'dialogUpdateAppUpdate'", WJTextView.class);
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateManager.DialogUpdateAppHelper target = this.target;
    // A second call throws instead of touching fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogUpdateAppVersion = null;
    target.dialogUpdateAppDesc = null;
    target.dialogUpdateAppRefuse = null;
    target.dialogUpdateAppUpdate = null;

    // Removing the listeners drops the anonymous listeners, which hold the helper as their target.
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
  }
}
