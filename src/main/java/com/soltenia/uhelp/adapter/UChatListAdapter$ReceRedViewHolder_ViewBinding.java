/*
 * Assigns five views of a UChatListAdapter.ReceRedViewHolder from source: a CircleImageView stored
 * as sendCircle, a TextView stored as timeView, a LinearLayout, an ImageView and a TextView stored
 * as mTextView. unbind checks that the binding is still live, forgets the holder, then clears
 * those five fields, so it can run only once.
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

public class UChatListAdapter$ReceRedViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.ReceRedViewHolder target;

  @UiThread
  public UChatListAdapter$ReceRedViewHolder_ViewBinding(UChatListAdapter.ReceRedViewHolder target,
      View source) {
    this.target = target;

    // The field named sendCircle is filled from the id rece_red_cirimg; the field name and the id
    // differ, so an edit to either must keep this pairing.
    target.sendCircle = Utils.findRequiredViewAsType(source, R.id.rece_red_cirimg, "field 'sendCircle'", CircleImageView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.rece_red_time, "field 'timeView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.rece_chat_red_layout, "field 'linearLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.rece_chat_red_logo, "field 'imageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.rece_chat_red_msg, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.ReceRedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendCircle = null;
    target.timeView = null;
    target.linearLayout = null;
    target.imageView = null;
    target.mTextView = null;
  }
}
