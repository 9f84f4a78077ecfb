/*
 * Attaches eight views to a UChatListAdapter.ReceLockViewHolder: one CircleImageView,
 * receChatLockImg, and seven TextViews from receChatLockTime through receChatLockAuther. The
 * constructor looks each one up by id in source and requires it to be present with the stated
 * type. unbind reverses the work by clearing the same eight fields. It succeeds once and throws
 * IllegalStateException on any later call.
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

public class UChatListAdapter$ReceLockViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.ReceLockViewHolder target;

  @UiThread
  public UChatListAdapter$ReceLockViewHolder_ViewBinding(UChatListAdapter.ReceLockViewHolder target,
      View source) {
    this.target = target;

    target.receChatLockTime = Utils.findRequiredViewAsType(source, R.id.rece_chat_lock_time, "field 'receChatLockTime'", TextView.class);
    // This id must resolve to a CircleImageView or a subclass of it; a plain ImageView at this id
    // makes the lookup fail.
    target.receChatLockImg = Utils.findRequiredViewAsType(source, R.id.rece_chat_lock_img, "field 'receChatLockImg'", CircleImageView.class);
    target.receChatLockState = Utils.findRequiredViewAsType(source, R.id.rece_chat_lock_state, "field 'receChatLockState'", TextView.class);
    target.receChatLockShop = Utils.findRequiredViewAsType(source, R.id.rece_chat_lock_shop, "field 'receChatLockShop'", TextView.class);
    target.receChatLockPrice = Utils.findRequiredViewAsType(source, R.id.rece_chat_lock_price, "field 'receChatLockPrice'", TextView.class);
    target.receChatLockName = Utils.findRequiredViewAsType(source, R.id.rece_chat_lock_name, "field 'receChatLockName'", TextView.class);
    target.receChatLockPhone = Utils.findRequiredViewAsType(source, R.id.rece_chat_lock_phone, "field 'receChatLockPhone'", TextView.class);
    target.receChatLockAuther = Utils.findRequiredViewAsType(source, R.id.rece_chat_lock_auther, "field 'receChatLockAuther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.ReceLockViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field nulled here matches one assignment in the constructor, so a field added there
    // needs a reset here too.
    target.receChatLockTime = null;
    target.receChatLockImg = null;
    target.receChatLockState = null;
    target.receChatLockShop = null;
    target.receChatLockPrice = null;
    target.receChatLockName = null;
    target.receChatLockPhone = null;
    target.receChatLockAuther = null;
  }
}
