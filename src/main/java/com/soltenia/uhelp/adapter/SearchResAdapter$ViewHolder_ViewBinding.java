/*
 * Connects the ten view fields of a SearchResAdapter.ViewHolder to the children of a
 * home_type_item row by resource id, and clears them again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, so a missing id or a view of the wrong class fails at binding time
 * rather than at first use. The target reference is dropped before the fields are cleared, so a
 * repeated unbind is rejected.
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
import com.soltenia.uhelp.custom.CircleImageView;

public class SearchResAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private SearchResAdapter.ViewHolder target;

  @UiThread
  public SearchResAdapter$ViewHolder_ViewBinding(SearchResAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every field here is required; a missing view or a class mismatch throws an exception
    // labelled with the quoted field name.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.home_type_item_image, "field 'circleImageView'", CircleImageView.class);
    target.nikeName = Utils.findRequiredViewAsType(source, R.id.home_type_item_nikename, "field 'nikeName'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.home_type_item_time, "field 'timeTv'", TextView.class);
    target.homeTypeChat = Utils.findRequiredViewAsType(source, R.id.home_type_chat, "field 'homeTypeChat'", ImageView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.home_type_phone, "field 'phoneImg'", ImageView.class);
    target.authenImg = Utils.findRequiredViewAsType(source, R.id.home_type_is_authen, "field 'authenImg'", ImageView.class);
    target.autherImg = Utils.findRequiredViewAsType(source, R.id.auther_img, "field 'autherImg'", ImageView.class);
    target.businessAds = Utils.findRequiredViewAsType(source, R.id.home_type_business_ads, "field 'businessAds'", TextView.class);
    target.jobView = Utils.findRequiredViewAsType(source, R.id.home_type_item_job, "field 'jobView'", TextView.class);
    target.yewuView = Utils.findRequiredViewAsType(source, R.id.home_type_item_yewu, "field 'yewuView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.nikeName = null;
    target.timeTv = null;
    target.homeTypeChat = null;
    target.phoneImg = null;
    target.authenImg = null;
    target.autherImg = null;
    target.businessAds = null;
    target.jobView = null;
    target.yewuView = null;
  }
}
