/*
 * Connects a PopLeftAdapter.ViewHolder to its row layout. The constructor finds popup_text_view
 * under the given root and stores it in mTextVIew, failing if the view is absent or not a
 * TextView. unbind clears the field and the target, so a repeat call throws.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class PopLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopLeftAdapter.ViewHolder target;

  @UiThread
  public PopLeftAdapter$ViewHolder_ViewBinding(PopLeftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextVIew = Utils.findRequiredViewAsType(source, R.id.popup_text_view, "field 'mTextVIew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextVIew = null;
  }
}
