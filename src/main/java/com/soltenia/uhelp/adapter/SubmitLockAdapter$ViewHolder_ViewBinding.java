/*
 * Connects a SubmitLockAdapter.ViewHolder to the views of one inflated row, then releases them.
 * The constructor looks up each view by id inside the given source view, casts it to the field's
 * type and stores it in the holder. unbind clears the stored holder and then nulls every field the
 * constructor set. ButterKnife.bind in the holder's constructor leads here, so each @BindView
 * field there needs a matching assignment in this class, and every id must exist in the row
 * layout.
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

public class SubmitLockAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it becomes null after unbind, and that is how a second unbind
   * is detected.
   */
  private SubmitLockAdapter.ViewHolder target;

  @UiThread
  public SubmitLockAdapter$ViewHolder_ViewBinding(SubmitLockAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type fails construction, and the
    // quoted field name identifies which view it was.
    target.submitItemName = Utils.findRequiredViewAsType(source, R.id.submit_item_name, "field 'submitItemName'", TextView.class);
    target.submitItemPrice = Utils.findRequiredViewAsType(source, R.id.submit_item_price, "field 'submitItemPrice'", TextView.class);
    target.submitItemTh = Utils.findRequiredViewAsType(source, R.id.submit_item_tihuo, "field 'submitItemTh'", TextView.class);
    target.submitItemSize = Utils.findRequiredViewAsType(source, R.id.submit_item_guige, "field 'submitItemSize'", TextView.class);
    target.submitItemChandi = Utils.findRequiredViewAsType(source, R.id.submit_item_chandi, "field 'submitItemChandi'", TextView.class);
    target.submitItemKucun = Utils.findRequiredViewAsType(source, R.id.submit_item_kucun, "field 'submitItemKucun'", TextView.class);
    target.submitItemNumber = Utils.findRequiredViewAsType(source, R.id.submit_item_number, "field 'submitItemNumber'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.submit_item_remark, "field 'remarkTv'", TextView.class);
    target.oldTextView = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldTextView'", TextView.class);
    target.edtImg = Utils.findRequiredViewAsType(source, R.id.edt_price_img, "field 'edtImg'", ImageView.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.submit_item_img, "field 'shopImg'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_submit_layout, "field 'linearLayout'", LinearLayout.class);
    target.edtLayout = Utils.findRequiredViewAsType(source, R.id.edt_layout, "field 'edtLayout'", LinearLayout.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.submit_item_time, "field 'timeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitLockAdapter.ViewHolder target = this.target;
    // A second call finds target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views, so a discarded row is not
    // kept alive through them.
    target.submitItemName = null;
    target.submitItemPrice = null;
    target.submitItemTh = null;
    target.submitItemSize = null;
    target.submitItemChandi = null;
    target.submitItemKucun = null;
    target.submitItemNumber = null;
    target.remarkTv = null;
    target.oldTextView = null;
    target.edtImg = null;
    target.shopImg = null;
    target.linearLayout = null;
    target.edtLayout = null;
    target.timeView = null;
  }
}
