/*
 * Binds each view field of a FollowAdapter.FollowViewHolder to the view with the matching id under
 * a given root, and clears those fields again. The constructor does every lookup as soon as the
 * binding is created. unbind() nulls the same fields and drops the holder. It may run once per
 * binding, because a second call finds no target and throws.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.custom.PlayVideoView;
import com.soltenia.uhelp.widgets.MultiImageView;

public class FollowAdapter$FollowViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind() sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private FollowAdapter.FollowViewHolder target;

  @UiThread
  public FollowAdapter$FollowViewHolder_ViewBinding(FollowAdapter.FollowViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the result to the given class.
    // The quoted text names the field in the exception Butter Knife throws when the view is
    // missing or of another type. So a layout that lacks any of these ids fails here, when the
    // holder is built, rather than later during a bind.
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", PlayVideoView.class);
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.square_item_multi_img, "field 'multiImageView'", MultiImageView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.follow_item_vip, "field 'vipImg'", ImageView.class);
    target.autherImageView = Utils.findRequiredViewAsType(source, R.id.follow_item_renzheng, "field 'autherImageView'", ImageView.class);
    target.squareItemCircle = Utils.findRequiredViewAsType(source, R.id.square_item_circle, "field 'squareItemCircle'", CircleImageView.class);
    target.squareItemNikeName = Utils.findRequiredViewAsType(source, R.id.square_item_nikeName, "field 'squareItemNikeName'", TextView.class);
    target.squareItemTime = Utils.findRequiredViewAsType(source, R.id.square_item_time, "field 'squareItemTime'", TextView.class);
    target.squareItemGz = Utils.findRequiredViewAsType(source, R.id.square_item_gz, "field 'squareItemGz'", ImageView.class);
    target.squareItemContent = Utils.findRequiredViewAsType(source, R.id.square_item_content, "field 'squareItemContent'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.item_circle_time, "field 'timeView'", TextView.class);
    target.shopView = Utils.findRequiredViewAsType(source, R.id.square_item_shop, "field 'shopView'", TextView.class);
    target.squareItemCollection = Utils.findRequiredViewAsType(source, R.id.square_item_collection, "field 'squareItemCollection'", TextView.class);
    target.squareItemComment = Utils.findRequiredViewAsType(source, R.id.square_item_comment, "field 'squareItemComment'", TextView.class);
    target.squareItemShare = Utils.findRequiredViewAsType(source, R.id.square_item_print, "field 'squareItemShare'", TextView.class);
    target.squareItemLayout = Utils.findRequiredViewAsType(source, R.id.square_item_layout, "field 'squareItemLayout'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.squareRelative, "field 'relativeLayout'", RelativeLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.follow_checkbox, "field 'mCheckBox'", ImageView.class);
    target.giveName = Utils.findRequiredViewAsType(source, R.id.square_give_name, "field 'giveName'", TextView.class);
    target.commentRecycle = Utils.findRequiredViewAsType(source, R.id.square_comment_recycle, "field 'commentRecycle'", RecyclerView.class);
    // lineView is declared as a plain View, so the untyped lookup is used and no cast is needed.
    target.lineView = Utils.findRequiredView(source, R.id.square_line, "field 'lineView'");
    target.squareLayout = Utils.findRequiredViewAsType(source, R.id.square_layout, "field 'squareLayout'", LinearLayout.class);
    target.releaseCircleUrlHead = Utils.findRequiredViewAsType(source, R.id.item_circle_url_head, "field 'releaseCircleUrlHead'", ImageView.class);
    target.releaseCircleUrlString = Utils.findRequiredViewAsType(source, R.id.item_circle_url_string, "field 'releaseCircleUrlString'", TextView.class);
    target.releaseCircleUrlLayout = Utils.findRequiredViewAsType(source, R.id.item_circle_url_layout, "field 'releaseCircleUrlLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be cleared after the member is set to null just
    // below.
    FollowAdapter.FollowViewHolder target = this.target;
    // After a first unbind the member is null, so any later call ends here instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null here, so the holder stops referring
    // to the views of this item.
    target.gsyVideoPlayer = null;
    target.multiImageView = null;
    target.vipImg = null;
    target.autherImageView = null;
    target.squareItemCircle = null;
    target.squareItemNikeName = null;
    target.squareItemTime = null;
    target.squareItemGz = null;
    target.squareItemContent = null;
    target.timeView = null;
    target.shopView = null;
    target.squareItemCollection = null;
    target.squareItemComment = null;
    target.squareItemShare = null;
    target.squareItemLayout = null;
    target.relativeLayout = null;
    target.mCheckBox = null;
    target.giveName = null;
    target.commentRecycle = null;
    target.lineView = null;
    target.squareLayout = null;
    target.releaseCircleUrlHead = null;
    target.releaseCircleUrlString = null;
    target.releaseCircleUrlLayout = null;
  }
}
