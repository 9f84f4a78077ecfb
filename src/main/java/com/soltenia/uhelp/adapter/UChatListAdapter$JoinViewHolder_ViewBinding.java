/*
 * Fills the two TextView fields of a UChatListAdapter.JoinViewHolder, joinView and joinTime, with
 * views looked up by id inside the source view, and clears them again in unbind. The constructor
 * must run before unbind, and unbind may run only once per instance.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class UChatListAdapter$JoinViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.JoinViewHolder target;

  @UiThread
  public UChatListAdapter$JoinViewHolder_ViewBinding(UChatListAdapter.JoinViewHolder target,
      View source) {
    this.target = target;

    target.joinView = Utils.findRequiredViewAsType(source, R.id.uchat_join_tv, "field 'joinView'", TextView.class);
    target.joinTime = Utils.findRequiredViewAsType(source, R.id.join_time_textview, "field 'joinTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.JoinViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.joinView = null;
    target.joinTime = null;
  }
}
