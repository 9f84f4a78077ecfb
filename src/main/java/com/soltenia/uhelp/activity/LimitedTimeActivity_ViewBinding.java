/*
 * Connects LimitedTimeActivity's two title-bar text fields to views found under a root view. It
 * sends clicks on the right and finish buttons to onClickView. unbind clears those fields,
 * detaches both listeners and drops the target, and throws if called a second time.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class LimitedTimeActivity_ViewBinding implements Unbinder {
  private LimitedTimeActivity target;

  /**
   * Stored only so that unbind can remove its click listener later.
   */
  private View rightViewRef;

  private View finishViewRef;

  @UiThread
  public LimitedTimeActivity_ViewBinding(LimitedTimeActivity target) {
    // Uses the activity window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitedTimeActivity_ViewBinding(final LimitedTimeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // One lookup serves both the rightTv field and the click binding; castView checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'onClickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    rightViewRef = view;
    // The debouncing listener ignores clicks that come too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The finish button is bound for clicks only and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    finishViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitedTimeActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;

    // Removing the listeners releases their hold on the target activity.
    rightViewRef.setOnClickListener(null);
    rightViewRef = null;
    finishViewRef.setOnClickListener(null);
    finishViewRef = null;
  }
}
