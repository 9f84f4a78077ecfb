/*
 * Binds the text view of a ReleaseNameAdapter.ViewHolder, found by the register_item_text id, and
 * releases it on unbind.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class ReleaseNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReleaseNameAdapter.ViewHolder target;

  @UiThread
  public ReleaseNameAdapter$ViewHolder_ViewBinding(ReleaseNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.register_item_text, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseNameAdapter.ViewHolder target = this.target;
    // The target is cleared before the holder's field, so a repeated unbind throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
