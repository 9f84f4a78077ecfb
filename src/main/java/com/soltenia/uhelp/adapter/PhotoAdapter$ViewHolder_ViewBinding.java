/*
 * Binds the photo image and check box of a photo grid cell into PhotoAdapter.ViewHolder by id.
 * unbind clears both fields and the target, and throws if the bindings were already cleared.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class PhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoAdapter.ViewHolder target;

  @UiThread
  public PhotoAdapter$ViewHolder_ViewBinding(PhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A lookup fails, naming the field in its message, if the view is missing or is of another
    // type.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo_item, "field 'imgPhoto'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_photo_item, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.checkBox = null;
  }
}
