/*
 * Connects FileListActivity's annotated fields and click handler to views in the layout. The
 * constructor finds seven required views under source (the decor view by default) and stores them
 * in the activity's fields. It then attaches debouncing click listeners to the title-bar send and
 * back controls, both calling OnClickView. unbind clears those seven fields and detaches both
 * listeners. A second call throws because target is already null.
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

public class FileListActivity_ViewBinding implements Unbinder {
  private FileListActivity target;

  private View titleBarRightView;

  private View titleBarFinishView;

  @UiThread
  public FileListActivity_ViewBinding(FileListActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this runs
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileListActivity_ViewBinding(final FileListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.file_list_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // The send control is both the rightTv field and a click source. Its view is kept in
    // titleBarRightView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'OnClickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    titleBarRightView = view;
    // DebouncingOnClickListener drops a click arriving while a previous one is still being
    // handled, so one tap sends at most one result.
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
    // The back control has no field. It is bound only to route its click to OnClickView.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FileListActivity target = this.target;
    // Reading and then clearing target makes a repeated unbind fail fast instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.titleTv = null;
    target.rightTv = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
  }
}
