/*
 * Binds the avatar and name views of a RingInfoAdapter.ViewHolder to their row ids, and unbind
 * nulls them again. Both field lists must match the holder's @BindView fields.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class RingInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RingInfoAdapter.ViewHolder target;

  @UiThread
  public RingInfoAdapter$ViewHolder_ViewBinding(RingInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the quoted field if the id is absent or is not a CircleImageView.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.group_item_imgs, "field 'circleImageView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.group_item_name, "field 'nameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingInfoAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.nameView = null;
  }
}
