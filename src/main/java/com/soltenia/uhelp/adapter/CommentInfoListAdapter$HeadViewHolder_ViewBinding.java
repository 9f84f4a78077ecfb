/*
 * Connects the four display fields of CommentInfoListAdapter.HeadViewHolder, the avatar, name,
 * time and content views, to the header layout by id. A missing or wrongly typed view fails at
 * construction. unbind nulls the same four fields and can run only once.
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

public class CommentInfoListAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private CommentInfoListAdapter.HeadViewHolder target;

  @UiThread
  public CommentInfoListAdapter$HeadViewHolder_ViewBinding(CommentInfoListAdapter.HeadViewHolder target, View source) {
    this.target = target;

    // The ids match the ones the normal row uses, so both layouts share the same view names for
    // these four views.
    target.itemCommentImg = Utils.findRequiredViewAsType(source, R.id.item_comment_img, "field 'itemCommentImg'", CircleImageView.class);
    target.itemCommentName = Utils.findRequiredViewAsType(source, R.id.item_comment_name, "field 'itemCommentName'", TextView.class);
    target.itemCommentTime = Utils.findRequiredViewAsType(source, R.id.item_comment_time, "field 'itemCommentTime'", TextView.class);
    target.itemCommentContent = Utils.findRequiredViewAsType(source, R.id.item_comment_content, "field 'itemCommentContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentInfoListAdapter.HeadViewHolder target = this.target;
    // Reading the target and then nulling the stored reference makes a second unbind call throw
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCommentImg = null;
    target.itemCommentName = null;
    target.itemCommentTime = null;
    target.itemCommentContent = null;
  }
}
