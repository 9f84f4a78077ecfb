/*
 * Connects AddDataActivity's @BindView fields to views found in a layout, and routes clicks on the
 * back icon, the region text and the confirm button to onViewClicked. The constructor looks up
 * each required view by id and checks its type. It keeps the three clickable views so unbind can
 * detach their listeners. unbind then nulls every bound field and listener reference, and may run
 * only once.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class AddDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AddDataActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, so their listeners can still be
   * removed after those fields are nulled.
   */
  private View titleBarFinishView;

  private View dataCityView;

  private View dataOkView;

  @UiThread
  public AddDataActivity_ViewBinding(AddDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDataActivity_ViewBinding(final AddDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, and castView
    // checks the type, so a layout without these views fails at binding time.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishView = view;
    // The click wrapper forwards to onViewClicked, whose own 1500 ms window applies on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.dataNameEdt = Utils.findRequiredViewAsType(source, R.id.data_name_edt, "field 'dataNameEdt'", EditText.class);
    target.dataIdcardEdt = Utils.findRequiredViewAsType(source, R.id.data_idcard_edt, "field 'dataIdcardEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.data_city_tv, "field 'dataCityTv' and method 'onViewClicked'");
    target.dataCityTv = Utils.castView(view, R.id.data_city_tv, "field 'dataCityTv'", TextView.class);
    dataCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dataAdsEdt = Utils.findRequiredViewAsType(source, R.id.data_ads_edt, "field 'dataAdsEdt'", EditText.class);
    target.dataTaitouEdt = Utils.findRequiredViewAsType(source, R.id.data_taitou_edt, "field 'dataTaitouEdt'", EditText.class);
    target.dataShuihaoEdt = Utils.findRequiredViewAsType(source, R.id.data_shuihao_edt, "field 'dataShuihaoEdt'", EditText.class);
    target.dataPhoneEdt = Utils.findRequiredViewAsType(source, R.id.data_phone_edt, "field 'dataPhoneEdt'", EditText.class);
    target.dataComAddress = Utils.findRequiredViewAsType(source, R.id.data_com_address, "field 'dataComAddress'", EditText.class);
    target.dataBankEdt = Utils.findRequiredViewAsType(source, R.id.data_bank_edt, "field 'dataBankEdt'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.data_bank_name, "field 'bankName'", EditText.class);
    target.adsNameEdt = Utils.findRequiredViewAsType(source, R.id.data_ads_name, "field 'adsNameEdt'", EditText.class);
    // The phone field is bound from data_name_phone; the field name and the id differ, so a layout
    // change must keep that id.
    target.adsPhoneEdt = Utils.findRequiredViewAsType(source, R.id.data_name_phone, "field 'adsPhoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.data_ok_btn, "field 'dataOkBtn' and method 'onViewClicked'");
    target.dataOkBtn = Utils.castView(view, R.id.data_ok_btn, "field 'dataOkBtn'", Button.class);
    dataOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.adsTitle = Utils.findRequiredViewAsType(source, R.id.add_ads_title, "field 'adsTitle'", TextView.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.add_ads_linear, "field 'adsLayout'", LinearLayout.class);
    target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.add_invoice_title, "field 'invoiceTitle'", TextView.class);
    target.invoiceLayout = Utils.findRequiredViewAsType(source, R.id.add_invoice_linear, "field 'invoiceLayout'", LinearLayout.class);
    target.firstLinear = Utils.findRequiredViewAsType(source, R.id.add_first_linear, "field 'firstLinear'", LinearLayout.class);
    target.bankTitleTv = Utils.findRequiredViewAsType(source, R.id.bank_title_tv, "field 'bankTitleTv'", TextView.class);
    target.bankNumberTv = Utils.findRequiredViewAsType(source, R.id.bank_number_tv, "field 'bankNumberTv'", TextView.class);
    // bankLine is bound as a plain View because only its visibility is changed.
    target.bankLine = Utils.findRequiredView(source, R.id.bank_line, "field 'bankLine'");
    target.cityLinear = Utils.findRequiredViewAsType(source, R.id.city_linear, "field 'cityLinear'", LinearLayout.class);
    target.bankAdsTv = Utils.findRequiredViewAsType(source, R.id.bank_ads_tv, "field 'bankAdsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDataActivity target = this.target;
    // A second unbind throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeat call fails the check above.
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.dataNameEdt = null;
    target.dataIdcardEdt = null;
    target.dataCityTv = null;
    target.dataAdsEdt = null;
    target.dataTaitouEdt = null;
    target.dataShuihaoEdt = null;
    target.dataPhoneEdt = null;
    target.dataComAddress = null;
    target.dataBankEdt = null;
    target.bankName = null;
    target.adsNameEdt = null;
    target.adsPhoneEdt = null;
    target.dataOkBtn = null;
    target.adsTitle = null;
    target.adsLayout = null;
    target.invoiceTitle = null;
    target.invoiceLayout = null;
    target.firstLinear = null;
    target.bankTitleTv = null;
    target.bankNumberTv = null;
    target.bankLine = null;
    target.cityLinear = null;
    target.bankAdsTv = null;

    // Listeners are removed from the kept views so they no longer call onViewClicked on the
    // released activity.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    dataCityView.setOnClickListener(null);
    dataCityView = null;
    dataOkView.setOnClickListener(null);
    dataOkView = null;
  }
}
