/*
 * Connects LogOutActivity's fields to views under a source view and sends clicks on three views to
 * onViewClicked. The one-argument constructor uses the window's decor view. Each required lookup
 * throws, naming the field in the message, if the id is missing or the type doesn't match. unbind
 * nulls the fields and clears the stored views' listeners, and a second call throws.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class LogOutActivity_ViewBinding implements Unbinder {
  private LogOutActivity target;

  private View viewTitleBarFinish;

  private View viewLogOutBtn;

  private View viewLogoutView;

  @UiThread
  public LogOutActivity_ViewBinding(LogOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOutActivity_ViewBinding(final LogOutActivity target, View source) {
    this.target = target;

    View view;
    // titleBarFinish is both a field and a click source, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    viewTitleBarFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.log_out_btn, "field 'logOutBtn' and method 'onViewClicked'");
    target.logOutBtn = Utils.castView(view, R.id.log_out_btn, "field 'logOutBtn'", Button.class);
    viewLogOutBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // checkBox is bound as a field only. Its change listener is attached later by
    // LogOutActivity.initData.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.logout_id, "field 'checkBox'", CheckBox.class);
    // logout_view gets only a click handler, which opens the agreement page. No field holds it.
    view = Utils.findRequiredView(source, R.id.logout_view, "method 'onViewClicked'");
    viewLogoutView = view;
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
    LogOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above.
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.logOutBtn = null;
    target.checkBox = null;

    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
    viewLogOutBtn.setOnClickListener(null);
    viewLogOutBtn = null;
    viewLogoutView.setOnClickListener(null);
    viewLogoutView = null;
  }
}
