/*
 * Wires the six views of a reply row into a MyQuotesReplyAdapter.ViewHolder and later releases
 * them. The constructor looks up each view by id in the inflated row and stores it in the holder's
 * package-visible field. unbind clears those fields and the stored target, so it may run only once
 * per binding.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class MyQuotesReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyQuotesReplyAdapter.ViewHolder target;

  @UiThread
  public MyQuotesReplyAdapter$ViewHolder_ViewBinding(MyQuotesReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view has another type,
    // and names the field in its message.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'nameView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'contentView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.reply_time, "field 'timeView'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.reply_line, "field 'lineView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.reply_img, "field 'imageView'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.reply_cardview, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuotesReplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.contentView = null;
    target.timeView = null;
    target.lineView = null;
    target.imageView = null;
    target.cardView = null;
  }
}
