/*
 * Binds the text and image views of a SelectAddressAdapter.ViewHolder by resource id and clears
 * them on unbind. A missing or mistyped view throws at binding time, and a second unbind throws
 * because the target is already null.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class SelectAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAddressAdapter.ViewHolder target;

  @UiThread
  public SelectAddressAdapter$ViewHolder_ViewBinding(SelectAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_text_view_id, "field 'mTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind fail at the check above.
    this.target = null;

    target.mTextView = null;
    target.imageView = null;
  }
}
