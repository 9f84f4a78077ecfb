/*
 * Connects the single text field of ComplainAdapter.ViewHolde to the complain_item_text view by
 * id; the lookup fails at construction if that view is missing. unbind nulls the field and throws
 * on a second call.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class ComplainAdapter$ViewHolde_ViewBinding implements Unbinder {
  private ComplainAdapter.ViewHolde target;

  @UiThread
  public ComplainAdapter$ViewHolde_ViewBinding(ComplainAdapter.ViewHolde target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.complain_item_text, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainAdapter.ViewHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
