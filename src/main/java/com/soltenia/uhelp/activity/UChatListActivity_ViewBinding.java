/*
 * Binds UChatListActivity's views and clicks. The constructor finds the recycler, title and
 * right-hand title-bar view by id and fails on any that is missing. It also wires the right button
 * to OnClickViewRight and the finish button to OnClickView through debouncing listeners. unbind
 * undoes this exactly once.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class UChatListActivity_ViewBinding implements Unbinder {
  private UChatListActivity target;

  private View titleBarRightView;

  private View titleBarFinishView;

  @UiThread
  public UChatListActivity_ViewBinding(UChatListActivity target) {
    // With no explicit source view, ids are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UChatListActivity_ViewBinding(final UChatListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.enquiry_info_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightView' and method 'OnClickViewRight'");
    target.rightView = Utils.castView(view, R.id.title_bar_right, "field 'rightView'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickViewRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
    target.rightView = null;

    // Removing the listeners stops these views from calling back into the released activity.
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
  }
}
