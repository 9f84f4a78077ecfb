/*
 * Binds the seven view fields of a MyCircleAdapter.NormalViewHolder to views of an inflated
 * picture or video post row, and clears them in unbind. Each lookup through
 * Utils.findRequiredViewAsType throws, citing the quoted field description, if the id is missing
 * or the view is of another class. The day and month ids are also looked up by the URLHolder
 * binding, so both row layouts must define them. A second unbind throws because target is already
 * null.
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

public class MyCircleAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means bindings are gone.
   */
  private MyCircleAdapter.NormalViewHolder target;

  @UiThread
  public MyCircleAdapter$NormalViewHolder_ViewBinding(MyCircleAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.myCircleItemImg = Utils.findRequiredViewAsType(source, R.id.my_circle_item_img, "field 'myCircleItemImg'", ImageView.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.my_circle_item_day, "field 'dayView'", TextView.class);
    target.monthView = Utils.findRequiredViewAsType(source, R.id.my_circle_item_month, "field 'monthView'", TextView.class);
    target.myCircleItemContent = Utils.findRequiredViewAsType(source, R.id.my_circle_item_content, "field 'myCircleItemContent'", TextView.class);
    target.myCircleItemImgnum = Utils.findRequiredViewAsType(source, R.id.my_circle_item_imgnum, "field 'myCircleItemImgnum'", TextView.class);
    target.uchatItemLayout = Utils.findRequiredViewAsType(source, R.id.my_circle_item_layout, "field 'uchatItemLayout'", LinearLayout.class);
    // The video marker icon, which MyCircleAdapter shows or hides per item type.
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.mycircle_video_icon, "field 'iconImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local, then nulls the field first, so the state check and the release
    // happen in one pass.
    MyCircleAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCircleItemImg = null;
    target.dayView = null;
    target.monthView = null;
    target.myCircleItemContent = null;
    target.myCircleItemImgnum = null;
    target.uchatItemLayout = null;
    target.iconImg = null;
  }
}
