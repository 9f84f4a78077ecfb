/*
 * Connects the fields of InvoiceListAdapter.ViewHolder to the views of one inflated row, and later
 * releases them. ButterKnife.bind in the holder's constructor reaches this class by its name. The
 * constructor fills eight fields by id, and unbind sets the same eight back to null, once per
 * instance.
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

public class InvoiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private InvoiceListAdapter.ViewHolder target;

  @UiThread
  public InvoiceListAdapter$ViewHolder_ViewBinding(InvoiceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given type; ButterKnife
    // throws if the id is absent, quoting the field string in its message.
    target.itemInvoiceName = Utils.findRequiredViewAsType(source, R.id.item_invoice_name, "field 'itemInvoiceName'", TextView.class);
    target.itemInvoicePhone = Utils.findRequiredViewAsType(source, R.id.item_invoice_phone, "field 'itemInvoicePhone'", TextView.class);
    target.itemInvoiceShuihao = Utils.findRequiredViewAsType(source, R.id.item_invoice_shuihao, "field 'itemInvoiceShuihao'", TextView.class);
    target.itemInvoiceBank = Utils.findRequiredViewAsType(source, R.id.item_invoice_bank, "field 'itemInvoiceBank'", TextView.class);
    target.itemInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.item_invoice_address, "field 'itemInvoiceAddress'", TextView.class);
    target.itemInvoiceEdt = Utils.findRequiredViewAsType(source, R.id.item_invoice_edt, "field 'itemInvoiceEdt'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.item_invoice_bank_name, "field 'bankName'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lock_invoice_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second call fails at this check instead of
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemInvoiceName = null;
    target.itemInvoicePhone = null;
    target.itemInvoiceShuihao = null;
    target.itemInvoiceBank = null;
    target.itemInvoiceAddress = null;
    target.itemInvoiceEdt = null;
    target.bankName = null;
    target.linearLayout = null;
  }
}
