/*
 * Binds OnLineServiceActivity's back button, title, list and empty-state views by id and wires the
 * back button to onViewClicked. unbind clears every field and the listener.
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

public class OnLineServiceActivity_ViewBinding implements Unbinder {
  private OnLineServiceActivity target;

  private View titleBarFinishView;

  @UiThread
  public OnLineServiceActivity_ViewBinding(OnLineServiceActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineServiceActivity_ViewBinding(final OnLineServiceActivity target, View source) {
    this.target = target;

    View view;
    // All seven views are required, so a missing view or one of the wrong type fails here with an
    // error naming the field.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishView = view;
    // Debouncing ignores repeat taps until the main thread re-enables clicks, so a burst of taps
    // does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The empty-state views are only assigned; no listener is attached to the empty button here.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.fileListRecycle = Utils.findRequiredViewAsType(source, R.id.file_list_recycle, "field 'fileListRecycle'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyButton = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyButton'", TextView.class);
    target.emptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'emptyLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineServiceActivity target = this.target;
    // Unbinding twice throws rather than failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.fileListRecycle = null;
    target.emptyImage = null;
    target.emptyMsg = null;
    target.emptyButton = null;
    target.emptyLinearLayout = null;

    // Detaching the listener drops the reference to the activity that it captured.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
  }
}
