/*
 * Wires a comment row's content TextView and enclosing LinearLayout into a
 * SquareCommentAdapter.ViewHolder and clears both on unbind. A missing id or wrong view type makes
 * construction throw, and a second unbind throws IllegalStateException.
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

public class SquareCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SquareCommentAdapter.ViewHolder target;

  @UiThread
  public SquareCommentAdapter$ViewHolder_ViewBinding(SquareCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemsContent = Utils.findRequiredViewAsType(source, R.id.items_comment_content, "field 'itemsContent'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.items_comment_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row's views.
    target.itemsContent = null;
    target.layout = null;
  }
}
