/*
 * Links the eleven view fields of a BlankListAdapter.ViewHolder to the views in a row, then
 * releases them on request. The constructor resolves each id against source with
 * Utils.findRequiredViewAsType. That call throws if a view is absent or of another class, so the
 * layout must contain all eleven ids. unbind clears the same fields and the stored holder, and may
 * be called only once.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class BlankListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; nulling it marks the binding as used up.
   */
  private BlankListAdapter.ViewHolder target;

  @UiThread
  public BlankListAdapter$ViewHolder_ViewBinding(BlankListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.blank_item_name, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.blank_item_address, "field 'addressTv'", TextView.class);
    target.chargingTv = Utils.findRequiredViewAsType(source, R.id.blank_item_charging_description, "field 'chargingTv'", TextView.class);
    target.deviceTv = Utils.findRequiredViewAsType(source, R.id.blank_item_device_description, "field 'deviceTv'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.blank_item_img1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.blank_item_img2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.blank_item_img3, "field 'imageView3'", ImageView.class);
    target.chatImg = Utils.findRequiredViewAsType(source, R.id.blank_item_chat, "field 'chatImg'", ImageView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.blank_item_phone, "field 'phoneImg'", ImageView.class);
    // checkImg is the view that BlankListAdapter shows for management mode and swaps between the
    // checked and unchecked drawables.
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.blank_item_check, "field 'checkImg'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.blank_item_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlankListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.addressTv = null;
    target.chargingTv = null;
    target.deviceTv = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.chatImg = null;
    target.phoneImg = null;
    target.checkImg = null;
    target.linearLayout = null;
  }
}
