/*
 * Binds the views of SelectCircleActivity's layout into its fields and sends taps on the back and
 * add buttons to onViewClicked, which tells them apart by view id. The constructor must run after
 * the layout is set, because every lookup is required and fails when its id is absent. unbind
 * reverses the work: it nulls the fields and detaches both listeners, and it may run only once.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCircleActivity_ViewBinding implements Unbinder {
  private SelectCircleActivity target;

  /**
   * Held so unbind can detach the click listeners from the same views.
   */
  private View view2131232384;

  private View view2131232393;

  @UiThread
  public SelectCircleActivity_ViewBinding(SelectCircleActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCircleActivity_ViewBinding(final SelectCircleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    view2131232384 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_white_add, "field 'addGroup' and method 'onViewClicked'");
    target.addGroup = Utils.castView(view, R.id.title_white_add, "field 'addGroup'", TextView.class);
    view2131232393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_id, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCircleActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.addGroup = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;

    view2131232384.setOnClickListener(null);
    view2131232384 = null;
    view2131232393.setOnClickListener(null);
    view2131232393 = null;
  }
}
