/*
 * Binds DoyouTransportActivity's views for Butter Knife. It looks up each id under a root view,
 * casts it into the activity's field and attaches debouncing click listeners that forward to
 * onClickView. Every clickable view is kept in a field so unbind can detach its listener. unbind
 * nulls the activity's fields and may run only once.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class DoyouTransportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private DoyouTransportActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener later.
   */
  private View titleBarRightView;

  private View startAdsView;

  private View endAdsView;

  private View doyouTimeView;

  private View titleBarFinishView;

  @UiThread
  public DoyouTransportActivity_ViewBinding(DoyouTransportActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoyouTransportActivity_ViewBinding(final DoyouTransportActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error naming the described field if the id is absent or
    // the view has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'onClickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    titleBarRightView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a quick
    // double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doyou_start_ads, "field 'startAds' and method 'onClickView'");
    target.startAds = Utils.castView(view, R.id.doyou_start_ads, "field 'startAds'", TextView.class);
    startAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doyou_end_ads, "field 'endAds' and method 'onClickView'");
    target.endAds = Utils.castView(view, R.id.doyou_end_ads, "field 'endAds'", TextView.class);
    endAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doyou_time_view, "field 'timeView' and method 'onClickView'");
    target.timeView = Utils.castView(view, R.id.doyou_time_view, "field 'timeView'", TextView.class);
    doyouTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.doyou_descration, "field 'mEditText'", EditText.class);
    // The back button gets only a click handler and no field, matching its use in the @OnClick
    // list alone.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    titleBarFinishView = view;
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
    DoyouTransportActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.titleTv = null;
    target.rightTv = null;
    target.startAds = null;
    target.endAds = null;
    target.timeView = null;
    target.mEditText = null;

    // Listeners are removed so the views no longer refer to the target through the anonymous
    // classes.
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    startAdsView.setOnClickListener(null);
    startAdsView = null;
    endAdsView.setOnClickListener(null);
    endAdsView = null;
    doyouTimeView.setOnClickListener(null);
    doyouTimeView = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
  }
}
