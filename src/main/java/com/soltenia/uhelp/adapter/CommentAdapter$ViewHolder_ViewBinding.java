/*
 * Connects each of the six view fields of a CommentAdapter.ViewHolder to a child of the inflated
 * row, looked up by resource id, and clears them again in unbind. The constructor looks up each id
 * under the source view and casts it to the declared type. If the layout lacks any of these ids,
 * or holds a different view class, the constructor fails.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value marks the bindings as already cleared.
   */
  private CommentAdapter.ViewHolder target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup passes a field description, which ButterKnife puts into its error message when
    // the id is missing or the view has the wrong type.
    target.itemCommentImg = Utils.findRequiredViewAsType(source, R.id.item_comment_img, "field 'itemCommentImg'", CircleImageView.class);
    target.itemCommentName = Utils.findRequiredViewAsType(source, R.id.item_comment_name, "field 'itemCommentName'", TextView.class);
    target.itemCommentTime = Utils.findRequiredViewAsType(source, R.id.item_comment_time, "field 'itemCommentTime'", TextView.class);
    target.itemCommentContent = Utils.findRequiredViewAsType(source, R.id.item_comment_content, "field 'itemCommentContent'", TextView.class);
    target.itemCommentRecycle = Utils.findRequiredViewAsType(source, R.id.item_comment_recycle, "field 'itemCommentRecycle'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_comment_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // Clearing the reference before nulling the fields means a second unbind call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCommentImg = null;
    target.itemCommentName = null;
    target.itemCommentTime = null;
    target.itemCommentContent = null;
    target.itemCommentRecycle = null;
    target.linearLayout = null;
  }
}
