/*
 * Binds the ten views of one enquiry row onto a MyQuiryAdapter.ViewHolder and releases them again.
 * The constructor looks up each view id under the row's root and stores it in the matching holder
 * field. unbind() nulls all ten fields and refuses to run twice.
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

public class MyQuiryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is cleared by unbind() so that a second call is detected.
   */
  private MyQuiryAdapter.ViewHolder target;

  @UiThread
  public MyQuiryAdapter$ViewHolder_ViewBinding(MyQuiryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call finds the id in source and casts it to the given class; the quoted label names the
    // field in the error raised when the view is missing or has the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.quotes_title, "field 'titleView'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.quotes_address, "field 'addressTv'", TextView.class);
    target.miaosuTv = Utils.findRequiredViewAsType(source, R.id.quotes_miaosu, "field 'miaosuTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.quotes_time, "field 'timeTv'", TextView.class);
    target.bottomTv = Utils.findRequiredViewAsType(source, R.id.quotes_bottom_tv, "field 'bottomTv'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.quotes_describe_ll, "field 'linearLayout'", LinearLayout.class);
    target.baojiaTv = Utils.findRequiredViewAsType(source, R.id.quotes_baojia, "field 'baojiaTv'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.quotes_yewu_name, "field 'nameView'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.quotes_visiable_layout, "field 'layout'", LinearLayout.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.quotes_photo_layout, "field 'photoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuiryAdapter.ViewHolder target = this.target;
    // The reference is cleared before the fields are nulled, so unbind() on the same binding can
    // succeed once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.addressTv = null;
    target.miaosuTv = null;
    target.timeTv = null;
    target.bottomTv = null;
    target.linearLayout = null;
    target.baojiaTv = null;
    target.nameView = null;
    target.layout = null;
    target.photoLayout = null;
  }
}
