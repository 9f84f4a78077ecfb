/*
 * Fills the four view fields of a DelGroupAdapter.ViewHolder from its row layout, and clears them
 * again in unbind. The target reference also records whether the binding is still live, so each
 * binding can be undone only once.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class DelGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DelGroupAdapter.ViewHolder target;

  @UiThread
  public DelGroupAdapter$ViewHolder_ViewBinding(DelGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the view has another type, so a layout without any of these ids fails when the
    // holder is created.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.choose_img, "field 'circleImageView'", CircleImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.choose_name, "field 'mTextView'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.choose_checkbox, "field 'mCheckBox'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelGroupAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.mTextView = null;
    target.mCheckBox = null;
    target.layout = null;
  }
}
