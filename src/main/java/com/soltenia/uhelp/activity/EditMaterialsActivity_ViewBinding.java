/*
 * Binds EditMaterialsActivity's views for Butter Knife. It looks up each id under a root view,
 * stores text and image views in the activity's fields and attaches debouncing click listeners
 * that forward to OnClickView. Seven views serve as both field and click target, three are
 * display-only fields, and the back button and QR item are click-only. unbind reverses all of this
 * once, nulling fields and detaching every listener it attached.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class EditMaterialsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared and blocks a second call.
   */
  private EditMaterialsActivity target;

  /**
   * These nine fields keep each clicked view only so its listener can be removed in unbind.
   */
  private View editNameView;

  private View editSexView;

  private View editNikeNameView;

  private View editAddressView;

  private View editAdsInfoView;

  private View editTypeView;

  private View editImgView;

  private View titleBarFinishView;

  private View editQrView;

  /**
   * Uses the decor view as the search root, so every id in the activity's window is reachable.
   */
  @UiThread
  public EditMaterialsActivity_ViewBinding(EditMaterialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is looked up once. The cast checks that the view is the declared type, and the
   * description string names the field in the error if it is not.
   */
  @UiThread
  public EditMaterialsActivity_ViewBinding(final EditMaterialsActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    // findRequiredView fails at binding time if the id is missing, so a layout without this view
    // breaks the whole screen at startup.
    view = Utils.findRequiredView(source, R.id.edit_view_name, "field 'nameView' and method 'OnClickView'");
    target.nameView = Utils.castView(view, R.id.edit_view_name, "field 'nameView'", TextView.class);
    editNameView = view;
    // Every listener forwards to the same OnClickView, which tells the views apart by id. The
    // debounce stops a double tap from running it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_view_sex, "field 'sexView' and method 'OnClickView'");
    target.sexView = Utils.castView(view, R.id.edit_view_sex, "field 'sexView'", TextView.class);
    editSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_view_nikename, "field 'nikeNameView' and method 'OnClickView'");
    target.nikeNameView = Utils.castView(view, R.id.edit_view_nikename, "field 'nikeNameView'", TextView.class);
    editNikeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_view_address, "field 'addressView' and method 'OnClickView'");
    target.addressView = Utils.castView(view, R.id.edit_view_address, "field 'addressView'", TextView.class);
    editAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_view_adsinfo, "field 'adsInfoView' and method 'OnClickView'");
    target.adsInfoView = Utils.castView(view, R.id.edit_view_adsinfo, "field 'adsInfoView'", TextView.class);
    editAdsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_view_type, "field 'typeView' and method 'OnClickView'");
    target.typeView = Utils.castView(view, R.id.edit_view_type, "field 'typeView'", TextView.class);
    editTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_view_img, "field 'circleImageView' and method 'OnClickView'");
    // The avatar view must be a CircleImageView, or the cast fails while binding.
    target.circleImageView = Utils.castView(view, R.id.edit_view_img, "field 'circleImageView'", CircleImageView.class);
    editImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    // These three views are bound for display only and get no click listener.
    target.sexOrphone = Utils.findRequiredViewAsType(source, R.id.edt_sexorphone, "field 'sexOrphone'", TextView.class);
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.edt_name_title, "field 'nameTitle'", TextView.class);
    target.titleTView = Utils.findRequiredViewAsType(source, R.id.edt_title_tv, "field 'titleTView'", TextView.class);
    // The back button and the QR item get click handlers but no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_view_qr, "method 'OnClickView'");
    editQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally before the field is cleared, so its fields can still be nulled
    // below.
    EditMaterialsActivity target = this.target;
    // Calling unbind twice throws rather than running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields the constructor filled are nulled, so the activity no longer holds its
    // views.
    target.titleView = null;
    target.nameView = null;
    target.sexView = null;
    target.nikeNameView = null;
    target.addressView = null;
    target.adsInfoView = null;
    target.typeView = null;
    target.circleImageView = null;
    target.sexOrphone = null;
    target.nameTitle = null;
    target.titleTView = null;

    // Each of the nine listeners set in the constructor is removed and its view reference dropped.
    editNameView.setOnClickListener(null);
    editNameView = null;
    editSexView.setOnClickListener(null);
    editSexView = null;
    editNikeNameView.setOnClickListener(null);
    editNikeNameView = null;
    editAddressView.setOnClickListener(null);
    editAddressView = null;
    editAdsInfoView.setOnClickListener(null);
    editAdsInfoView = null;
    editTypeView.setOnClickListener(null);
    editTypeView = null;
    editImgView.setOnClickListener(null);
    editImgView = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    editQrView.setOnClickListener(null);
    editQrView = null;
  }
}
