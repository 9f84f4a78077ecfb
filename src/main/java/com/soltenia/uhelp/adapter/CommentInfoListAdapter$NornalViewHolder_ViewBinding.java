/*
 * Connects the avatar, name, time and content views and the row layout of
 * CommentInfoListAdapter.NornalViewHolder to the reply row layout by id. The normal rows inflate
 * item_comment_layout, which must contain all five ids, or construction fails. unbind nulls every
 * field and throws if it is called again.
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
import com.soltenia.uhelp.custom.CircleImageView;

public class CommentInfoListAdapter$NornalViewHolder_ViewBinding implements Unbinder {
  private CommentInfoListAdapter.NornalViewHolder target;

  @UiThread
  public CommentInfoListAdapter$NornalViewHolder_ViewBinding(CommentInfoListAdapter.NornalViewHolder target, View source) {
    this.target = target;

    target.itemCommentImg = Utils.findRequiredViewAsType(source, R.id.item_comment_img, "field 'itemCommentImg'", CircleImageView.class);
    target.itemCommentName = Utils.findRequiredViewAsType(source, R.id.item_comment_name, "field 'itemCommentName'", TextView.class);
    target.itemCommentTime = Utils.findRequiredViewAsType(source, R.id.item_comment_time, "field 'itemCommentTime'", TextView.class);
    target.itemCommentContent = Utils.findRequiredViewAsType(source, R.id.item_comment_content, "field 'itemCommentContent'", TextView.class);
    // The row layout is the view that CommentInfoListAdapter pads and makes clickable.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_comment_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentInfoListAdapter.NornalViewHolder target = this.target;
    // Nulling the stored target first means a repeat unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCommentImg = null;
    target.itemCommentName = null;
    target.itemCommentTime = null;
    target.itemCommentContent = null;
    target.linearLayout = null;
  }
}
