/*
 * Wires a SubstituteSaleActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and puts a debounced click listener on the title bar's
 * finish view that calls the activity's no-argument OnClickView. unbind undoes this once by
 * clearing the fields, detaching the listener and dropping its own references, and a second call
 * throws. The one-argument constructor binds against the window's decor view, so the activity's
 * content must already be set when it runs.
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

public class SubstituteSaleActivity_ViewBinding implements Unbinder {
  private SubstituteSaleActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View titleBarFinishView;

  @UiThread
  public SubstituteSaleActivity_ViewBinding(SubstituteSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubstituteSaleActivity_ViewBinding(final SubstituteSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message, so a layout lacking any of these ids fails here at bind time
    // rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lower_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.uchat_lower_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    titleBarFinishView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap on the finish
    // view reaches OnClickView once.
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
    SubstituteSaleActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.titleTv = null;
    target.rightTv = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which captured
    // the activity.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
  }
}
