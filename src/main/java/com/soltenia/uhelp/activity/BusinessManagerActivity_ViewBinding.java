/*
 * Looks up BusinessManagerActivity's views by id, stores them in the activity's fields, and sends
 * clicks on the title bar's finish and right views to OnClickView. The two clickable views are
 * kept in fields so that unbind can remove their listeners after clearing every view field.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessManagerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private BusinessManagerActivity target;

  private View viewTitleBarFinish;

  private View viewTitleBarRight;

  @UiThread
  public BusinessManagerActivity_ViewBinding(BusinessManagerActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessManagerActivity_ViewBinding(final BusinessManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is missing or
    // the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lower_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.uchat_lower_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // One lookup serves both rightTv and the click handler, and the view is also kept in
    // viewTitleBarRight for unbind.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'OnClickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    viewTitleBarRight = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    // The finish view has no field of its own; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    viewTitleBarFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessManagerActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.titleTv = null;
    target.rightTv = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // click handlers.
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
  }
}
