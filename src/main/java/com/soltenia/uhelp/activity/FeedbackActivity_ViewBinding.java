/*
 * Connects FeedbackActivity's annotated fields and click handler to views in the layout. The
 * constructor looks up each required view under source, which is the window's decor view by
 * default, and stores it in the activity's field. It routes clicks on the submit button and the
 * title-bar back control to onClickView through debouncing listeners. unbind reverses all of this,
 * and calling it a second time throws.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View feedbackButtonView;

  private View titleBarFinishView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searching the decor view means the content layout must already be set, otherwise the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'mEditText'", EditText.class);
    // The submit button is both a bound field and a click source, so it is kept in
    // feedbackButtonView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.feedback_button, "field 'mButton' and method 'onClickView'");
    target.mButton = Utils.castView(view, R.id.feedback_button, "field 'mButton'", TextView.class);
    feedbackButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // handled, which limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_photo_recycle, "field 'mRecyclerView'", RecyclerView.class);
    // The back control has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target doubles as the bound flag. Clearing it first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mEditText = null;
    target.mButton = null;
    target.mRecyclerView = null;

    feedbackButtonView.setOnClickListener(null);
    feedbackButtonView = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
  }
}
