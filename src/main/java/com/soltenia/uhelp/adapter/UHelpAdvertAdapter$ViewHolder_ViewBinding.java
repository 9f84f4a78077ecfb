/*
 * Wires the image, title and time views of an advert list item into UHelpAdvertAdapter.ViewHolder.
 * The holder's constructor triggers this through ButterKnife.bind. unbind nulls the three fields
 * and throws if called again.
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

public class UHelpAdvertAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UHelpAdvertAdapter.ViewHolder target;

  @UiThread
  public UHelpAdvertAdapter$ViewHolder_ViewBinding(UHelpAdvertAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing item_scroll_name, or one that is not a TextView, throws IllegalStateException
    // naming nameView.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_scroll_name, "field 'nameView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.item_scroll_time, "field 'timeView'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.item_scroll_img, "field 'circleImageView'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UHelpAdvertAdapter.ViewHolder target = this.target;
    // Null target means the fields were already released by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.timeView = null;
    target.circleImageView = null;
  }
}
