/*
 * Connects the content text and the clickable layout of a CommentInfoAdapter.ViewHolder to the
 * reply row's views by id. If either id is missing, construction fails. unbind nulls both fields
 * and throws if it is called a second time.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class CommentInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentInfoAdapter.ViewHolder target;

  @UiThread
  public CommentInfoAdapter$ViewHolder_ViewBinding(CommentInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemsCommentContent = Utils.findRequiredViewAsType(source, R.id.items_comment_content, "field 'itemsCommentContent'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.items_comment_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentInfoAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsCommentContent = null;
    target.layout = null;
  }
}
