/*
 * Binds SignatureActivity's title, edit, counter and job views from its layout, sends clicks on
 * the save and finish views to OnClickView, and clears both in unbind. Each id is looked up in the
 * source view, which is the decor view for the one-argument constructor. The required-view checks
 * fail on a missing id or a view of the wrong type. The finish view has no field on the activity,
 * so only this binding holds a reference to it for detaching its listener.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  private View viewTitleBarRight;

  private View viewTitleBarFinish;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'OnClickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    viewTitleBarRight = view;
    // The debouncing listener ignores clicks in quick succession, so a fast double tap on save
    // should not post the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.company = Utils.findRequiredViewAsType(source, R.id.setname_title, "field 'company'", TextView.class);
    target.mEditView = Utils.findRequiredViewAsType(source, R.id.signature_edit, "field 'mEditView'", EditText.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.signature_num, "field 'numView'", TextView.class);
    target.jobLayout = Utils.findRequiredViewAsType(source, R.id.job_layout, "field 'jobLayout'", LinearLayout.class);
    target.jobEdt = Utils.findRequiredViewAsType(source, R.id.job_edt, "field 'jobEdt'", EditText.class);
    // Bound for its click only; OnClickView tells it apart from the save view by id.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    viewTitleBarFinish = view;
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
    SignatureActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.company = null;
    target.mEditView = null;
    target.numView = null;
    target.jobLayout = null;
    target.jobEdt = null;

    // The listeners are detached through the binding's own references, since the activity's fields
    // were set to null above.
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
  }
}
