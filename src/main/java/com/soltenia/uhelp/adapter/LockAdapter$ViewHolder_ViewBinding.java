/*
 * Connects the twelve view fields of LockAdapter.ViewHolder to one inflated row, and releases them
 * again. ButterKnife.bind in the holder's constructor reaches this class by name. The constructor
 * fills every field by id, and unbind sets each one back to null, once per instance.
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

public class LockAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private LockAdapter.ViewHolder target;

  @UiThread
  public LockAdapter$ViewHolder_ViewBinding(LockAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, naming the field in the message; two
    // fields are ImageViews, one is a LinearLayout and the rest are TextViews.
    target.itemLockImg = Utils.findRequiredViewAsType(source, R.id.item_lock_img, "field 'itemLockImg'", ImageView.class);
    target.itemLockName = Utils.findRequiredViewAsType(source, R.id.item_lock_name, "field 'itemLockName'", TextView.class);
    target.itemLockKc = Utils.findRequiredViewAsType(source, R.id.item_lock_kc, "field 'itemLockKc'", TextView.class);
    target.itemLockSize = Utils.findRequiredViewAsType(source, R.id.item_lock_size, "field 'itemLockSize'", TextView.class);
    target.itemLockCd = Utils.findRequiredViewAsType(source, R.id.item_lock_cd, "field 'itemLockCd'", TextView.class);
    target.itemLockTh = Utils.findRequiredViewAsType(source, R.id.item_lock_th, "field 'itemLockTh'", TextView.class);
    target.itemLockPrice = Utils.findRequiredViewAsType(source, R.id.item_lock_price, "field 'itemLockPrice'", TextView.class);
    target.itemLockNumber = Utils.findRequiredViewAsType(source, R.id.item_lock_number, "field 'itemLockNumber'", TextView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.item_lock_remark, "field 'remarkView'", TextView.class);
    // Field names do not always follow the ids, as with imageView for item_lock_shop_img; the
    // layout must contain the ids, whatever the fields are called.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_lock_shop_img, "field 'imageView'", ImageView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.item_lock_time, "field 'timeView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_lock_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockAdapter.ViewHolder target = this.target;
    // The target is copied to a local and this.target is nulled before the fields are cleared, so
    // a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLockImg = null;
    target.itemLockName = null;
    target.itemLockKc = null;
    target.itemLockSize = null;
    target.itemLockCd = null;
    target.itemLockTh = null;
    target.itemLockPrice = null;
    target.itemLockNumber = null;
    target.remarkView = null;
    target.imageView = null;
    target.timeView = null;
    target.linearLayout = null;
  }
}
