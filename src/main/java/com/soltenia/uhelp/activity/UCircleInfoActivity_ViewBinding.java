/*
 * Binds UCircleInfoActivity's views from a root view into the activity's fields, and routes clicks
 * on nine views to the activity's single onViewClicked(View), which tells them apart by the
 * clicked view. The constructor looks up every view in one pass and fails fast if a required id is
 * missing or holds the wrong type. The nine clickable views are also kept in this object's own
 * fields so that unbind can reach them, including square_shop, which has a listener but no field
 * on the activity. unbind clears the activity's fields and detaches the nine listeners, and may
 * run only once per binding.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.custom.PlayVideoView;
import com.soltenia.uhelp.widgets.MultiImageView;

public class UCircleInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared first in unbind, so null means
   * the bindings are already gone.
   */
  private UCircleInfoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity holds the same view in
   * squareItemCollection.
   */
  private View squareItemCollectionView;

  private View ucircleBottomLayoutView;

  private View titleBarFinishView;

  private View titleBarRightView;

  private View squareItemGzView;

  private View squareItemImgView;

  private View squareItemPrintView;

  private View infoCircleUrlLayoutView;

  /**
   * This is the only clickable view with no matching field on the activity, so this reference is
   * the sole handle unbind has to detach its listener.
   */
  private View squareShopView;

  @UiThread
  public UCircleInfoActivity_ViewBinding(UCircleInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up anywhere in
    // the activity's content; the content must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UCircleInfoActivity_ViewBinding(final UCircleInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is not in
    // the tree. A layout missing this view therefore fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.square_item_collection, "field 'squareItemCollection' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with the field description
    // otherwise.
    target.squareItemCollection = Utils.castView(view, R.id.square_item_collection, "field 'squareItemCollection'", TextView.class);
    squareItemCollectionView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity can switch on its id; every listener in this
        // class calls this same method.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views the activity holds
    // but does not listen on.
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_info_player, "field 'gsyVideoPlayer'", PlayVideoView.class);
    target.ucircleInfoRecycle = Utils.findRequiredViewAsType(source, R.id.ucircle_info_recycle, "field 'ucircleInfoRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ucircle_bottom_layout, "field 'ucircleBottomLayout' and method 'onViewClicked'");
    target.ucircleBottomLayout = Utils.castView(view, R.id.ucircle_bottom_layout, "field 'ucircleBottomLayout'", LinearLayout.class);
    ucircleBottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Custom view classes are checked by class just like platform widgets, so the layout must
    // declare these exact classes or subclasses of them.
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.circle_info_multi_img, "field 'multiImageView'", MultiImageView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is title_bar_right but the activity's field is rightView; the description string
    // names the field so that error messages use the activity's name.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightView' and method 'onViewClicked'");
    target.rightView = Utils.castView(view, R.id.title_bar_right, "field 'rightView'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.add_head_layout, "field 'headLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.add_top_layout, "field 'topLayout'", LinearLayout.class);
    target.topHeadImg = Utils.findRequiredViewAsType(source, R.id.top_head_img, "field 'topHeadImg'", CircleImageView.class);
    target.topHeadName = Utils.findRequiredViewAsType(source, R.id.top_head_name, "field 'topHeadName'", TextView.class);
    target.topHeadPhone = Utils.findRequiredViewAsType(source, R.id.top_head_phone, "field 'topHeadPhone'", TextView.class);
    target.topHeadAddress = Utils.findRequiredViewAsType(source, R.id.top_head_address, "field 'topHeadAddress'", TextView.class);
    target.topHeadSign = Utils.findRequiredViewAsType(source, R.id.top_head_sign, "field 'topHeadSign'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.circle_info_relative, "field 'relativeLayout'", RelativeLayout.class);
    target.autherImageView = Utils.findRequiredViewAsType(source, R.id.follow_item_renzheng, "field 'autherImageView'", ImageView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.follow_item_vip, "field 'vipImg'", ImageView.class);
    target.squareItemCircle = Utils.findRequiredViewAsType(source, R.id.square_item_circle, "field 'squareItemCircle'", CircleImageView.class);
    target.squareItemNikeName = Utils.findRequiredViewAsType(source, R.id.square_item_nikeName, "field 'squareItemNikeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.square_item_gz, "field 'squareItemGz' and method 'onViewClicked'");
    target.squareItemGz = Utils.castView(view, R.id.square_item_gz, "field 'squareItemGz'", TextView.class);
    squareItemGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.squareItemTime = Utils.findRequiredViewAsType(source, R.id.square_item_time, "field 'squareItemTime'", TextView.class);
    target.squareItemContent = Utils.findRequiredViewAsType(source, R.id.square_item_content, "field 'squareItemContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.square_item_img, "field 'squareItemImg' and method 'onViewClicked'");
    target.squareItemImg = Utils.castView(view, R.id.square_item_img, "field 'squareItemImg'", ImageView.class);
    squareItemImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.squareItemComment = Utils.findRequiredViewAsType(source, R.id.square_item_comment, "field 'squareItemComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.square_item_print, "field 'squareItemPrint' and method 'onViewClicked'");
    target.squareItemPrint = Utils.castView(view, R.id.square_item_print, "field 'squareItemPrint'", TextView.class);
    squareItemPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.giveName = Utils.findRequiredViewAsType(source, R.id.circle_info_givename, "field 'giveName'", TextView.class);
    target.nullView = Utils.findRequiredViewAsType(source, R.id.null_comment_tv, "field 'nullView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_circle_url_layout, "field 'infoLayout' and method 'onViewClicked'");
    target.infoLayout = Utils.castView(view, R.id.info_circle_url_layout, "field 'infoLayout'", LinearLayout.class);
    infoCircleUrlLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoContent = Utils.findRequiredViewAsType(source, R.id.info_circle_url_string, "field 'infoContent'", TextView.class);
    target.infoImageView = Utils.findRequiredViewAsType(source, R.id.info_circle_url_head, "field 'infoImageView'", ImageView.class);
    target.logoLayout = Utils.findRequiredViewAsType(source, R.id.logo_layout, "field 'logoLayout'", LinearLayout.class);
    // Only the method is bound here: the view is found and listened on, but no activity field
    // receives it.
    view = Utils.findRequiredView(source, R.id.square_shop, "method 'onViewClicked'");
    squareShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UCircleInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front so that any later call hits the check above.
    this.target = null;

    // Dropping the activity's view references lets the view tree be collected even if the activity
    // object lives on.
    target.squareItemCollection = null;
    target.gsyVideoPlayer = null;
    target.ucircleInfoRecycle = null;
    target.ucircleBottomLayout = null;
    target.multiImageView = null;
    target.titleBarFinish = null;
    target.rightView = null;
    target.titleBarTitle = null;
    target.headLayout = null;
    target.topLayout = null;
    target.topHeadImg = null;
    target.topHeadName = null;
    target.topHeadPhone = null;
    target.topHeadAddress = null;
    target.topHeadSign = null;
    target.relativeLayout = null;
    target.autherImageView = null;
    target.vipImg = null;
    target.squareItemCircle = null;
    target.squareItemNikeName = null;
    target.squareItemGz = null;
    target.squareItemTime = null;
    target.squareItemContent = null;
    target.squareItemImg = null;
    target.squareItemComment = null;
    target.squareItemPrint = null;
    target.giveName = null;
    target.nullView = null;
    target.infoLayout = null;
    target.infoContent = null;
    target.infoImageView = null;
    target.logoLayout = null;

    // Listeners are removed because the anonymous listeners reach the activity through target; a
    // view outliving this call would otherwise still call onViewClicked on it.
    squareItemCollectionView.setOnClickListener(null);
    squareItemCollectionView = null;
    ucircleBottomLayoutView.setOnClickListener(null);
    ucircleBottomLayoutView = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    squareItemGzView.setOnClickListener(null);
    squareItemGzView = null;
    squareItemImgView.setOnClickListener(null);
    squareItemImgView = null;
    squareItemPrintView.setOnClickListener(null);
    squareItemPrintView = null;
    infoCircleUrlLayoutView.setOnClickListener(null);
    infoCircleUrlLayoutView = null;
    // Each of the nine stored views is detached here. A new clickable view needs both a stored
    // field above and a matching pair of lines here.
    squareShopView.setOnClickListener(null);
    squareShopView = null;
  }
}
