/*
 * Binds each child view of a resale-list row into the matching field of a
 * LowerResAdapter.ViewHolder, and later clears those fields. The constructor looks up every view
 * by id in the row's root view and stores it on the holder. unbind() releases the holder's
 * references, and it may be called only once per binding.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class LowerResAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It is set to null by unbind(), which is how a second
   * unbind() call is detected.
   */
  private LowerResAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup fails with an exception naming the field if the id is
   * missing from the row or its view has a different type, so the layout and the holder must stay
   * in step.
   */
  @UiThread
  public LowerResAdapter$ViewHolder_ViewBinding(LowerResAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string is used only in the error raised when this required view cannot be
    // found or cast.
    target.delView = Utils.findRequiredViewAsType(source, R.id.item_slide, "field 'delView'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'layout'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.lower_item_title, "field 'titleView'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.lower_item_num, "field 'numView'", TextView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.lower_item_size, "field 'sizeView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.lower_item_address, "field 'addressView'", TextView.class);
    target.lowerView = Utils.findRequiredViewAsType(source, R.id.lower_item_lower, "field 'lowerView'", TextView.class);
    target.edtView = Utils.findRequiredViewAsType(source, R.id.lower_item_edt, "field 'edtView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.lower_item_img, "field 'imageView'", ImageView.class);
    target.copyTextView = Utils.findRequiredViewAsType(source, R.id.lower_item_public, "field 'copyTextView'", TextView.class);
    target.thAds = Utils.findRequiredViewAsType(source, R.id.lower_item_thaddress, "field 'thAds'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.lower_price_tv, "field 'priceView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.lower_item_time, "field 'timeView'", TextView.class);
  }

  /**
   * Nulls every bound field so the holder no longer keeps the row's views alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    LowerResAdapter.ViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so every call after this one hits the check above.
    this.target = null;

    target.delView = null;
    target.layout = null;
    target.titleView = null;
    target.numView = null;
    target.sizeView = null;
    target.addressView = null;
    target.lowerView = null;
    target.edtView = null;
    target.imageView = null;
    target.copyTextView = null;
    target.thAds = null;
    target.priceView = null;
    target.timeView = null;
  }
}
