/*
 * Binds the add cell's add_photo_grid image into AddPhotoGridAdapter.AddViewHolder.addImg when the
 * holder is built, and clears it again on unbind. A missing view, or one that is not an ImageView,
 * throws at bind time.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class AddPhotoGridAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private AddPhotoGridAdapter.AddViewHolder target;

  @UiThread
  public AddPhotoGridAdapter$AddViewHolder_ViewBinding(AddPhotoGridAdapter.AddViewHolder target, View source) {
    this.target = target;

    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_photo_grid, "field 'addImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhotoGridAdapter.AddViewHolder target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addImg = null;
  }
}
