/*
 * Binds the text view of a ResBoxAdapter.ViewHolder by the resbox_item_text id and clears it on
 * unbind.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class ResBoxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResBoxAdapter.ViewHolder target;

  @UiThread
  public ResBoxAdapter$ViewHolder_ViewBinding(ResBoxAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws during construction if source has no such view or the view is not a
    // TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.resbox_item_text, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResBoxAdapter.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
