/*
 * Binds BlankingActivity's annotated fields to views found under a given root and routes clicks on
 * four views to its onClickView. The one-argument constructor uses the window's decor view as that
 * root. Each clickable view is kept in a field so unbind can later detach its listener. unbind
 * nulls the activity's bound fields and these references, and it can run only once, throwing on a
 * second call.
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

public class BlankingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a repeat call.
   */
  private BlankingActivity target;

  /**
   * This field and the three below are held only so unbind can remove the click listeners set on
   * those views.
   */
  private View titleBarRightView;

  private View blankingSelectAddressView;

  private View emptyButtonView;

  private View titleBarFinishView;

  @UiThread
  public BlankingActivity_ViewBinding(BlankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlankingActivity_ViewBinding(final BlankingActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error. The same view then serves as both rightTv and a click source.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'onClickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    titleBarRightView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so the target's onClickView runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blanking_select_address, "field 'selectAds' and method 'onClickView'");
    target.selectAds = Utils.castView(view, R.id.blanking_select_address, "field 'selectAds'", TextView.class);
    blankingSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'emptyBtn' and method 'onClickView'");
    target.emptyBtn = Utils.castView(view, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    emptyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.blanking_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.uchat_balnking_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // title_bar_finish has no bound field, only the click handler.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    titleBarFinishView = view;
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
    BlankingActivity target = this.target;
    // A second unbind throws here instead of silently nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.selectAds = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;
    target.mRecycleView = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous callbacks.
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    blankingSelectAddressView.setOnClickListener(null);
    blankingSelectAddressView = null;
    emptyButtonView.setOnClickListener(null);
    emptyButtonView = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
  }
}
