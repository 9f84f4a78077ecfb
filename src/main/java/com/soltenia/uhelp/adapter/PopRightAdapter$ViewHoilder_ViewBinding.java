/*
 * Connects a PopRightAdapter.ViewHoilder to its row layout. The constructor finds popup_text_view
 * under the given root and stores it in mTextView, failing if the view is absent or not a
 * TextView. unbind clears the field and the target, so calling it again throws.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class PopRightAdapter$ViewHoilder_ViewBinding implements Unbinder {
  private PopRightAdapter.ViewHoilder target;

  @UiThread
  public PopRightAdapter$ViewHoilder_ViewBinding(PopRightAdapter.ViewHoilder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.popup_text_view, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopRightAdapter.ViewHoilder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
