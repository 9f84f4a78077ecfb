/*
 * Wires the start and end text views of a FreightReleaseAdapter row to the holder by id and clears
 * both on unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class FreightReleaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreightReleaseAdapter.ViewHolder target;

  @UiThread
  public FreightReleaseAdapter$ViewHolder_ViewBinding(FreightReleaseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or if its view is not a
    // TextView, so the layout must contain both ids.
    target.startView = Utils.findRequiredViewAsType(source, R.id.freight_start_item, "field 'startView'", TextView.class);
    target.endView = Utils.findRequiredViewAsType(source, R.id.freight_end_item, "field 'endView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreightReleaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startView = null;
    target.endView = null;
  }
}
