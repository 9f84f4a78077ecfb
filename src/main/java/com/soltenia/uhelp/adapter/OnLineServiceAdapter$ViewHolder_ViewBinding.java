/*
 * Connects the circle image, name text and clickable layout of an online-service row to an
 * OnLineServiceAdapter.ViewHolder. The constructor finds each view by id in the row and assigns it
 * to the holder. unbind nulls those fields and the target, and throws if it is called a second
 * time.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class OnLineServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnLineServiceAdapter.ViewHolder target;

  @UiThread
  public OnLineServiceAdapter$ViewHolder_ViewBinding(OnLineServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or the view is not of the stated
    // class.
    target.onlineItemCircle = Utils.findRequiredViewAsType(source, R.id.online_item_circle, "field 'onlineItemCircle'", CircleImageView.class);
    target.onlineItemText = Utils.findRequiredViewAsType(source, R.id.online_item_text, "field 'onlineItemText'", TextView.class);
    target.onlineItemLayout = Utils.findRequiredViewAsType(source, R.id.online_item_layout, "field 'onlineItemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineItemCircle = null;
    target.onlineItemText = null;
    target.onlineItemLayout = null;
  }
}
