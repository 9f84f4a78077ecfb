/*
 * Connects a PhotoRecycleAdapter.ImageViewHoudle to its row layout, filling imageView from
 * add_photo_img and delImg from del_photo. Each lookup throws if its view is missing or has the
 * wrong type, and the message names the field. unbind nulls both fields and the target, so it can
 * run only once per binding.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class PhotoRecycleAdapter$ImageViewHoudle_ViewBinding implements Unbinder {
  private PhotoRecycleAdapter.ImageViewHoudle target;

  @UiThread
  public PhotoRecycleAdapter$ImageViewHoudle_ViewBinding(PhotoRecycleAdapter.ImageViewHoudle target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.add_photo_img, "field 'imageView'", ImageView.class);
    target.delImg = Utils.findRequiredViewAsType(source, R.id.del_photo, "field 'delImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoRecycleAdapter.ImageViewHoudle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.delImg = null;
  }
}
