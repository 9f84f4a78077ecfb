/*
 * Connects AddressListActivity's annotated view fields to the views found under a root view and
 * attaches its click handler, then undoes both in unbind. Each required lookup fails right away,
 * naming the field in its message, if the id is missing or the view has the wrong type. The title
 * bar's back button and right-hand text both send clicks to the activity's OnClickView. Only these
 * two clickable views are kept in fields, so unbind can remove their listeners after it nulls
 * every bound field on the activity.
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

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View titleBarFinishView;

  private View titleBarRightView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // With no root given, views are searched under the window's decor view, so this must run after
    // the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    target.addGroup = Utils.findRequiredViewAsType(source, R.id.title_white_add, "field 'addGroup'", TextView.class);
    // A single lookup both fills the field and receives the click listener, so the description
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'OnClickView'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishView = view;
    // The debouncing listener ignores repeated clicks until the main thread re-enables it, which
    // stops a double tap from running OnClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'titleBarRight' and method 'OnClickView'");
    target.titleBarRight = Utils.castView(view, R.id.title_bar_right, "field 'titleBarRight'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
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
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeated unbind reaches the check above
    // and throws instead of running again.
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

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
  }
}
