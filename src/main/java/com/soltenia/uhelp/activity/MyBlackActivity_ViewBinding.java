/*
 * Attaches MyBlackActivity's title, refresh layout, list and empty-state views from a root view.
 * Clicks on the title bar finish button go through a debounced listener to OnClickView, which
 * closes the activity. unbind nulls every field it set and detaches that listener, and calling it
 * twice throws. The one-argument form uses the window decor view, so the content view must already
 * be set.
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

public class MyBlackActivity_ViewBinding implements Unbinder {
  private MyBlackActivity target;

  /**
   * Retained only so unbind can remove its listener.
   */
  private View titleBarFinishView;

  @UiThread
  public MyBlackActivity_ViewBinding(MyBlackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBlackActivity_ViewBinding(final MyBlackActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws when its id is missing or its view is of another type, so the inflated
    // layout must contain each of these ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.choose_group_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_group_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    titleBarFinishView = view;
    // Rapid repeat taps are filtered before reaching OnClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated call hits the check above.
    this.target = null;

    target.titleView = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;

    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
  }
}
