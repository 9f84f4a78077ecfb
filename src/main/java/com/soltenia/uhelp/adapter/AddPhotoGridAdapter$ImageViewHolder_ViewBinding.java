/*
 * Binds a photo cell's image and delete button into AddPhotoGridAdapter.ImageViewHolder when the
 * holder is built, and clears both on unbind. No click listeners are set here; the adapter
 * attaches them itself after binding.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class AddPhotoGridAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private AddPhotoGridAdapter.ImageViewHolder target;

  @UiThread
  public AddPhotoGridAdapter$ImageViewHolder_ViewBinding(AddPhotoGridAdapter.ImageViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the item layout lacks the id or holds another view type there.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.add_photo_img, "field 'imageView'", ImageView.class);
    target.delImg = Utils.findRequiredViewAsType(source, R.id.del_photo, "field 'delImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhotoGridAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.delImg = null;
  }
}
