/*
 * Binds LoginActivity's views for ButterKnife. The constructor finds each id under the given root,
 * assigns the activity's bound fields, and attaches debounced click listeners that all forward to
 * onViewClicked. It keeps its own references to the six clickable views so unbind can detach their
 * listeners and then null every field. A second unbind throws.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Clickable views are kept only so unbind can clear their listeners. Two of them, login_set_pass
   * and login_send_message, are also stored on the activity as loginPass and codeView.
   */
  private View loginSetPassView;

  private View sendMessageView;

  private View titleBarFinishView;

  private View loginRegisterView;

  private View loginOnclickView;

  private View loginOneBtnView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted description names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'phoneEdt'", EditText.class);
    target.passEdt = Utils.findRequiredViewAsType(source, R.id.login_pass_edt, "field 'passEdt'", EditText.class);
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.login_set_pass, "field 'loginPass' and method 'onViewClicked'");
    target.loginPass = Utils.castView(view, R.id.login_set_pass, "field 'loginPass'", TextView.class);
    loginSetPassView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one. A fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_send_message, "field 'codeView' and method 'onViewClicked'");
    target.codeView = Utils.castView(view, R.id.login_send_message, "field 'codeView'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineView = Utils.findRequiredViewAsType(source, R.id.login_line, "field 'lineView'", TextView.class);
    target.loginTip = Utils.findRequiredViewAsType(source, R.id.login_tip_tv, "field 'loginTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onViewClicked'");
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "method 'onViewClicked'");
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_onclick, "method 'onViewClicked'");
    loginOnclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_one_btn, "method 'onViewClicked'");
    loginOneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target also serves as the bound flag. It is checked and nulled first, so a second unbind
    // throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.phoneEdt = null;
    target.passEdt = null;
    target.loginPass = null;
    target.codeView = null;
    target.lineView = null;
    target.loginTip = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // callbacks into the activity.
    loginSetPassView.setOnClickListener(null);
    loginSetPassView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    loginOnclickView.setOnClickListener(null);
    loginOnclickView = null;
    loginOneBtnView.setOnClickListener(null);
    loginOneBtnView = null;
  }
}
