/*
 * Binds a SalesmanAdapter.ViewHolder's text view and check image to the row's ids, and unbind
 * nulls both fields again. Both lists must follow the holder's @BindView fields.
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

public class SalesmanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalesmanAdapter.ViewHolder target;

  @UiThread
  public SalesmanAdapter$ViewHolder_ViewBinding(SalesmanAdapter.ViewHolder target, View source) {
    this.target = target;

    // If a lookup fails, the error names the quoted field.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_text_view_id, "field 'mTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesmanAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.imageView = null;
  }
}
