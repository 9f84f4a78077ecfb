/*
 * Connects the seven views of a DoyouTransportAdapter.ViewHolder to the ids in its row layout:
 * five text fields and two icons. unbind sets all seven back to null. Holding target until unbind
 * also guards against releasing the same binding twice.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class DoyouTransportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoyouTransportAdapter.ViewHolder target;

  @UiThread
  public DoyouTransportAdapter$ViewHolder_ViewBinding(DoyouTransportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type makes the lookup throw IllegalStateException, with
    // the quoted field name in the message. As a result, the row layout must contain all seven
    // doyou_item ids.
    target.startAds = Utils.findRequiredViewAsType(source, R.id.doyou_item_startAds, "field 'startAds'", TextView.class);
    target.endAds = Utils.findRequiredViewAsType(source, R.id.doyou_item_endAds, "field 'endAds'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.doyou_item_describe, "field 'describeTv'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.doyou_item_time, "field 'timeView'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.doyou_item_name, "field 'name'", TextView.class);
    target.chatImg = Utils.findRequiredViewAsType(source, R.id.doyou_item_chat, "field 'chatImg'", ImageView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.doyou_item_phone, "field 'phoneImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoyouTransportAdapter.ViewHolder target = this.target;
    // Once target is null, any further unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startAds = null;
    target.endAds = null;
    target.describeTv = null;
    target.timeView = null;
    target.name = null;
    target.chatImg = null;
    target.phoneImg = null;
  }
}
