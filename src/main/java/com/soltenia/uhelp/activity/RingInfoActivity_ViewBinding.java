/*
 * Looks up the ring-info screen's views by id, stores them in fields of RingInfoActivity, and
 * sends clicks from six views to the activity's one setOnClickeView handler, which must switch on
 * the clicked view. Unlike the release-circle binding, the first ten lookups assign fields only,
 * and the click bindings follow. Three views (back, release image, share) are bound for clicks
 * alone. Calling unbind nulls the fourteen activity fields, then detaches and forgets the six
 * listener views, and throws if called twice.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RingInfoActivity_ViewBinding implements Unbinder {
  private RingInfoActivity target;

  /**
   * These are held so that unbind can remove listeners after the activity fields are already null;
   * three of them have no activity field.
   */
  private View ringInfoJoinClickView;
  private View ringInfoJoin1ClickView;
  private View ringInfoMoreClickView;
  private View ringInfoBackClickView;
  private View ringReleaseImgClickView;
  private View shareRingClickView;

  /**
   * Uses the decor view as the search root, so this runs only after the layout holding these ids
   * is attached.
   */
  @UiThread
  public RingInfoActivity_ViewBinding(RingInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingInfoActivity_ViewBinding(final RingInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // layout change shows up here at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ring_info_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ring_info_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ringInfoCircle = Utils.findRequiredViewAsType(source, R.id.ring_info_circle, "field 'ringInfoCircle'", ImageView.class);
    target.ringInfoName = Utils.findRequiredViewAsType(source, R.id.ring_info_name, "field 'ringInfoName'", TextView.class);
    target.ringInfoSignature = Utils.findRequiredViewAsType(source, R.id.ring_info_signature, "field 'ringInfoSignature'", TextView.class);
    target.ringInfoNumber = Utils.findRequiredViewAsType(source, R.id.ring_info_number, "field 'ringInfoNumber'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.ring_title_bar_name, "field 'titleView'", TextView.class);
    // ring_info_join and ring_info_join1 are two separate views that share one handler;
    // setOnClickeView can only tell them apart by the View argument.
    view = Utils.findRequiredView(source, R.id.ring_info_join, "field 'joinView' and method 'setOnClickeView'");
    target.joinView = Utils.castView(view, R.id.ring_info_join, "field 'joinView'", TextView.class);
    ringInfoJoinClickView = view;
    // Each listener forwards to the same method; the debouncing base class drops rapid repeat taps
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickeView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ring_info_join1, "field 'joinView1' and method 'setOnClickeView'");
    target.joinView1 = Utils.castView(view, R.id.ring_info_join1, "field 'joinView1'", TextView.class);
    ringInfoJoin1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickeView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ring_info_more, "field 'moreImg' and method 'setOnClickeView'");
    target.moreImg = Utils.castView(view, R.id.ring_info_more, "field 'moreImg'", ImageView.class);
    ringInfoMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickeView(v);
      }
    });
    // pop_view is bound into the field textView with no listener.
    target.textView = Utils.findRequiredViewAsType(source, R.id.pop_view, "field 'textView'", TextView.class);
    // Bound only for its click: there is no field on the activity, just the stored reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ring_info_back, "method 'setOnClickeView'");
    ringInfoBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickeView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ring_release_img, "method 'setOnClickeView'");
    ringReleaseImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickeView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_ring_id, "method 'setOnClickeView'");
    shareRingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickeView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the rest makes a repeated unbind throw instead of running a
    // second time.
    RingInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.ringInfoCircle = null;
    target.ringInfoName = null;
    target.ringInfoSignature = null;
    target.ringInfoNumber = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.titleView = null;
    target.joinView = null;
    target.joinView1 = null;
    target.moreImg = null;
    target.textView = null;

    // The anonymous listeners capture the activity, so each one is removed here to drop that
    // reference from the view.
    ringInfoJoinClickView.setOnClickListener(null);
    ringInfoJoinClickView = null;
    ringInfoJoin1ClickView.setOnClickListener(null);
    ringInfoJoin1ClickView = null;
    ringInfoMoreClickView.setOnClickListener(null);
    ringInfoMoreClickView = null;
    ringInfoBackClickView.setOnClickListener(null);
    ringInfoBackClickView = null;
    ringReleaseImgClickView.setOnClickListener(null);
    ringReleaseImgClickView = null;
    shareRingClickView.setOnClickListener(null);
    shareRingClickView = null;
  }
}
