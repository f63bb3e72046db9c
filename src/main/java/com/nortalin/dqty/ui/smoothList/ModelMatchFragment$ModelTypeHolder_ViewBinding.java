/*
 * Binds the title, description and horizontal list views of one ModelTypeHolder from its root
 * view. unbind sets those three fields to null once and throws if the bindings were already
 * cleared.
 */
package com.nortalin.dqty.ui.smoothList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class ModelMatchFragment$ModelTypeHolder_ViewBinding implements Unbinder {
  private ModelMatchFragment.ModelTypeHolder target;

  @UiThread
  public ModelMatchFragment$ModelTypeHolder_ViewBinding(ModelMatchFragment.ModelTypeHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // type, so a layout without any of these views fails at construction.
    target.modelTypeTitle = Utils.findRequiredViewAsType(source, R.id.model_type_title, "field 'modelTypeTitle'", TextView.class);
    target.modelTypeDesc = Utils.findRequiredViewAsType(source, R.id.model_type_desc, "field 'modelTypeDesc'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelMatchFragment.ModelTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modelTypeTitle = null;
    target.modelTypeDesc = null;
    target.recycleView = null;
  }
}
