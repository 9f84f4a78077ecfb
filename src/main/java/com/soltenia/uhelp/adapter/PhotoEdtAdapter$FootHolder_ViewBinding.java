/*
 * Binds the add-photo image of the footer cell to PhotoEdtAdapter.FootHolder.addEnd by id. unbind
 * sets that field and the target to null, and throws on a second call.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class PhotoEdtAdapter$FootHolder_ViewBinding implements Unbinder {
  private PhotoEdtAdapter.FootHolder target;

  @UiThread
  public PhotoEdtAdapter$FootHolder_ViewBinding(PhotoEdtAdapter.FootHolder target, View source) {
    this.target = target;

    // Throws if add_photo_end is missing from the footer layout or is not an ImageView.
    target.addEnd = Utils.findRequiredViewAsType(source, R.id.add_photo_end, "field 'addEnd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoEdtAdapter.FootHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addEnd = null;
  }
}
