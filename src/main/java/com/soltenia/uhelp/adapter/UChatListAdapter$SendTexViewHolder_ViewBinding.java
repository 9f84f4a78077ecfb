/*
 * Wires the four views of a sent text row in the chat list into a
 * UChatListAdapter.SendTexViewHolder: avatar, message text, time and read marker. unbind nulls
 * them again and throws if called twice.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class UChatListAdapter$SendTexViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.SendTexViewHolder target;

  @UiThread
  public UChatListAdapter$SendTexViewHolder_ViewBinding(UChatListAdapter.SendTexViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView. Any other view type under send_txt_img makes this
    // lookup throw rather than cast later.
    target.sendImageView = Utils.findRequiredViewAsType(source, R.id.send_txt_img, "field 'sendImageView'", CircleImageView.class);
    target.sendTxt = Utils.findRequiredViewAsType(source, R.id.send_txt_view, "field 'sendTxt'", TextView.class);
    target.sendTimeView = Utils.findRequiredViewAsType(source, R.id.send_tex_time, "field 'sendTimeView'", TextView.class);
    target.isRead = Utils.findRequiredViewAsType(source, R.id.send_txt_isread, "field 'isRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.SendTexViewHolder target = this.target;
    // target doubles as the bound/unbound flag. Null here means the fields were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendImageView = null;
    target.sendTxt = null;
    target.sendTimeView = null;
    target.isRead = null;
  }
}
