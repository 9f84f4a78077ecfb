/*
 * Fills a SubmitLockActivity's view fields by looking up each one by id under a root view, casting
 * it to the field's type and storing it on the activity. Ten of those views also get debouncing
 * click listeners that all forward to the activity's single onViewClicked. Those ten views are
 * kept in fields here as well, so unbind can remove their listeners after the activity's fields
 * are cleared. unbind nulls every field it set, and may run only once per binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class SubmitLockActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private SubmitLockActivity target;

  /**
   * This and the following view fields hold only the views that received listeners, so unbind can
   * still reach them after it has nulled the activity's own fields.
   */
  private View titleBarFinishView;

  private View titleBarRightView;

  private View submitCompanyView;

  private View submitServiceView;

  private View lockCheckboxView;

  private View submitBtnView;

  private View submitCancelView;

  private View submitOkView;

  private View addressLayoutView;

  private View bankLayoutView;

  @UiThread
  public SubmitLockActivity_ViewBinding(SubmitLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitLockActivity_ViewBinding(final SubmitLockActivity target, View source) {
    this.target = target;

    View view;
    // With ButterKnife, findRequiredView throws when the id is absent. The description string only
    // feeds that error message, so a layout missing any of these ids stops construction at that
    // lookup.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, which catches a layout type mismatch
    // at bind time rather than at first use.
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while another debounced
    // click is still pending, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method, so the activity must tell the views apart by v's
        // id.
        target.onViewClicked(v);
      }
    });
    // Views bound without a listener are fetched and cast in one call, and they are not kept in a
    // field here because unbind has nothing to detach from them.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightView' and method 'onViewClicked'");
    target.rightView = Utils.castView(view, R.id.title_bar_right, "field 'rightView'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_company, "field 'submitCompany' and method 'onViewClicked'");
    target.submitCompany = Utils.castView(view, R.id.submit_company, "field 'submitCompany'", TextView.class);
    submitCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_service, "field 'submitService' and method 'onViewClicked'");
    target.submitService = Utils.castView(view, R.id.submit_service, "field 'submitService'", TextView.class);
    submitServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType throws unless the view is a CircleImageView, so the layout must use
    // that class for this id.
    target.lockImg = Utils.findRequiredViewAsType(source, R.id.lock_img, "field 'lockImg'", CircleImageView.class);
    target.lockName = Utils.findRequiredViewAsType(source, R.id.lock_name, "field 'lockName'", TextView.class);
    target.lockRecycler = Utils.findRequiredViewAsType(source, R.id.lock_recycler, "field 'lockRecycler'", RecyclerView.class);
    target.submitRemark = Utils.findRequiredViewAsType(source, R.id.submit_remark, "field 'submitRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lock_checkbox, "field 'lockCheckbox' and method 'onViewClicked'");
    target.lockCheckbox = Utils.castView(view, R.id.lock_checkbox, "field 'lockCheckbox'", TextView.class);
    lockCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.check_img, "field 'checkImg'", ImageView.class);
    target.lockNumber = Utils.findRequiredViewAsType(source, R.id.lock_number, "field 'lockNumber'", TextView.class);
    target.lockPrice = Utils.findRequiredViewAsType(source, R.id.lock_price, "field 'lockPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_cancel, "field 'submitCancel' and method 'onViewClicked'");
    target.submitCancel = Utils.castView(view, R.id.submit_cancel, "field 'submitCancel'", TextView.class);
    submitCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_ok, "field 'submitOk' and method 'onViewClicked'");
    target.submitOk = Utils.castView(view, R.id.submit_ok, "field 'submitOk'", TextView.class);
    submitOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'adsLayout' and method 'onViewClicked'");
    target.adsLayout = Utils.castView(view, R.id.address_layout, "field 'adsLayout'", LinearLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.adsView = Utils.findRequiredViewAsType(source, R.id.address_textview, "field 'adsView'", TextView.class);
    // adsLine and priveLine are bound as plain View with no cast, so any view type is accepted for
    // these ids.
    target.adsLine = Utils.findRequiredView(source, R.id.address_line, "field 'adsLine'");
    view = Utils.findRequiredView(source, R.id.bank_layout, "field 'bankLayout' and method 'onViewClicked'");
    target.bankLayout = Utils.castView(view, R.id.bank_layout, "field 'bankLayout'", LinearLayout.class);
    bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bankNumber = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bankNumber'", TextView.class);
    target.priveLine = Utils.findRequiredView(source, R.id.price_line, "field 'priveLine'");
    target.allPriceLayout = Utils.findRequiredViewAsType(source, R.id.all_price_linear, "field 'allPriceLayout'", LinearLayout.class);
    target.allPriceView = Utils.findRequiredViewAsType(source, R.id.all_price_view, "field 'allPriceView'", TextView.class);
    target.hejiView = Utils.findRequiredViewAsType(source, R.id.submit_heji, "field 'hejiView'", TextView.class);
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'orderRemark'", TextView.class);
    target.lockTitle = Utils.findRequiredViewAsType(source, R.id.lock_title_view, "field 'lockTitle'", TextView.class);
    target.lockInfoLayout = Utils.findRequiredViewAsType(source, R.id.lock_info_layout, "field 'lockInfoLayout'", LinearLayout.class);
    target.orderIdView = Utils.findRequiredViewAsType(source, R.id.lock_order_id, "field 'orderIdView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.lock_order_time, "field 'timeView'", TextView.class);
    // The scroll container is bound last. Lookup order does not matter for correctness, but the
    // first missing id is the one reported.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.lock_scroll, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitLockActivity target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled. If nulling fails partway, the binding
    // already counts as released.
    this.target = null;

    // Nulling the activity's fields drops its references to the views. Any code in the activity
    // that touches these fields after unbind will then hit null.
    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.rightView = null;
    target.submitCompany = null;
    target.submitService = null;
    target.lockImg = null;
    target.lockName = null;
    target.lockRecycler = null;
    target.submitRemark = null;
    target.lockCheckbox = null;
    target.checkImg = null;
    target.lockNumber = null;
    target.lockPrice = null;
    target.submitBtn = null;
    target.submitCancel = null;
    target.submitOk = null;
    target.adsLayout = null;
    target.adsView = null;
    target.adsLine = null;
    target.bankLayout = null;
    target.bankNumber = null;
    target.priveLine = null;
    target.allPriceLayout = null;
    target.allPriceView = null;
    target.hejiView = null;
    target.orderRemark = null;
    target.lockTitle = null;
    target.lockInfoLayout = null;
    target.orderIdView = null;
    target.timeView = null;
    target.nestedScrollView = null;

    // Removing each listener drops the anonymous class that captured target. Only then do the
    // views stop holding a path back to the activity.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    submitCompanyView.setOnClickListener(null);
    submitCompanyView = null;
    submitServiceView.setOnClickListener(null);
    submitServiceView = null;
    lockCheckboxView.setOnClickListener(null);
    lockCheckboxView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    submitCancelView.setOnClickListener(null);
    submitCancelView = null;
    submitOkView.setOnClickListener(null);
    submitOkView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    bankLayoutView.setOnClickListener(null);
    bankLayoutView = null;
  }
}
