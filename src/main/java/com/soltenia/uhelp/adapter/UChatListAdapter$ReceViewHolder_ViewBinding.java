/*
 * Binds the single TextView field tvCh of a UChatListAdapter.ReceViewHolder to the view with id
 * uchat_ch_tv inside source. unbind clears it once and throws if called again.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class UChatListAdapter$ReceViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.ReceViewHolder target;

  @UiThread
  public UChatListAdapter$ReceViewHolder_ViewBinding(UChatListAdapter.ReceViewHolder target,
      View source) {
    this.target = target;

    // Throws when uchat_ch_tv is absent or not a TextView, so a layout without it cannot be bound.
    target.tvCh = Utils.findRequiredViewAsType(source, R.id.uchat_ch_tv, "field 'tvCh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.ReceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCh = null;
  }
}
