/*
 * Binds the single image field of an indicator row holder to its view by id, and clears it on
 * unbind. The constructor throws if the view is missing or not an ImageView. A repeated unbind
 * throws because the stored target is already null.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class IndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndicatorAdapter.ViewHolder target;

  @UiThread
  public IndicatorAdapter$ViewHolder_ViewBinding(IndicatorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.index_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
