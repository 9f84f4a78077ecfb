/*
 * Connects LimitedTimeTabActivity's fields to views found under a source view and sends clicks on
 * four views to its onClickView. The one-argument constructor uses the window's decor view as the
 * source. Each required lookup throws if the id is absent or the view has the wrong type, and the
 * description string names the field in that error. References to the clicked views are kept so
 * unbind can detach their listeners and release the activity.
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
import com.soltenia.uhelp.custom.NavigationView;

public class LimitedTimeTabActivity_ViewBinding implements Unbinder {
  private LimitedTimeTabActivity target;

  /**
   * These four views are stored only so unbind can remove the click listeners set on them.
   */
  private View viewTitleBarRight;

  private View viewEnquiryTv1;

  private View viewEnquiryTv2;

  private View viewTitleBarFinish;

  @UiThread
  public LimitedTimeTabActivity_ViewBinding(LimitedTimeTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitedTimeTabActivity_ViewBinding(final LimitedTimeTabActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // One lookup serves both the rightTv field and the click binding, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'onClickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    viewTitleBarRight = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable has
    // run, so a quick double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.enquiry_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.enquiry_tv1, "field 'textView1' and method 'onClickView'");
    target.textView1 = Utils.castView(view, R.id.enquiry_tv1, "field 'textView1'", TextView.class);
    viewEnquiryTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_tv2, "field 'textView2' and method 'onClickView'");
    target.textView2 = Utils.castView(view, R.id.enquiry_tv2, "field 'textView2'", TextView.class);
    viewEnquiryTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // title_bar_finish gets only a click handler. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    viewTitleBarFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitedTimeTabActivity target = this.target;
    // target is cleared before anything else, so a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.navigationView = null;
    target.mViewPager = null;
    target.textView1 = null;
    target.textView2 = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewEnquiryTv1.setOnClickListener(null);
    viewEnquiryTv1 = null;
    viewEnquiryTv2.setOnClickListener(null);
    viewEnquiryTv2 = null;
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
  }
}
