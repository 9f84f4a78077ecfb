/*
 * Connects SelectBindBusinessActivity's annotated fields and click handler to views in a root
 * view, and later disconnects them. The constructor finds each required view by id, assigns it to
 * the activity's field, and routes clicks on title_bar_right and title_bar_finish through
 * debounced listeners to OnClickView. unbind nulls every bound field, removes both listeners, and
 * throws if the bindings were already cleared.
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

public class SelectBindBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private SelectBindBusinessActivity target;

  /**
   * Each of these two view fields is kept only so that unbind can remove its click listener.
   */
  private View view7f080681;

  private View view7f080680;

  @UiThread
  public SelectBindBusinessActivity_ViewBinding(SelectBindBusinessActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBindBusinessActivity_ViewBinding(final SelectBindBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type; the quoted text names the field
    // in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lower_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.uchat_lower_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // title_bar_right is both the rightTv field and a click source, so it is found once and then
    // cast instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'OnClickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    view7f080681 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding one
    // to OnClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    view7f080680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBindBusinessActivity target = this.target;
    // unbind may run only once; a second call throws.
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

    // Listeners are detached before the view references are dropped.
    view7f080681.setOnClickListener(null);
    view7f080681 = null;
    view7f080680.setOnClickListener(null);
    view7f080680 = null;
  }
}
