/*
 * Assigns six views of a UChatListAdapter.SendLocationViewHolder from source: an AMap 2D MapView,
 * a CircleImageView, a Button and three TextViews. unbind clears them again. Every lookup is
 * required and type-checked, so construction fails on the first missing or mismatched id. unbind
 * can run once per instance and throws IllegalStateException after that.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class UChatListAdapter$SendLocationViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.SendLocationViewHolder target;

  @UiThread
  public UChatListAdapter$SendLocationViewHolder_ViewBinding(
      UChatListAdapter.SendLocationViewHolder target, View source) {
    this.target = target;

    // Only the reference is stored; this class calls no MapView lifecycle method.
    target.sendMapView = Utils.findRequiredViewAsType(source, R.id.send_location_id, "field 'sendMapView'", MapView.class);
    target.sendAddress = Utils.findRequiredViewAsType(source, R.id.send_location_address, "field 'sendAddress'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.send_map_circle, "field 'circleImageView'", CircleImageView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.send_location_btn, "field 'mButton'", Button.class);
    target.sendLocationTimeView = Utils.findRequiredViewAsType(source, R.id.send_location_time, "field 'sendLocationTimeView'", TextView.class);
    // isReadLocation is the last field set, so an exception on an earlier lookup leaves it
    // unassigned.
    target.isReadLocation = Utils.findRequiredViewAsType(source, R.id.send_location_isread, "field 'isReadLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.SendLocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendMapView = null;
    target.sendAddress = null;
    target.circleImageView = null;
    target.mButton = null;
    target.sendLocationTimeView = null;
    target.isReadLocation = null;
  }
}
