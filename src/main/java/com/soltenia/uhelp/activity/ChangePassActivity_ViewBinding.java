/*
 * Looks up ChangePassActivity's seven view fields by id and sends clicks on the send-code view,
 * the submit button and the title bar's finish view to OnClickView. Those three views are kept in
 * fields so that unbind can remove their listeners after it clears the view fields.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  private View viewChangePassMessage;

  private View viewChangePassSubmit;

  private View viewTitleBarFinish;

  @UiThread
  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field if the id is missing or the
    // view has the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.change_pass_phone, "field 'phoneEdt'", EditText.class);
    // One lookup supplies both msgTv and the click target for the send-code action.
    view = Utils.findRequiredView(source, R.id.change_pass_message, "field 'msgTv' and method 'OnClickView'");
    target.msgTv = Utils.castView(view, R.id.change_pass_message, "field 'msgTv'", TextView.class);
    viewChangePassMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.change_pass_yzm, "field 'codeEdt'", EditText.class);
    target.newEdt = Utils.findRequiredViewAsType(source, R.id.change_pass_new, "field 'newEdt'", EditText.class);
    target.newEdts = Utils.findRequiredViewAsType(source, R.id.change_pass_news, "field 'newEdts'", EditText.class);
    // The submit view is likewise stored as mButton and wired to OnClickView.
    view = Utils.findRequiredView(source, R.id.change_pass_submit, "field 'mButton' and method 'OnClickView'");
    target.mButton = Utils.castView(view, R.id.change_pass_submit, "field 'mButton'", Button.class);
    viewChangePassSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    // The finish view has no field; it is kept only for unbind.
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
    ChangePassActivity target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.phoneEdt = null;
    target.msgTv = null;
    target.codeEdt = null;
    target.newEdt = null;
    target.newEdts = null;
    target.mButton = null;

    // Listeners are removed so that the views no longer refer to the activity through their click
    // handlers.
    viewChangePassMessage.setOnClickListener(null);
    viewChangePassMessage = null;
    viewChangePassSubmit.setOnClickListener(null);
    viewChangePassSubmit = null;
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
  }
}
