/*
 * Fills seven fields of a UChatListAdapter.SendFileViewHolder with views found by id in source:
 * four TextViews including isRead, an ImageView, a CircleImageView and a LinearLayout. unbind
 * releases them. Each lookup is required, so the layout must hold all seven ids with matching
 * types. After a successful unbind the binding holds no reference to the holder, and calling
 * unbind again throws.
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

public class UChatListAdapter$SendFileViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.SendFileViewHolder target;

  @UiThread
  public UChatListAdapter$SendFileViewHolder_ViewBinding(
      UChatListAdapter.SendFileViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.send_file_time, "field 'tvTime'", TextView.class);
    // fileName and fileSize take uchat_file_ ids instead of the send_file_ ids used by tvTime,
    // sendFileCri, linearLayout and isRead.
    target.fileName = Utils.findRequiredViewAsType(source, R.id.uchat_file_name, "field 'fileName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.uchat_file_size, "field 'fileSize'", TextView.class);
    target.sendFileCri = Utils.findRequiredViewAsType(source, R.id.send_file_img, "field 'sendFileCri'", CircleImageView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.send_type_img, "field 'typeImg'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.send_file_layout, "field 'linearLayout'", LinearLayout.class);
    target.isRead = Utils.findRequiredViewAsType(source, R.id.send_file_isread, "field 'isRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.SendFileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting target first is what makes the null check above reject a repeated call.
    this.target = null;

    target.tvTime = null;
    target.fileName = null;
    target.fileSize = null;
    target.sendFileCri = null;
    target.typeImg = null;
    target.linearLayout = null;
    target.isRead = null;
  }
}
