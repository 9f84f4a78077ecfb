/*
 * Wires the eight child views of a sent lock-message row in the chat list into the fields of a
 * UChatListAdapter.SendLockViewHolder, and releases them again. The constructor must run before
 * any of those holder fields are read. unbind reverses it: it first clears its own reference to
 * the holder, then nulls each field.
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

public class UChatListAdapter$SendLockViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private UChatListAdapter.SendLockViewHolder target;

  @UiThread
  public UChatListAdapter$SendLockViewHolder_ViewBinding(UChatListAdapter.SendLockViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class. If the view
    // is missing or has another type, it throws IllegalStateException quoting the field
    // description. A layout without send_chat_lock_time therefore fails here instead of leaving a
    // null field.
    target.sendChatLockTime = Utils.findRequiredViewAsType(source, R.id.send_chat_lock_time, "field 'sendChatLockTime'", TextView.class);
    target.sendChatLockState = Utils.findRequiredViewAsType(source, R.id.send_chat_lock_state, "field 'sendChatLockState'", TextView.class);
    target.sendChatLockShop = Utils.findRequiredViewAsType(source, R.id.send_chat_lock_shop, "field 'sendChatLockShop'", TextView.class);
    target.sendChatLockPrice = Utils.findRequiredViewAsType(source, R.id.send_chat_lock_price, "field 'sendChatLockPrice'", TextView.class);
    target.sendChatLockName = Utils.findRequiredViewAsType(source, R.id.send_chat_lock_name, "field 'sendChatLockName'", TextView.class);
    target.sendChatLockPhone = Utils.findRequiredViewAsType(source, R.id.send_chat_lock_phone, "field 'sendChatLockPhone'", TextView.class);
    target.sendChatLockAuther = Utils.findRequiredViewAsType(source, R.id.send_chat_lock_auther, "field 'sendChatLockAuther'", TextView.class);
    target.sendChatLockImg = Utils.findRequiredViewAsType(source, R.id.send_chat_lock_img, "field 'sendChatLockImg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.SendLockViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendChatLockTime = null;
    target.sendChatLockState = null;
    target.sendChatLockShop = null;
    target.sendChatLockPrice = null;
    target.sendChatLockName = null;
    target.sendChatLockPhone = null;
    target.sendChatLockAuther = null;
    target.sendChatLockImg = null;
  }
}
