/*
 * Binds PhotoViewActivity's title text, right button and photo pager from a root view, and routes
 * clicks on the right and close title-bar buttons to OnClickView through debouncing listeners.
 * unbind clears those fields and listeners and can run only once.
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

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  private View titleRightView;

  private View titleFinishView;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    // With no source view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type; the quoted text
    // names the field or method in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'saveView' and method 'OnClickView'");
    target.saveView = Utils.castView(view, R.id.title_bar_right, "field 'saveView'", TextView.class);
    titleRightView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a double tap
    // calls OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_photos, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.saveView = null;
    target.mViewPager = null;

    // Removing the listeners stops the released views from calling back into the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
