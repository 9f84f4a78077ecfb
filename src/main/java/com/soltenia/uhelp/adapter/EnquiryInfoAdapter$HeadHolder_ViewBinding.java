/*
 * Connects the views of one head row to the fields of an EnquiryInfoAdapter.HeadHolder, and later
 * detaches them. The constructor looks up each of the eight views under the inflated row by
 * resource id and expected class, then stores it in the holder. unbind clears the same fields and
 * releases the holder, and it works only once for each binding.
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

public class EnquiryInfoAdapter$HeadHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value afterwards marks the binding as cleared.
   */
  private EnquiryInfoAdapter.HeadHolder target;

  @UiThread
  public EnquiryInfoAdapter$HeadHolder_ViewBinding(EnquiryInfoAdapter.HeadHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from source or the view is not of the given class. A layout that lacks any of these ids
    // therefore stops construction here.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.info_head_title, "field 'titleView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.info_head_address, "field 'addressView'", TextView.class);
    target.miaoshuView = Utils.findRequiredViewAsType(source, R.id.info_head_miaoshu, "field 'miaoshuView'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.info_head_images1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.info_head_images2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.info_head_images3, "field 'imageView3'", ImageView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.info_head_time, "field 'timeView'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.enquiry_photo_layout, "field 'photo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryInfoAdapter.HeadHolder target = this.target;
    // A second call ends here and throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.addressView = null;
    target.miaoshuView = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.timeView = null;
    target.photo = null;
  }
}
