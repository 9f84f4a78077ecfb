/*
 * Binds SteelBeansActivity's layout for ButterKnife. The constructor looks up each required view
 * under the given root, writes it into the matching activity field, and attaches click listeners
 * that forward to OnClickView. steel_screen_tv is both a field and a click source, while
 * title_bar_finish and steel_consume_text_view only receive listeners, so their views are held
 * only here. unbind undoes the work: it nulls every field it set and removes each listener, and
 * after that a second call throws. The one-argument constructor binds against the window's decor
 * view, so it needs the activity's content view to be set already.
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

public class SteelBeansActivity_ViewBinding implements Unbinder {
  private SteelBeansActivity target;

  /**
   * These three hold the clickable views so unbind can remove their listeners.
   */
  private View screenTvView;

  private View finishView;

  private View consumeView;

  @UiThread
  public SteelBeansActivity_ViewBinding(SteelBeansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SteelBeansActivity_ViewBinding(final SteelBeansActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // stated type, naming the field in its message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    target.mREcyclerView = Utils.findRequiredViewAsType(source, R.id.steel_recycler_view, "field 'mREcyclerView'", RecyclerView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.stell_circle_image, "field 'circleImageView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.steel_screen_tv, "field 'screenTv' and method 'OnClickView'");
    target.screenTv = Utils.castView(view, R.id.steel_screen_tv, "field 'screenTv'", TextView.class);
    screenTvView = view;
    // Debounced listener: further clicks are ignored until the main thread has handled the first,
    // so a quick double tap reaches OnClickView once.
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
    target.steelScore = Utils.findRequiredViewAsType(source, R.id.steel_scoresNum, "field 'steelScore'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.stell_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The finish button and the consume text have no activity field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.steel_consume_text_view, "method 'OnClickView'");
    consumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SteelBeansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails fast instead of clearing fields a second
    // time.
    this.target = null;

    target.titleView = null;
    target.mREcyclerView = null;
    target.circleImageView = null;
    target.screenTv = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;
    target.steelScore = null;
    target.smartRefreshLayout = null;

    screenTvView.setOnClickListener(null);
    screenTvView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    consumeView.setOnClickListener(null);
    consumeView = null;
  }
}
