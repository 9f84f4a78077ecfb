/*
 * Connects a PhotoRecycleAdapter.FootHolder to its row layout. The constructor finds add_photo_end
 * under the given root and stores it in addEnd. unbind clears that field and drops the held
 * target, so a second unbind throws.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class PhotoRecycleAdapter$FootHolder_ViewBinding implements Unbinder {
  private PhotoRecycleAdapter.FootHolder target;

  @UiThread
  public PhotoRecycleAdapter$FootHolder_ViewBinding(PhotoRecycleAdapter.FootHolder target,
      View source) {
    this.target = target;

    target.addEnd = Utils.findRequiredViewAsType(source, R.id.add_photo_end, "field 'addEnd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoRecycleAdapter.FootHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addEnd = null;
  }
}
