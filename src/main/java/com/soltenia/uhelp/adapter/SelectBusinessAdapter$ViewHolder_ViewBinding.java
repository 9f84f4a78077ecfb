/*
 * Connects a SelectBusinessAdapter.ViewHolder to the views inside one inflated row. The
 * constructor looks up six views by id and stores them in the holder's fields, and unbind later
 * sets those same fields back to null. Construction comes first, and unbind can run only once per
 * binding.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class SelectBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectBusinessAdapter.ViewHolder target;

  @UiThread
  public SelectBusinessAdapter$ViewHolder_ViewBinding(SelectBusinessAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can reach the same fields later; while non-null it also marks
    // the bindings as live.
    this.target = target;

    // Each lookup needs the id to exist in source with the given type, or ButterKnife throws; the
    // quoted field name appears in that error.
    target.delView = Utils.findRequiredViewAsType(source, R.id.zhiding_textview, "field 'delView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.uchat_home_item_img, "field 'imageView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.uchat_home_item_name, "field 'nameView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.uchat_home_item_content, "field 'contentView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.uchat_item_layout, "field 'linearLayout'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.zhiding_rv, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBusinessAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delView = null;
    target.imageView = null;
    target.nameView = null;
    target.contentView = null;
    target.linearLayout = null;
    target.relativeLayout = null;
  }
}
