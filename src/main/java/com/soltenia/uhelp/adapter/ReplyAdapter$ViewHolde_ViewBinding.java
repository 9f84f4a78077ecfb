/*
 * Connects the six views of a ReplyAdapter.ViewHolde to the inflated reply item by id: name,
 * content, time and separator text views, a card view and an image view. unbind drops each of
 * those references and the binding's target, after which a further unbind call throws
 * IllegalStateException.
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

public class ReplyAdapter$ViewHolde_ViewBinding implements Unbinder {
  private ReplyAdapter.ViewHolde target;

  @UiThread
  public ReplyAdapter$ViewHolde_ViewBinding(ReplyAdapter.ViewHolde target, View source) {
    this.target = target;

    // Every view is required. A missing id, or a view of another type, makes construction fail
    // with an error naming the field.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'nameView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'contentView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.reply_time, "field 'timeView'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.reply_line, "field 'lineView'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.reply_cardview, "field 'cardView'", CardView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.reply_img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyAdapter.ViewHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.contentView = null;
    target.timeView = null;
    target.lineView = null;
    target.cardView = null;
    target.imageView = null;
  }
}
