/*
 * Binds SetReamrkActivity's fields to views in its layout using ButterKnife. The constructor looks
 * up each view under source, assigns it to the activity, and attaches debounced click listeners
 * that forward to onClickView. The four clickable views are kept so unbind can detach their
 * listeners. unbind clears every field and can run only once per binding.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class SetReamrkActivity_ViewBinding implements Unbinder {
  private SetReamrkActivity target;

  /**
   * These four views carry click listeners; they are kept so unbind can remove the listeners after
   * the target is cleared.
   */
  private View viewTitleSave;

  private View viewPersonalCircle;

  private View viewTitleBarFinish;

  private View viewFindChatHistory;

  @UiThread
  public SetReamrkActivity_ViewBinding(SetReamrkActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetReamrkActivity_ViewBinding(final SetReamrkActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the required lookup throw instead of leaving
    // the field null.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // title_save is both a field and a click target, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.title_save, "field 'rightTv' and method 'onClickView'");
    target.rightTv = Utils.castView(view, R.id.title_save, "field 'rightTv'", ImageView.class);
    viewTitleSave = view;
    // The debouncing listener drops rapid repeated clicks before forwarding one click to
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.remark_name_edt, "field 'edtName'", EditText.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.remark_name, "field 'nameView'", TextView.class);
    target.signView = Utils.findRequiredViewAsType(source, R.id.remark_sign, "field 'signView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remark_personal_circle, "field 'circleImageView' and method 'onClickView'");
    target.circleImageView = Utils.castView(view, R.id.remark_personal_circle, "field 'circleImageView'", CircleImageView.class);
    viewPersonalCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.black_checkbox, "field 'mCheckBox'", CheckBox.class);
    // title_bar_finish and find_chat_history have no field on the activity; only their click
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    viewTitleBarFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_chat_history, "method 'onClickView'");
    viewFindChatHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetReamrkActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.edtName = null;
    target.nameView = null;
    target.signView = null;
    target.circleImageView = null;
    target.mCheckBox = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    viewTitleSave.setOnClickListener(null);
    viewTitleSave = null;
    viewPersonalCircle.setOnClickListener(null);
    viewPersonalCircle = null;
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
    viewFindChatHistory.setOnClickListener(null);
    viewFindChatHistory = null;
  }
}
