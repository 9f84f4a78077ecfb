/*
 * Connects the fields of an inventory list row holder to their views by id, and releases them on
 * unbind. Every lookup goes through Utils.findRequiredViewAsType, so a missing id or a view of the
 * wrong class throws at construction, naming the field in the message. unbind clears the saved
 * target before nulling the fields, and calling it a second time throws IllegalStateException.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class InventorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InventorAdapter.ViewHolder target;

  @UiThread
  public InventorAdapter$ViewHolder_ViewBinding(InventorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.kcs_res_circle, "field 'circleImageView'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.kcs_res_title, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.kcs_res_content, "field 'tvContent'", TextView.class);
    target.mainTv = Utils.findRequiredViewAsType(source, R.id.kcs_res_main, "field 'mainTv'", TextView.class);
    // The call and chat controls are bound as Button, so the layout must use Button, or a subclass
    // of it, for these ids.
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.kcs_res_call, "field 'tvCall'", Button.class);
    target.tvUChat = Utils.findRequiredViewAsType(source, R.id.kcs_res_uchat, "field 'tvUChat'", Button.class);
    // This is the row container, which the adapter also makes clickable.
    target.layout = Utils.findRequiredViewAsType(source, R.id.inventor_layout, "field 'layout'", LinearLayout.class);
    target.vipImageView = Utils.findRequiredViewAsType(source, R.id.kcs_vip_img, "field 'vipImageView'", ImageView.class);
    target.autherImageView = Utils.findRequiredViewAsType(source, R.id.kcs_auther, "field 'autherImageView'", ImageView.class);
    target.chatImg = Utils.findRequiredViewAsType(source, R.id.kcs_res_img, "field 'chatImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    target.circleImageView = null;
    target.tvName = null;
    target.tvContent = null;
    target.mainTv = null;
    target.tvCall = null;
    target.tvUChat = null;
    target.layout = null;
    target.vipImageView = null;
    target.autherImageView = null;
    target.chatImg = null;
  }
}
