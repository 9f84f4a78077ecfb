/*
 * Binds WithdrawalActivity's title, right title-bar text and balance views. Clicks on the finish
 * button, the right title-bar text and the withdrawal button go to the activity's
 * onViewClicked(View), which switches on the view's id. A missing id or wrong type throws during
 * binding. unbind clears the three fields and removes the three listeners.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Holds the finish button. This field and the two below exist only so that unbind can detach
   * their listeners.
   */
  private View view7f0a063b;

  private View view7f0a063d;

  private View view7f0a0336;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    // title_bar_right is both a field and a click source, so the same view object is cast into
    // rightView and also kept in view7f0a063d.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightView' and method 'onViewClicked'");
    target.rightView = Utils.castView(view, R.id.title_bar_right, "field 'rightView'", TextView.class);
    view7f0a063d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coinView = Utils.findRequiredViewAsType(source, R.id.withdrawal_coin, "field 'coinView'", TextView.class);
    // Bound to the method only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onViewClicked'");
    view7f0a063b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_btn, "method 'onViewClicked'");
    view7f0a0336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that another unbind call fails at the check above.
    this.target = null;

    target.titleBarTitle = null;
    target.rightView = null;
    target.coinView = null;

    view7f0a063b.setOnClickListener(null);
    view7f0a063b = null;
    view7f0a063d.setOnClickListener(null);
    view7f0a063d = null;
    view7f0a0336.setOnClickListener(null);
    view7f0a0336 = null;
  }
}
