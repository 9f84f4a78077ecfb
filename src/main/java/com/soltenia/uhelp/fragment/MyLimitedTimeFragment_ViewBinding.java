/*
 * Connects MyLimitedTimeFragment to its inflated layout. The constructor finds six views by id in
 * source, casts each one to its field type and stores it on the fragment. It also forwards taps on
 * the empty-state button to OnClickView, passing in the clicked view so the fragment can check its
 * id. Calling unbind nulls the fields again and detaches the listener, and a second call throws.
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

public class MyLimitedTimeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as already cleared.
   */
  private MyLimitedTimeFragment target;

  /**
   * Kept so unbind can remove the listener, whose anonymous class holds the fragment through the
   * captured target parameter.
   */
  private View emptyButtonView;

  @UiThread
  public MyLimitedTimeFragment_ViewBinding(final MyLimitedTimeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when source has no view with this id or the view is of another type, and
    // the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.enquiry_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'emptyBtn' and method 'OnClickView'");
    target.emptyBtn = Utils.castView(view, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    emptyButtonView = view;
    // Debouncing drops a click that comes too soon after the previous one, so a double tap cannot
    // trigger two reloads or two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.uchat_fragment_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLimitedTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind always hits the exception above.
    this.target = null;

    target.mRecyclerView = null;
    target.layout = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.smartRefreshLayout = null;

    emptyButtonView.setOnClickListener(null);
    emptyButtonView = null;
  }
}
