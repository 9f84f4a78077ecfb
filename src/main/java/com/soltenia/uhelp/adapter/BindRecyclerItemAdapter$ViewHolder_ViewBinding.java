/*
 * Connects each field of a BindRecyclerItemAdapter.ViewHolder to the matching view inside an
 * inflated row, and later cuts those links. The constructor looks up six views by resource id and
 * assigns them to the holder. Utils.findRequiredViewAsType throws if a view is missing or has the
 * wrong class, so the layout must contain all six ids. unbind nulls the same six fields, and it
 * may run only once.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class BindRecyclerItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private BindRecyclerItemAdapter.ViewHolder target;

  @UiThread
  public BindRecyclerItemAdapter$ViewHolder_ViewBinding(BindRecyclerItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.delView = Utils.findRequiredViewAsType(source, R.id.zhiding_textview, "field 'delView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.uchat_home_item_img, "field 'imageView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.uchat_home_item_name, "field 'nameView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.uchat_home_item_content, "field 'contentView'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.zhiding_rv, "field 'relativeLayout'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.uchat_item_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindRecyclerItemAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delView = null;
    target.imageView = null;
    target.nameView = null;
    target.contentView = null;
    target.relativeLayout = null;
    target.layout = null;
  }
}
