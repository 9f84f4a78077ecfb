/*
 * Wires AccessLogActivity's layout views into its fields and routes clicks on the back button and
 * the three period tabs to onClickView. The constructor looks each view up by id in the given root
 * and throws if a view is absent or of the wrong type. unbind then clears the fields and detaches
 * the click listeners, and may run only once per instance.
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
import com.github.mikephil.charting.charts.LineChart;

public class AccessLogActivity_ViewBinding implements Unbinder {
  private AccessLogActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View titleFinishView;
  private View dayTextView;
  private View monthTextView;
  private View yearTextView;

  @UiThread
  public AccessLogActivity_ViewBinding(AccessLogActivity target) {
    // With no root given, the lookups search the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessLogActivity_ViewBinding(AccessLogActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name if the id is missing or
    // the view is not of the requested class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.access_chart_view, "field 'mLineChart'", LineChart.class);
    target.dayLine = Utils.findRequiredViewAsType(source, R.id.access_day_line, "field 'dayLine'", TextView.class);
    target.monthLine = Utils.findRequiredViewAsType(source, R.id.access_month_line, "field 'monthLine'", TextView.class);
    target.yearLine = Utils.findRequiredViewAsType(source, R.id.access_year_line, "field 'yearLine'", TextView.class);
    target.goodTime = Utils.findRequiredViewAsType(source, R.id.access_good_time, "field 'goodTime'", TextView.class);
    target.maxNum = Utils.findRequiredViewAsType(source, R.id.access_all_num, "field 'maxNum'", TextView.class);
    target.numTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_num_title, "field 'numTitle'", TextView.class);
    target.tvBest = Utils.findRequiredViewAsType(source, R.id.access_tv_best, "field 'tvBest'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.log_time_tv, "field 'timeView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    titleFinishView = view;
    // DebouncingOnClickListener passes a click on but ignores further clicks that arrive before it
    // re-enables on the next frame, so a fast double tap runs onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.access_day_textview, "method 'onClickView'");
    dayTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.access_month_textview, "method 'onClickView'");
    monthTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.access_year_textview, "method 'onClickView'");
    yearTextView = view;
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
    AccessLogActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mLineChart = null;
    target.dayLine = null;
    target.monthLine = null;
    target.yearLine = null;
    target.goodTime = null;
    target.maxNum = null;
    target.numTitle = null;
    target.tvBest = null;
    target.timeView = null;

    // Removing the listeners stops the views from keeping the cleared activity reachable through
    // the anonymous classes.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    dayTextView.setOnClickListener(null);
    dayTextView = null;
    monthTextView.setOnClickListener(null);
    monthTextView = null;
    yearTextView.setOnClickListener(null);
    yearTextView = null;
  }
}
