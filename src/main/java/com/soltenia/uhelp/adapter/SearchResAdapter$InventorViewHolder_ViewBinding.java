/*
 * Connects each view field of a SearchResAdapter.InventorViewHolder to the matching child of an
 * inflated row, and later releases those references. The constructor looks up nine views by
 * resource id through Utils.findRequiredViewAsType, which throws an exception naming the field if
 * a view is missing or has the wrong class. unbind clears the same nine fields, and the holder can
 * be unbound only once.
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

public class SearchResAdapter$InventorViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private SearchResAdapter.InventorViewHolder target;

  @UiThread
  public SearchResAdapter$InventorViewHolder_ViewBinding(SearchResAdapter.InventorViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the failure message when the id is missing or
    // the view has another class.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.kcs_res_circle, "field 'circleImageView'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.kcs_res_title, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.kcs_res_content, "field 'tvContent'", TextView.class);
    target.mainTv = Utils.findRequiredViewAsType(source, R.id.kcs_res_main, "field 'mainTv'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.kcs_res_call, "field 'tvCall'", Button.class);
    target.tvUChat = Utils.findRequiredViewAsType(source, R.id.kcs_res_uchat, "field 'tvUChat'", Button.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.inventor_layout, "field 'layout'", LinearLayout.class);
    target.vipImageView = Utils.findRequiredViewAsType(source, R.id.kcs_vip_img, "field 'vipImageView'", ImageView.class);
    target.autherImageView = Utils.findRequiredViewAsType(source, R.id.kcs_auther, "field 'autherImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResAdapter.InventorViewHolder target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
  }
}
