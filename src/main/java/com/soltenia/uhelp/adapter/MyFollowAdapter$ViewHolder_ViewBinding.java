/*
 * Connects a MyFollowAdapter.ViewHolder to five views of its row: the constructor looks up each
 * view by id in source and stores it, cast to the field's type, in the holder. unbind later clears
 * those same fields, and it can succeed only once per instance.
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

public class MyFollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFollowAdapter.ViewHolder target;

  @UiThread
  public MyFollowAdapter$ViewHolder_ViewBinding(MyFollowAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has another class,
    // and the quoted field name appears in that error.
    target.squareItemCircle = Utils.findRequiredViewAsType(source, R.id.square_item_circle, "field 'squareItemCircle'", CircleImageView.class);
    target.squareItemNikeName = Utils.findRequiredViewAsType(source, R.id.square_item_nikeName, "field 'squareItemNikeName'", TextView.class);
    target.squareItemTime = Utils.findRequiredViewAsType(source, R.id.square_item_time, "field 'squareItemTime'", TextView.class);
    target.squareItemGz = Utils.findRequiredViewAsType(source, R.id.square_item_gz, "field 'squareItemGz'", ImageView.class);
    target.squareItemLayout = Utils.findRequiredViewAsType(source, R.id.square_item_layout, "field 'squareItemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squareItemCircle = null;
    target.squareItemNikeName = null;
    target.squareItemTime = null;
    target.squareItemGz = null;
    target.squareItemLayout = null;
  }
}
