/*
 * Wires the six views of a sent voice-message row into a UChatListAdapter.SendVoiceViewHolder:
 * avatar, two text views, the tap layout, the animation image and the read marker. unbind drops
 * the holder reference first and then nulls each field, and it throws on a second call.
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

public class UChatListAdapter$SendVoiceViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.SendVoiceViewHolder target;

  @UiThread
  public UChatListAdapter$SendVoiceViewHolder_ViewBinding(
      UChatListAdapter.SendVoiceViewHolder target, View source) {
    this.target = target;

    target.voiceSendCircle = Utils.findRequiredViewAsType(source, R.id.send_voice_img, "field 'voiceSendCircle'", CircleImageView.class);
    // timeView comes from send_voice_view and sendVoiceTimeView from send_voice_time. They are
    // separate views, so swapping the ids would put each text in the other's place.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.send_voice_view, "field 'timeView'", TextView.class);
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.send_paly_voice, "field 'sendLayout'", LinearLayout.class);
    // animImg must be an ImageView. A layout holding another type under play_voice_anim_img throws
    // here.
    target.animImg = Utils.findRequiredViewAsType(source, R.id.play_voice_anim_img, "field 'animImg'", ImageView.class);
    target.sendVoiceTimeView = Utils.findRequiredViewAsType(source, R.id.send_voice_time, "field 'sendVoiceTimeView'", TextView.class);
    target.isReadVoive = Utils.findRequiredViewAsType(source, R.id.send_voice_isread, "field 'isReadVoive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.SendVoiceViewHolder target = this.target;
    // Guards against a second unbind; the fields below are only nulled once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceSendCircle = null;
    target.timeView = null;
    target.sendLayout = null;
    target.animImg = null;
    target.sendVoiceTimeView = null;
    target.isReadVoive = null;
  }
}
