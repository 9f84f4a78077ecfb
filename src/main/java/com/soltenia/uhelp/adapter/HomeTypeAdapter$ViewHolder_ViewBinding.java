/*
 * Binds the icon image and the label text of a HomeTypeAdapter grid cell to its holder by id, and
 * unbind clears both so the holder no longer refers to the views.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class HomeTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTypeAdapter.ViewHolder target;

  @UiThread
  public HomeTypeAdapter$ViewHolder_ViewBinding(HomeTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.home_type_grid_img, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.home_type_grid_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeAdapter.ViewHolder target = this.target;
    // target is cleared before the views, so any later unbind hits this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
