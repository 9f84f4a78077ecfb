/*
 * Binds LowerResActivity's annotated view fields to views found under a root view, and routes
 * clicks on the title bar finish button to the activity's OnClickView. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the activity's
 * content view is set. unbind nulls every field it set and removes that click listener, and a
 * second call fails.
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

public class LowerResActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private LowerResActivity target;

  /**
   * Kept only so unbind can remove the click listener installed below.
   */
  private View titleBarFinishView;

  @UiThread
  public LowerResActivity_ViewBinding(LowerResActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LowerResActivity_ViewBinding(final LowerResActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class; the quoted string names the field in that error.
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
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding to
    // doClick, so a quick double tap reaches OnClickView once.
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
    LowerResActivity target = this.target;
    // this.target is cleared before the fields are nulled, so a repeated unbind fails fast here.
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

    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
  }
}
