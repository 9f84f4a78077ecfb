/*
 * Binds MyCircleActivity's annotated view fields and its back-button handler to views found under
 * a root view, and releases them again. The one-argument constructor uses the activity window's
 * decor view as that root. The two-argument constructor looks up each required view by id, casts
 * it to the field's type, and puts a debouncing click listener on title_bar_finish that calls
 * onViewClicked. unbind reverses all of this exactly once: it nulls each field, detaches the
 * listener and drops the target.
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
import com.soltenia.uhelp.custom.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCircleActivity_ViewBinding implements Unbinder {
  private MyCircleActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View view7f0a063b;

  @UiThread
  public MyCircleActivity_ViewBinding(MyCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCircleActivity_ViewBinding(final MyCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.my_circle_head, "field 'headView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.my_circle_name, "field 'nameView'", TextView.class);
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.my_circle_signature, "field 'signatureView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_circle_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_circle_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onViewClicked'");
    view7f0a063b = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls
    // onViewClicked, which finishes the activity, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCircleActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTitle = null;
    target.headView = null;
    target.nameView = null;
    target.signatureView = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.imageView = null;
    target.msgTextView = null;
    target.layout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0a063b.setOnClickListener(null);
    view7f0a063b = null;
  }
}
