/*
 * Connects a RingFragment to the views in its inflated layout. The constructor looks up each
 * required view by id, writes it into the fragment's fields and attaches click handlers. unbind
 * reverses all of this. The bound fields are valid only between construction and unbind, because
 * unbind nulls them and refuses a second call.
 */
package com.soltenia.uhelp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RingFragment_ViewBinding implements Unbinder {
  private RingFragment target;

  /**
   * Kept only so unbind can detach the click listener from the search view. The same view is also
   * stored in target.searchRing.
   */
  private View searchRingView;

  private View createRingView;

  @UiThread
  public RingFragment_ViewBinding(final RingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description text names
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.search_ring, "field 'searchRing' and method 'onViewClicked'");
    target.searchRing = Utils.castView(view, R.id.search_ring, "field 'searchRing'", TextView.class);
    searchRingView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once. The fragment tells the search and create buttons apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_ring_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.joinRecyclerView = Utils.findRequiredViewAsType(source, R.id.join_ring_recycler_view, "field 'joinRecyclerView'", RecyclerView.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_ring_recycler_view, "field 'hotRecyclerView'", RecyclerView.class);
    target.ringLayoutMy = Utils.findRequiredViewAsType(source, R.id.ring_layout_my, "field 'ringLayoutMy'", TextView.class);
    target.ringLayoutJoin = Utils.findRequiredViewAsType(source, R.id.ring_layout_join, "field 'ringLayoutJoin'", TextView.class);
    target.ringLayoutHot = Utils.findRequiredViewAsType(source, R.id.ring_layout_hot, "field 'ringLayoutHot'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ring_info_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The create button has no field in the fragment, so this reference is the only handle kept
    // for it.
    view = Utils.findRequiredView(source, R.id.create_ring, "method 'onViewClicked'");
    createRingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RingFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchRing = null;
    target.mRecyclerView = null;
    target.joinRecyclerView = null;
    target.hotRecyclerView = null;
    target.ringLayoutMy = null;
    target.ringLayoutJoin = null;
    target.ringLayoutHot = null;
    target.smartRefreshLayout = null;

    // Clearing the listeners drops the anonymous listeners, which hold the fragment through the
    // captured target.
    searchRingView.setOnClickListener(null);
    searchRingView = null;
    createRingView.setOnClickListener(null);
    createRingView = null;
  }
}
