/*
 * Binds GameUploadProfessorBriefDialog's EditText and sends commit-button clicks to its
 * onViewClicked through a debounced listener. unbind nulls the field and detaches the listener,
 * and it throws if it is called a second time.
 */
package com.nortalin.dqty.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class GameUploadProfessorBriefDialog_ViewBinding implements Unbinder {
  private GameUploadProfessorBriefDialog target;

  /**
   * This is kept only so that unbind can remove its click listener.
   */
  private View viewCommit;

  @UiThread
  public GameUploadProfessorBriefDialog_ViewBinding(final GameUploadProfessorBriefDialog target,
      View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameUploadProfessorBriefDialog target = this.target;
    // Once target is null the bindings have already been released, so a repeated unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
