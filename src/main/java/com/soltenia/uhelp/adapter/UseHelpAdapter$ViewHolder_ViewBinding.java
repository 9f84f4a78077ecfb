/*
 * Wires the title TextView of a help list item into UseHelpAdapter.ViewHolder, and releases it on
 * unbind. A second unbind throws.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class UseHelpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UseHelpAdapter.ViewHolder target;

  @UiThread
  public UseHelpAdapter$ViewHolder_ViewBinding(UseHelpAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mTextView if the layout has no TextView with
    // use_help_item_title.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.use_help_item_title, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseHelpAdapter.ViewHolder target = this.target;
    // Null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
