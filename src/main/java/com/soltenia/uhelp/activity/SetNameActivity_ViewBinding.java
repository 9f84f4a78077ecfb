/*
 * Links SetNameActivity's title, right-hand title-bar text, edit field and hint text to its layout
 * views and sends taps on the right text and the close view to onClickView. The one-argument
 * constructor searches from the window's decor view. unbind clears all four fields and both
 * listeners and forgets the activity, so it can run once.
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

public class SetNameActivity_ViewBinding implements Unbinder {
  private SetNameActivity target;

  private View view7f080681;

  private View view7f080680;

  @UiThread
  public SetNameActivity_ViewBinding(SetNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNameActivity_ViewBinding(final SetNameActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // rightTv is found once, cast to TextView for the field, and the same view then gets the
    // save-tap listener.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'onClickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    view7f080681 = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The quoted field names appear in the exception thrown when a view is missing or has the
    // wrong type.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_name_view, "field 'mEditText'", EditText.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.setname_title, "field 'tipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    view7f080680 = view;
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
    SetNameActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.mEditText = null;
    target.tipView = null;

    // Removing both listeners keeps these views from referring to the activity after unbinding.
    view7f080681.setOnClickListener(null);
    view7f080681 = null;
    view7f080680.setOnClickListener(null);
    view7f080680 = null;
  }
}
