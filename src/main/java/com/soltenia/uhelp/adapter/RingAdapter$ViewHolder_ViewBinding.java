/*
 * Binds the six row views of a RingAdapter.ViewHolder to their layout ids, and unbind clears them
 * again. The constructor fills the holder's package-private fields from the inflated row, and
 * unbind nulls the same fields. Both lists must stay in step with the @BindView fields in
 * RingAdapter.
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

public class RingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RingAdapter.ViewHolder target;

  @UiThread
  public RingAdapter$ViewHolder_ViewBinding(RingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing from the row
    // or its view is of another type.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_ring_layout, "field 'linearLayout'", LinearLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_ring_name, "field 'nameView'", TextView.class);
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.item_ring_signature, "field 'signatureView'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.item_ring_img, "field 'circleImageView'", CircleImageView.class);
    target.joinView = Utils.findRequiredViewAsType(source, R.id.item_ring_join, "field 'joinView'", TextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.item_ring_number, "field 'numberView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.nameView = null;
    target.signatureView = null;
    target.circleImageView = null;
    target.joinView = null;
    target.numberView = null;
  }
}
