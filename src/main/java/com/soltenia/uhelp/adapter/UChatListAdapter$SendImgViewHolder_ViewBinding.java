/*
 * Binds six views of a UChatListAdapter.SendImgViewHolder from source: an ImageView, a
 * CircleImageView, two TextViews, a LodingCircleView and a PlayVideoView. The constructor resolves
 * them in order and stops with an exception at the first id that is missing or of the wrong class,
 * leaving later fields unset. unbind undoes the six assignments once and fails on any later call.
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
import com.soltenia.uhelp.custom.LodingCircleView;
import com.soltenia.uhelp.custom.PlayVideoView;

public class UChatListAdapter$SendImgViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.SendImgViewHolder target;

  @UiThread
  public UChatListAdapter$SendImgViewHolder_ViewBinding(
      UChatListAdapter.SendImgViewHolder target, View source) {
    this.target = target;

    target.sendImg = Utils.findRequiredViewAsType(source, R.id.send_chat_img_id, "field 'sendImg'", ImageView.class);
    target.sendCircle = Utils.findRequiredViewAsType(source, R.id.send_chat_cirimg, "field 'sendCircle'", CircleImageView.class);
    target.sendImgTimeView = Utils.findRequiredViewAsType(source, R.id.send_img_time, "field 'sendImgTimeView'", TextView.class);
    target.imgIsRead = Utils.findRequiredViewAsType(source, R.id.send_img_isread, "field 'imgIsRead'", TextView.class);
    // lodingCircleView comes from send_video_loading and sendPlayVideo from video_send_player, so
    // both custom views must be present in the same layout as the image views.
    target.lodingCircleView = Utils.findRequiredViewAsType(source, R.id.send_video_loading, "field 'lodingCircleView'", LodingCircleView.class);
    target.sendPlayVideo = Utils.findRequiredViewAsType(source, R.id.video_send_player, "field 'sendPlayVideo'", PlayVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.SendImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendImg = null;
    target.sendCircle = null;
    target.sendImgTimeView = null;
    target.imgIsRead = null;
    target.lodingCircleView = null;
    target.sendPlayVideo = null;
  }
}
