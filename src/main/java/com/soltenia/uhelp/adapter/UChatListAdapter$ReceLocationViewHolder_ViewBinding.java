/*
 * Binds seven views of a UChatListAdapter.ReceLocationViewHolder from its source layout, among
 * them an AMap 2D MapView, a CardView and a Button, and releases them again in unbind. Lookups run
 * in field order inside the constructor, so an error on an earlier missing id leaves the later
 * fields unset. After unbind the binding keeps no reference to the holder or its views.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class UChatListAdapter$ReceLocationViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.ReceLocationViewHolder target;

  @UiThread
  public UChatListAdapter$ReceLocationViewHolder_ViewBinding(
      UChatListAdapter.ReceLocationViewHolder target, View source) {
    this.target = target;

    // The MapView is only stored here; nothing in this class calls its lifecycle methods.
    target.receMapView = Utils.findRequiredViewAsType(source, R.id.rece_location_id, "field 'receMapView'", MapView.class);
    target.receAddress = Utils.findRequiredViewAsType(source, R.id.rece_location_address, "field 'receAddress'", TextView.class);
    target.receCircle = Utils.findRequiredViewAsType(source, R.id.rece_map_circle, "field 'receCircle'", CircleImageView.class);
    target.mCradView = Utils.findRequiredViewAsType(source, R.id.rece_location_card, "field 'mCradView'", CardView.class);
    target.receBtn = Utils.findRequiredViewAsType(source, R.id.rece_location_btn, "field 'receBtn'", Button.class);
    target.nikeName = Utils.findRequiredViewAsType(source, R.id.rece_location_names, "field 'nikeName'", TextView.class);
    target.receLocationTimeView = Utils.findRequiredViewAsType(source, R.id.rece_location_time, "field 'receLocationTimeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.ReceLocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind call hit the check above.
    this.target = null;

    target.receMapView = null;
    target.receAddress = null;
    target.receCircle = null;
    target.mCradView = null;
    target.receBtn = null;
    target.nikeName = null;
    target.receLocationTimeView = null;
  }
}
