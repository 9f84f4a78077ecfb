/*
 * Sets seven view fields of a UChatListAdapter.RendFileViewHolder from ids inside source: four
 * TextViews, an ImageView, a CircleImageView and a LinearLayout. unbind clears them again. Most
 * ids carry the rece_file_ prefix, but typeImg and layout come from uchat_file_type_img and
 * read_file_layout. unbind may run only once; it forgets the holder before resetting the fields.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class UChatListAdapter$RendFileViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.RendFileViewHolder target;

  @UiThread
  public UChatListAdapter$RendFileViewHolder_ViewBinding(
      UChatListAdapter.RendFileViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.rece_file_time, "field 'tvTime'", TextView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.rece_file_name, "field 'fileName'", TextView.class);
    target.nikeName = Utils.findRequiredViewAsType(source, R.id.rece_file_names, "field 'nikeName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.rece_file_size, "field 'fileSize'", TextView.class);
    // uchat_file_type_img is looked up only within source, so another item layout using the same
    // id does not clash with this one.
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.uchat_file_type_img, "field 'typeImg'", ImageView.class);
    target.receCri = Utils.findRequiredViewAsType(source, R.id.rece_file_img, "field 'receCri'", CircleImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.read_file_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.RendFileViewHolder target = this.target;
    // Throwing here makes a double unbind visible instead of letting it pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.fileName = null;
    target.nikeName = null;
    target.fileSize = null;
    target.typeImg = null;
    target.receCri = null;
    target.layout = null;
  }
}
