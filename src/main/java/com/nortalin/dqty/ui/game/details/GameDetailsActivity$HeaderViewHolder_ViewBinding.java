/*
 * Binds the header views of the game details screen to the fields of a HeaderViewHolder, and later
 * clears them. The constructor looks up each view by id under the given source view and stores it
 * in the holder. unbind drops the holder reference and sets every field back to null. Construction
 * must come first, and unbind may run only once per instance.
 */
package com.nortalin.dqty.ui.game.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalin.dqty.R;

public class GameDetailsActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder from construction until unbind; null afterwards marks the bindings as
   * cleared.
   */
  private GameDetailsActivity.HeaderViewHolder holder;

  /**
   * Each lookup searches below source, so source must be the header view itself or one of its
   * ancestors.
   */
  @UiThread
  public GameDetailsActivity$HeaderViewHolder_ViewBinding(GameDetailsActivity.HeaderViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws when the id is absent or the view is not of the requested
    // class, and the quoted field name appears in that error message.
    holder.ivHomeAvatar = Utils.findRequiredViewAsType(source, R.id.iv_home_avatar, "field 'ivHomeAvatar'", ImageView.class);
    holder.matchDetailHomeName = Utils.findRequiredViewAsType(source, R.id.match_detail_home_name, "field 'matchDetailHomeName'", TextView.class);
    holder.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
    holder.cbFollow = Utils.findRequiredViewAsType(source, R.id.cb_follow, "field 'cbFollow'", CheckBox.class);
    holder.ivGuestAvatar = Utils.findRequiredViewAsType(source, R.id.iv_guest_avatar, "field 'ivGuestAvatar'", ImageView.class);
    holder.matchDetailGuestName = Utils.findRequiredViewAsType(source, R.id.match_detail_guest_name, "field 'matchDetailGuestName'", TextView.class);
    holder.tvSupportHome = Utils.findRequiredViewAsType(source, R.id.tv_support_home, "field 'tvSupportHome'", TextView.class);
    holder.tvSupportGuest = Utils.findRequiredViewAsType(source, R.id.tv_support_guest, "field 'tvSupportGuest'", TextView.class);
    holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    holder.tvGameHalfScore = Utils.findRequiredViewAsType(source, R.id.tv_game_half_score, "field 'tvGameHalfScore'", TextView.class);
    holder.tvGameScore = Utils.findRequiredViewAsType(source, R.id.tv_game_score, "field 'tvGameScore'", TextView.class);
    holder.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    holder.rlSupportHome = Utils.findRequiredViewAsType(source, R.id.rl_support_home, "field 'rlSupportHome'", LinearLayout.class);
    holder.rlSupportGuest = Utils.findRequiredViewAsType(source, R.id.rl_support_guest, "field 'rlSupportGuest'", LinearLayout.class);
    // cbChooseMenu is looked up as a TextView, so the activity keeps its chosen state in the
    // view's selected flag rather than a checked state.
    holder.cbChooseMenu = Utils.findRequiredViewAsType(source, R.id.cb_choose_menu, "field 'cbChooseMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before any field is cleared, so a second call
    // throws IllegalStateException instead of clearing again.
    GameDetailsActivity.HeaderViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // After this point, code that reads the holder sees null instead of a view from the old
    // layout.
    holder.ivHomeAvatar = null;
    holder.matchDetailHomeName = null;
    holder.tvMatchName = null;
    holder.cbFollow = null;
    holder.ivGuestAvatar = null;
    holder.matchDetailGuestName = null;
    holder.tvSupportHome = null;
    holder.tvSupportGuest = null;
    holder.tvDate = null;
    holder.tvGameHalfScore = null;
    holder.tvGameScore = null;
    holder.ibBack = null;
    holder.rlSupportHome = null;
    holder.rlSupportGuest = null;
    holder.cbChooseMenu = null;
  }
}
