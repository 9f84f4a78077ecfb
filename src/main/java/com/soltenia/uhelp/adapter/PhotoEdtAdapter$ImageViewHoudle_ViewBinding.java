/*
 * Binds the album image of a photo cell to PhotoEdtAdapter.ImageViewHoudle.imageView by id. unbind
 * clears that field and the target, and throws an IllegalStateException if it is called again.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class PhotoEdtAdapter$ImageViewHoudle_ViewBinding implements Unbinder {
  private PhotoEdtAdapter.ImageViewHoudle target;

  @UiThread
  public PhotoEdtAdapter$ImageViewHoudle_ViewBinding(PhotoEdtAdapter.ImageViewHoudle target,
      View source) {
    this.target = target;

    // The lookup fails if album_photo_img is absent from the cell or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.album_photo_img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoEdtAdapter.ImageViewHoudle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
