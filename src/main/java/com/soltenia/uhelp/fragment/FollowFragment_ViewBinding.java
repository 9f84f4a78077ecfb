/*
 * Looks up each view the fragment's bound fields need in the inflated source view and stores them
 * on the fragment, and wires the empty button to onViewClicked through a debouncing listener.
 * unbind clears those fields and the listener and may run only once.
 */
package com.soltenia.uhelp.fragment;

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

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View emptyButtonView;

  @UiThread
  public FollowFragment_ViewBinding(final FollowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_type_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.follow_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'emptyBtn' and method 'onViewClicked'");
    target.emptyBtn = Utils.castView(view, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    emptyButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // anonymous click listener.
    emptyButtonView.setOnClickListener(null);
    emptyButtonView = null;
  }
}
