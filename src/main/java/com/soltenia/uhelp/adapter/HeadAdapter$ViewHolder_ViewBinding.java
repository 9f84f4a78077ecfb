/*
 * Binds the avatar and the name text of a HeadAdapter cell to its holder by id and clears them on
 * unbind. A repeated unbind throws IllegalStateException because target was already set to null.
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

public class HeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeadAdapter.ViewHolder target;

  @UiThread
  public HeadAdapter$ViewHolder_ViewBinding(HeadAdapter.ViewHolder target, View source) {
    this.target = target;

    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.group_item_imgs, "field 'circleImageView'", CircleImageView.class);
    // The name view must exist in the layout even though HeadAdapter hides it, because this lookup
    // throws when the id is missing.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.group_item_name, "field 'nameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.nameView = null;
  }
}
