/*
 * Connects GuidePageActivity's pager and join button to its fields and sends debounced clicks on
 * the join button to JoinApp. unbind may run only once; it nulls both fields and removes the
 * listener.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  /**
   * Holds the join button separately so unbind can still remove its listener after the activity
   * field has been nulled.
   */
  private View viewJoinApp;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(final GuidePageActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.splash_viewpager, "field 'mViewPager'", ViewPager.class);
    // The same view is cast into the joinView field and also given the JoinApp click listener.
    view = Utils.findRequiredView(source, R.id.join_app, "field 'joinView' and method 'JoinApp'");
    target.joinView = Utils.castView(view, R.id.join_app, "field 'joinView'", TextView.class);
    viewJoinApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.JoinApp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    // A second unbind throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.joinView = null;

    viewJoinApp.setOnClickListener(null);
    viewJoinApp = null;
  }
}
