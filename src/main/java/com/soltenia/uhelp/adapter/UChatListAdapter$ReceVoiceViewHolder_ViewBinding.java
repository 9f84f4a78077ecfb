/*
 * Wires seven views of a UChatListAdapter.ReceVoiceViewHolder from source: a CircleImageView, a
 * LinearLayout, an ImageView and four TextViews including redTextView. The constructor fills them
 * in the listed order, and each lookup throws if its id is missing or of another class. unbind
 * runs once, dropping the holder reference before nulling the seven fields; a second call raises
 * IllegalStateException.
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

public class UChatListAdapter$ReceVoiceViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.ReceVoiceViewHolder target;

  @UiThread
  public UChatListAdapter$ReceVoiceViewHolder_ViewBinding(
      UChatListAdapter.ReceVoiceViewHolder target, View source) {
    this.target = target;

    target.voiceReceCircle = Utils.findRequiredViewAsType(source, R.id.rece_voice_img, "field 'voiceReceCircle'", CircleImageView.class);
    target.receLayout = Utils.findRequiredViewAsType(source, R.id.rece_voice_play, "field 'receLayout'", LinearLayout.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.rece_voice_view, "field 'timeView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.rece_voice_anim_img, "field 'imageView'", ImageView.class);
    target.receVoiceTimeView = Utils.findRequiredViewAsType(source, R.id.rece_voice_time, "field 'receVoiceTimeView'", TextView.class);
    // redTextView is the only field here filled from an id without the rece_voice_ prefix,
    // voice_chat_is_read, so that id must exist in the same layout as the others.
    target.redTextView = Utils.findRequiredViewAsType(source, R.id.voice_chat_is_read, "field 'redTextView'", TextView.class);
    target.voiceName = Utils.findRequiredViewAsType(source, R.id.rece_voice_names, "field 'voiceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.ReceVoiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceReceCircle = null;
    target.receLayout = null;
    target.timeView = null;
    target.imageView = null;
    target.receVoiceTimeView = null;
    target.redTextView = null;
    target.voiceName = null;
  }
}
