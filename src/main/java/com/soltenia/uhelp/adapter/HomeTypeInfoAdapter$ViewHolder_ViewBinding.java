/*
 * Binds each view field of a home-type list row holder to its view in the row, and clears the same
 * fields on unbind. The constructor looks up every id in the source view with
 * Utils.findRequiredViewAsType, which throws if the view is absent or has another type. unbind
 * nulls the stored target first, so it can run only once per binding.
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

public class HomeTypeInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null in unbind, which is how a repeated unbind is detected.
   */
  private HomeTypeInfoAdapter.ViewHolder target;

  @UiThread
  public HomeTypeInfoAdapter$ViewHolder_ViewBinding(HomeTypeInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error message raised when this id is absent or the
    // view is not a CircleImageView.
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
    HomeTypeInfoAdapter.ViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder no longer references
    // the row's views.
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
