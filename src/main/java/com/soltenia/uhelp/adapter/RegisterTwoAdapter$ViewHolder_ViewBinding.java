/*
 * Binds the single text view of a RegisterTwoAdapter.ViewHolder from the inflated item by its id.
 * On unbind it nulls that view along with the stored target.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class RegisterTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegisterTwoAdapter.ViewHolder target;

  @UiThread
  public RegisterTwoAdapter$ViewHolder_ViewBinding(RegisterTwoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.register_item_text, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterTwoAdapter.ViewHolder target = this.target;
    // Calling unbind twice is an error: the first call clears target, so the second throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
