/*
 * Connects a ProductAdapter.ViewHolder to the views of one product row. The constructor resolves
 * eleven ids under the row's root, checks each view's type and stores it in the matching holder
 * field. unbind nulls all eleven fields and releases the target.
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
import com.soltenia.uhelp.custom.MySpannableTextView;

public class ProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductAdapter.ViewHolder target;

  @UiThread
  public ProductAdapter$ViewHolder_ViewBinding(ProductAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view has another type,
    // and the message names the field.
    target.homeTypeItemName = Utils.findRequiredViewAsType(source, R.id.home_type_item_name, "field 'homeTypeItemName'", TextView.class);
    target.homeTypeItemKucun = Utils.findRequiredViewAsType(source, R.id.home_type_item_kucun, "field 'homeTypeItemKucun'", TextView.class);
    target.homeTypeItemPrice = Utils.findRequiredViewAsType(source, R.id.home_type_item_price, "field 'homeTypeItemPrice'", TextView.class);
    target.homeTypeItemFormat = Utils.findRequiredViewAsType(source, R.id.home_type_item_format, "field 'homeTypeItemFormat'", TextView.class);
    target.homeTypeItemAddress = Utils.findRequiredViewAsType(source, R.id.home_type_item_address, "field 'homeTypeItemAddress'", TextView.class);
    target.homeTypeItemGoodads = Utils.findRequiredViewAsType(source, R.id.home_type_item_goodads, "field 'homeTypeItemGoodads'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.home_type_img, "field 'imageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.product_item_name, "field 'nameView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.home_type_item_time, "field 'timeView'", TextView.class);
    // Looked up as MySpannableTextView, so the layout must use that class at this id.
    target.beizhuView = Utils.findRequiredViewAsType(source, R.id.home_type_item_beizhu, "field 'beizhuView'", MySpannableTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.product_item_shop, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.homeTypeItemName = null;
    target.homeTypeItemKucun = null;
    target.homeTypeItemPrice = null;
    target.homeTypeItemFormat = null;
    target.homeTypeItemAddress = null;
    target.homeTypeItemGoodads = null;
    target.imageView = null;
    target.nameView = null;
    target.timeView = null;
    target.beizhuView = null;
    target.linearLayout = null;
  }
}
