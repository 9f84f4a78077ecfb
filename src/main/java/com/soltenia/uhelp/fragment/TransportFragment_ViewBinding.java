/*
 * Connects a TransportFragment to the views in its layout. The constructor finds each required
 * view by id and writes it into the fragment's package-visible fields, and unbind nulls them again
 * so the fragment no longer holds them. No click handlers are attached here; the fragment sets its
 * own listeners in code.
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

public class TransportFragment_ViewBinding implements Unbinder {
  private TransportFragment target;

  @UiThread
  public TransportFragment_ViewBinding(TransportFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class. A layout
    // change that drops one of these ids therefore fails at binding time, not at first use.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'emptyLayout'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.enquiry_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.uchat_fragment_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportFragment target = this.target;
    // A second unbind is rejected because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.emptyLayout = null;
    target.mRecycleView = null;
    target.smartRefreshLayout = null;
  }
}
