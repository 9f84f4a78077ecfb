/*
 * Wires RegisterActivity's form to its layout: text inputs, the address view, the code-sending
 * text and several action views. Every clickable view forwards to the single onClickView(View),
 * whether or not it also fills a field, so that handler must tell them apart by id. The
 * constructor stores the nine clickable views in private fields only so that unbind can detach
 * their listeners after nulling the seventeen activity fields.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Views that carry a listener are kept here; four of them (next button, agree, lawyer, kcs text)
   * have no matching activity field and are reachable only through these.
   */
  private View viewTitleBarFinish;

  private View viewTitleBarRight;

  private View viewRegisterAddress;

  private View viewSendMessage;

  private View viewRegisterCheckTv;

  private View viewRegisterNextBtn;

  private View viewRegisterAgree;

  private View viewRegisterLawyer;

  private View viewRegisterKcsTxt;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view, so the activity's layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The close icon is stored in a field called imageView, and the description names it so that a
    // missing id is reported against that field.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'imageView' and method 'onClickView'");
    target.imageView = Utils.castView(view, R.id.title_bar_finish, "field 'imageView'", ImageView.class);
    viewTitleBarFinish = view;
    // Debounced, so a second tap that arrives before the first is handled does not reach
    // onClickView again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // The right title text is both stored in rightTv and made clickable.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'onClickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'nameEdt'", EditText.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'phoneEdt'", EditText.class);
    target.yzmEdt = Utils.findRequiredViewAsType(source, R.id.register_yzm, "field 'yzmEdt'", EditText.class);
    // Bound as a TextView, not an EditText, and made clickable, unlike the plain input fields
    // around it.
    view = Utils.findRequiredView(source, R.id.register_address, "field 'addressEdt' and method 'onClickView'");
    target.addressEdt = Utils.castView(view, R.id.register_address, "field 'addressEdt'", TextView.class);
    viewRegisterAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.addressInfoEdt = Utils.findRequiredViewAsType(source, R.id.register_address_info, "field 'addressInfoEdt'", EditText.class);
    target.passEdt = Utils.findRequiredViewAsType(source, R.id.register_pass, "field 'passEdt'", EditText.class);
    target.passAgainEdt = Utils.findRequiredViewAsType(source, R.id.register_pass_again, "field 'passAgainEdt'", EditText.class);
    // The send text is kept as a field as well as being a click source.
    view = Utils.findRequiredView(source, R.id.send_message, "field 'sendView' and method 'onClickView'");
    target.sendView = Utils.castView(view, R.id.send_message, "field 'sendView'", TextView.class);
    viewSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Plain inputs get no listener; their text is reached only through the fields.
    target.etTjm = Utils.findRequiredViewAsType(source, R.id.register_tjm, "field 'etTjm'", EditText.class);
    target.edtZhiWei = Utils.findRequiredViewAsType(source, R.id.register_zhiwei, "field 'edtZhiWei'", EditText.class);
    target.edtLinePhone = Utils.findRequiredViewAsType(source, R.id.register_line_phone, "field 'edtLinePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_check_tv, "field 'checkView' and method 'onClickView'");
    target.checkView = Utils.castView(view, R.id.register_check_tv, "field 'checkView'", TextView.class);
    viewRegisterCheckTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Container layouts are bound without listeners.
    target.linePhone = Utils.findRequiredViewAsType(source, R.id.line_phone_layout, "field 'linePhone'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.register_content_layout, "field 'contentLayout'", LinearLayout.class);
    // From here on the views are only click sources: the description names just the method, and
    // castView is skipped because no field receives them.
    view = Utils.findRequiredView(source, R.id.register_next_btn, "method 'onClickView'");
    viewRegisterNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_agree, "method 'onClickView'");
    viewRegisterAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_lawyer, "method 'onClickView'");
    viewRegisterLawyer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_kcs_txt, "method 'onClickView'");
    viewRegisterKcsTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields are cleared, so the activity must not touch them after unbinding.
    target.imageView = null;
    target.titleTv = null;
    target.rightTv = null;
    target.nameEdt = null;
    target.phoneEdt = null;
    target.yzmEdt = null;
    target.addressEdt = null;
    target.addressInfoEdt = null;
    target.passEdt = null;
    target.passAgainEdt = null;
    target.sendView = null;
    target.etTjm = null;
    target.edtZhiWei = null;
    target.edtLinePhone = null;
    target.checkView = null;
    target.linePhone = null;
    target.contentLayout = null;

    // Each of the nine saved views loses its listener, which would otherwise keep the activity
    // reachable through the captured target.
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewRegisterAddress.setOnClickListener(null);
    viewRegisterAddress = null;
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
    viewRegisterCheckTv.setOnClickListener(null);
    viewRegisterCheckTv = null;
    viewRegisterNextBtn.setOnClickListener(null);
    viewRegisterNextBtn = null;
    viewRegisterAgree.setOnClickListener(null);
    viewRegisterAgree = null;
    viewRegisterLawyer.setOnClickListener(null);
    viewRegisterLawyer = null;
    viewRegisterKcsTxt.setOnClickListener(null);
    viewRegisterKcsTxt = null;
  }
}
