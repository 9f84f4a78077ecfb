/*
 * Finds six views of MyLockFragment's layout by id and stores each one, cast to its field type, on
 * the fragment; unbind nulls them again. No click listener is attached, so the empty button is
 * only bound to its field.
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
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLockFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards makes a second unbind throw IllegalStateException.
   */
  private MyLockFragment target;

  @UiThread
  public MyLockFragment_ViewBinding(MyLockFragment target, View source) {
    this.target = target;

    // Each lookup throws when source has no view with this id or the view is of another type, and
    // the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_type_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.follow_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind always reaches the exception
    // above instead of nulling the fields twice.
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;
  }
}
