/*
 * Stores the text view of a FlowAdapter row, found by id in the row view, on the holder. unbind
 * sets it to null, and a repeated unbind throws IllegalStateException.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class FlowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlowAdapter.ViewHolder target;

  @UiThread
  public FlowAdapter$ViewHolder_ViewBinding(FlowAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception when the layout lacks this id or when the view found is not a TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.resbox_item_text, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
