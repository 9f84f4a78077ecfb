/*
 * Binds the four view fields of a MyBlackAdapter.ViewHolder to views of an inflated row by id, and
 * releases them in unbind. Each lookup throws, citing the field description, if the id is missing
 * or the view has the wrong type. unbind may run once; after that target is null and a repeat call
 * throws IllegalStateException.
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

public class MyBlackAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private MyBlackAdapter.ViewHolder target;

  @UiThread
  public MyBlackAdapter$ViewHolder_ViewBinding(MyBlackAdapter.ViewHolder target, View source) {
    this.target = target;

    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.group_item_img, "field 'circleImageView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.group_item_name, "field 'nameView'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.group_item_num, "field 'numView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.choose_group_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlackAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.nameView = null;
    target.numView = null;
    target.linearLayout = null;
  }
}
