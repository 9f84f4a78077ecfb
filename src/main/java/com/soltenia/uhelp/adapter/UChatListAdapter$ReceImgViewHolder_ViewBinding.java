/*
 * Looks up five views by id inside the source layout and stores them on a
 * UChatListAdapter.ReceImgViewHolder: an ImageView, a CircleImageView, two TextViews and a
 * PlayVideoView. The constructor assigns all five before returning, so the holder can use them at
 * once. unbind drops the holder reference first, then nulls the same five fields, and fails on a
 * repeated call.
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
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.custom.PlayVideoView;

public class UChatListAdapter$ReceImgViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.ReceImgViewHolder target;

  @UiThread
  public UChatListAdapter$ReceImgViewHolder_ViewBinding(UChatListAdapter.ReceImgViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing from source, or the view found is not of the requested class, the
    // lookup throws and names the field in the message.
    target.receImg = Utils.findRequiredViewAsType(source, R.id.rece_chat_img_id, "field 'receImg'", ImageView.class);
    target.receCircle = Utils.findRequiredViewAsType(source, R.id.rece_chat_circle, "field 'receCircle'", CircleImageView.class);
    target.receImgTimeView = Utils.findRequiredViewAsType(source, R.id.rece_img_time, "field 'receImgTimeView'", TextView.class);
    target.nikeName = Utils.findRequiredViewAsType(source, R.id.rece_img_names, "field 'nikeName'", TextView.class);
    target.recePlayVideo = Utils.findRequiredViewAsType(source, R.id.video_rece_player, "field 'recePlayVideo'", PlayVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.ReceImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receImg = null;
    target.receCircle = null;
    target.receImgTimeView = null;
    target.nikeName = null;
    target.recePlayVideo = null;
  }
}
