/*
 * Connects the four views of a HeadNameAdapter row (avatar, name text, count text and row layout)
 * to the holder by id, and on unbind sets all four back to null. Because target is cleared first,
 * a second unbind finds it null and throws IllegalStateException.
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

public class HeadNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeadNameAdapter.ViewHolder target;

  @UiThread
  public HeadNameAdapter$ViewHolder_ViewBinding(HeadNameAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar id here is group_item_img, not the group_item_imgs used by the grid cells. A
    // missing id or a wrong view type makes the lookup throw.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.group_item_img, "field 'circleImageView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.group_item_name, "field 'nameView'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.group_item_num, "field 'numView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.choose_group_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.nameView = null;
    target.numView = null;
    target.linearLayout = null;
  }
}
