/*
 * Connects InvoiceListActivity's annotated view fields to views found under a root view, including
 * the empty-state image, message, button and container. It also forwards taps on the back icon and
 * the title-bar right text to OnClickView. unbind undoes both, nulling the fields and detaching
 * the two click listeners. A required id missing from the layout, or holding a view of another
 * type, makes the lookup fail and the binding cannot be built.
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

public class InvoiceListActivity_ViewBinding implements Unbinder {
  private InvoiceListActivity target;

  private View titleBarFinishClickView;

  private View titleBarRightClickView;

  @UiThread
  public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
    // Searches from the activity window's decor view, so the activity's content has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceListActivity_ViewBinding(final InvoiceListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // Bound without a click listener; only the back icon and the right title text get their clicks
    // forwarded here.
    target.addGroup = Utils.findRequiredViewAsType(source, R.id.title_white_add, "field 'addGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'OnClickView'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    // Kept apart from the field so unbind can still reach the view after target's field is set to
    // null.
    titleBarFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'titleBarRight' and method 'OnClickView'");
    target.titleBarRight = Utils.castView(view, R.id.title_bar_right, "field 'titleBarRight'", TextView.class);
    titleBarRightClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched, then hands the view to OnClickView, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    target.titleSave = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'titleSave'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_id, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceListActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.addGroup = null;
    target.titleBarFinish = null;
    target.titleBarRight = null;
    target.titleSave = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;

    // Detaching the listeners drops their captured reference to the activity, so these views no
    // longer keep it reachable.
    titleBarFinishClickView.setOnClickListener(null);
    titleBarFinishClickView = null;
    titleBarRightClickView.setOnClickListener(null);
    titleBarRightClickView = null;
  }
}
