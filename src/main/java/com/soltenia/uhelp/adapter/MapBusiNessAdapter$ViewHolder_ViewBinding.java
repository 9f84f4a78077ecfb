/*
 * Binds each child view of a business-list row into the matching field of a
 * MapBusiNessAdapter.ViewHolder, and clears those fields again. The constructor resolves every
 * view by id from the row root. unbind() nulls them and may be called only once per binding.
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
import com.soltenia.uhelp.custom.CircleImageView;

public class MapBusiNessAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null on unbind(), and the second-call check relies on that.
   */
  private MapBusiNessAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. A missing id or a view of the wrong class throws, and the error message
   * names the field.
   */
  @UiThread
  public MapBusiNessAdapter$ViewHolder_ViewBinding(MapBusiNessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar view is cast to the app's own circular image class, so the layout must use that
    // class at this id.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.business_img, "field 'imageView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'nameView'", TextView.class);
    target.charImg = Utils.findRequiredViewAsType(source, R.id.business_chat, "field 'charImg'", ImageView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.business_phone, "field 'phoneImg'", ImageView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.business_line, "field 'lineView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.business_address, "field 'addressView'", TextView.class);
    target.complaintView = Utils.findRequiredViewAsType(source, R.id.business_complaint, "field 'complaintView'", TextView.class);
    target.autherImageView = Utils.findRequiredViewAsType(source, R.id.map_business_renzheng, "field 'autherImageView'", ImageView.class);
    target.autherImg = Utils.findRequiredViewAsType(source, R.id.auther_img, "field 'autherImg'", ImageView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.business_mian, "field 'mainView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.center_linearlayout, "field 'linearLayout'", LinearLayout.class);
  }

  /**
   * Drops every bound view reference from the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapBusiNessAdapter.ViewHolder target = this.target;
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later call fails the check above.
    this.target = null;

    target.imageView = null;
    target.nameView = null;
    target.charImg = null;
    target.phoneImg = null;
    target.lineView = null;
    target.addressView = null;
    target.complaintView = null;
    target.autherImageView = null;
    target.autherImg = null;
    target.mainView = null;
    target.linearLayout = null;
  }
}
