/*
 * Looks up the single text view of a DialogListAdapter row by id and stores it on the holder.
 * unbind clears it, and calling unbind again after the first clear throws IllegalStateException.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class DialogListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogListAdapter.ViewHolder target;

  @UiThread
  public DialogListAdapter$ViewHolder_ViewBinding(DialogListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or if that view is not a TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.register_item_text, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
