/*
 * Binds FreighTransportActivity's title, pager, address labels and NavigationView to its fields.
 * It routes clicks on six views to onClickView, and unbind reverses both. A view that is both a
 * field and a click target is found once and then cast, so the field and the listener share one
 * View.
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

public class FreighTransportActivity_ViewBinding implements Unbinder {
  private FreighTransportActivity target;

  private View viewTitleBarRight;

  private View viewSelectStartAddrss;

  private View viewSelectEndAddrss;

  private View viewTitleBarFinish;

  private View viewTransitionStartAds;

  private View viewTransitionEndAds;

  @UiThread
  public FreighTransportActivity_ViewBinding(FreighTransportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreighTransportActivity_ViewBinding(final FreighTransportActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // One lookup serves two purposes: castView checks the type for the rightTv field, and the same
    // View gets the click listener. The description string names both uses so that a failure
    // message points at each of them.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'onClickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    viewTitleBarRight = view;
    // Debounced, so a fast double tap on the button starts only one login navigation or one
    // presenter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.transport_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.select_start_addrss, "field 'textView1' and method 'onClickView'");
    target.textView1 = Utils.castView(view, R.id.select_start_addrss, "field 'textView1'", TextView.class);
    viewSelectStartAddrss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_end_addrss, "field 'textView2' and method 'onClickView'");
    target.textView2 = Utils.castView(view, R.id.select_end_addrss, "field 'textView2'", TextView.class);
    viewSelectEndAddrss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transition_start_ads, "field 'startAds' and method 'onClickView'");
    target.startAds = Utils.castView(view, R.id.transition_start_ads, "field 'startAds'", TextView.class);
    viewTransitionStartAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transition_end_ads, "field 'endAdsView' and method 'onClickView'");
    target.endAdsView = Utils.castView(view, R.id.transition_end_ads, "field 'endAdsView'", TextView.class);
    viewTransitionEndAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // NavigationView is the indicator that the pager's scroll callbacks drive, so it must be bound
    // before any page change fires.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    // title_bar_finish has no matching field; it is kept only so unbind can remove its listener.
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
    FreighTransportActivity target = this.target;
    // Only the first unbind passes this check; a later call throws because target has been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.mViewPager = null;
    target.textView1 = null;
    target.textView2 = null;
    target.startAds = null;
    target.endAdsView = null;
    target.navigationView = null;

    // Every listener captured the final target, so each view's listener is set to null to stop the
    // views from keeping the activity alive.
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewSelectStartAddrss.setOnClickListener(null);
    viewSelectStartAddrss = null;
    viewSelectEndAddrss.setOnClickListener(null);
    viewSelectEndAddrss = null;
    viewTransitionStartAds.setOnClickListener(null);
    viewTransitionStartAds = null;
    viewTransitionEndAds.setOnClickListener(null);
    viewTransitionEndAds = null;
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
  }
}
