/*
 * Wires the five views of a sent red-packet row in the chat list into a
 * UChatListAdapter.SendRedViewHolder, and clears them on unbind. The constructor fills all the
 * fields before the holder uses them. unbind may succeed only once per binding.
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

public class UChatListAdapter$SendRedViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.SendRedViewHolder target;

  @UiThread
  public UChatListAdapter$SendRedViewHolder_ViewBinding(UChatListAdapter.SendRedViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException that names the quoted field.
    // The holder is never left half-filled with nulls.
    target.sendCircle = Utils.findRequiredViewAsType(source, R.id.send_red_cirimg, "field 'sendCircle'", CircleImageView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.send_red_time, "field 'timeView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.send_chat_red_layout, "field 'linearLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.send_chat_red_logo, "field 'imageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.send_chat_red_msg, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.SendRedViewHolder target = this.target;
    // Clearing target before the fields means a repeated call throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendCircle = null;
    target.timeView = null;
    target.linearLayout = null;
    target.imageView = null;
    target.mTextView = null;
  }
}
