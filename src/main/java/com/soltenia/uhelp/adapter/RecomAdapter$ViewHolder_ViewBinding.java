/*
 * Wires a RecomAdapter.ViewHolder to its item layout. The constructor finds the image view by id
 * in the inflated view and stores it in the holder, and unbind nulls that field and the binding's
 * own target.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class RecomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecomAdapter.ViewHolder target;

  @UiThread
  public RecomAdapter$ViewHolder_ViewBinding(RecomAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_recom_img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
