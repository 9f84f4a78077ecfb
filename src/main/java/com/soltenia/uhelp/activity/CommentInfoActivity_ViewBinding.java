/*
 * Binds CommentInfoActivity's fields to views in its layout and routes clicks on two of them to
 * onViewClicked. The one-argument constructor uses the window's decor view as the root to search.
 * Each lookup throws if its id is missing or has the wrong type. unbind nulls the fields and
 * detaches the listeners, and it may run only once.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class CommentInfoActivity_ViewBinding implements Unbinder {
  private CommentInfoActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields have been cleared.
   */
  private View titleBarFinishView;

  private View squareCommentLayoutView;

  @UiThread
  public CommentInfoActivity_ViewBinding(CommentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentInfoActivity_ViewBinding(final CommentInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishView = view;
    // The debouncing listener drops clicks that follow another one too quickly, so a double tap
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.commentInfoRecycler = Utils.findRequiredViewAsType(source, R.id.comment_info_recycler, "field 'commentInfoRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.square_comment_layout, "field 'squareCommentLayout' and method 'onViewClicked'");
    target.squareCommentLayout = Utils.castView(view, R.id.square_comment_layout, "field 'squareCommentLayout'", LinearLayout.class);
    squareCommentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.commentInfoRecycler = null;
    target.squareCommentLayout = null;

    // Removing the listeners stops these views from holding references back to the activity.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    squareCommentLayoutView.setOnClickListener(null);
    squareCommentLayoutView = null;
  }
}
