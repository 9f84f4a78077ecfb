/*
 * Binds EnquiryReleaseActivity's title bar, enquiry form and photo list from a root view. Clicks
 * on the address, bjf, time, type, save and finish views all go to one onClickView handler, each
 * through a DebouncingOnClickListener. Each of those six clickable views is held in its own field
 * so that unbind can remove its listener. unbind nulls every bound field on the activity along
 * with the target reference, and calling it a second time throws IllegalStateException.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class EnquiryReleaseActivity_ViewBinding implements Unbinder {
  private EnquiryReleaseActivity target;

  /**
   * Held only so unbind can detach the listener on the address view, and the other view fields
   * below play the same role for their own clicks.
   */
  private View view7f0801e5;

  private View view7f0801e8;

  private View view7f0801ef;

  private View view7f0801f2;

  private View view7f080686;

  private View view7f080680;

  @UiThread
  public EnquiryReleaseActivity_ViewBinding(EnquiryReleaseActivity target) {
    // Roots every lookup at the decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnquiryReleaseActivity_ViewBinding(final EnquiryReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or
    // holds a different view type, so the layout and the field types must match.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.enquiry_edit_text, "field 'mEditText'", EditText.class);
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field, stored for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.enquiry_address, "field 'addressTv' and method 'onClickView'");
    target.addressTv = Utils.castView(view, R.id.enquiry_address, "field 'addressTv'", TextView.class);
    view7f0801e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_bjf, "field 'bjfTv' and method 'onClickView'");
    target.bjfTv = Utils.castView(view, R.id.enquiry_bjf, "field 'bjfTv'", TextView.class);
    view7f0801e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_time, "field 'timeTv' and method 'onClickView'");
    target.timeTv = Utils.castView(view, R.id.enquiry_time, "field 'timeTv'", TextView.class);
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_type, "field 'typeTV' and method 'onClickView'");
    target.typeTV = Utils.castView(view, R.id.enquiry_type, "field 'typeTV'", TextView.class);
    view7f0801f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The photo list is bound here but gets no click handler.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.add_photo_recycle, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_save, "field 'saveImg' and method 'onClickView'");
    target.saveImg = Utils.castView(view, R.id.title_save, "field 'saveImg'", ImageView.class);
    view7f080686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // mCheckBox, adsTitle, baojiaTv and titleName are bound without listeners, so unbind only
    // nulls them.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.enquiry_check, "field 'mCheckBox'", CheckBox.class);
    target.adsTitle = Utils.findRequiredViewAsType(source, R.id.enquiry_ads_title, "field 'adsTitle'", TextView.class);
    target.baojiaTv = Utils.findRequiredViewAsType(source, R.id.enquiry_baojia_title, "field 'baojiaTv'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.transition_add_text, "field 'titleName'", TextView.class);
    // The finish view has no field on the activity and is looked up only so it can call
    // onClickView.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    view7f080680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryReleaseActivity target = this.target;
    // Checks and clears target first, so a second call fails before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.mEditText = null;
    target.addressTv = null;
    target.bjfTv = null;
    target.timeTv = null;
    target.typeTV = null;
    target.recyclerView = null;
    target.saveImg = null;
    target.mCheckBox = null;
    target.adsTitle = null;
    target.baojiaTv = null;
    target.titleName = null;

    // Each debounced listener holds the activity through its anonymous class, so it is removed
    // before the view reference is dropped.
    view7f0801e5.setOnClickListener(null);
    view7f0801e5 = null;
    view7f0801e8.setOnClickListener(null);
    view7f0801e8 = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f0801f2.setOnClickListener(null);
    view7f0801f2 = null;
    view7f080686.setOnClickListener(null);
    view7f080686 = null;
    view7f080680.setOnClickListener(null);
    view7f080680 = null;
  }
}
