/*
 * Connects ApplyForActivity's annotated view fields to views under a root view and routes clicks
 * on the back button, the fill-amount text and the submit button to onViewClicked, which tells
 * them apart by id. Every lookup is required, so a missing id or wrong view type fails while the
 * binding is built, with the field name in the message. The three clickable views are kept in
 * fields so unbind can remove their listeners. unbind then nulls every bound field on the activity
 * and refuses to run twice.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class ApplyForActivity_ViewBinding implements Unbinder {
  private ApplyForActivity target;

  private View titleBarFinishView;

  /**
   * Together with the fields around it, this keeps one view for each click listener so unbind can
   * detach it.
   */
  private View applyForViewView;

  private View applyForBtnView;

  @UiThread
  public ApplyForActivity_ViewBinding(ApplyForActivity target) {
    // The decor view is used as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForActivity_ViewBinding(final ApplyForActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishView = view;
    // Debounced so that a quick double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.applyForWechat = Utils.findRequiredViewAsType(source, R.id.apply_for_wechat, "field 'applyForWechat'", EditText.class);
    target.applyForName = Utils.findRequiredViewAsType(source, R.id.apply_for_name, "field 'applyForName'", EditText.class);
    target.applyForEdt = Utils.findRequiredViewAsType(source, R.id.apply_for_edt, "field 'applyForEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_for_view, "field 'applyForView' and method 'onViewClicked'");
    target.applyForView = Utils.castView(view, R.id.apply_for_view, "field 'applyForView'", TextView.class);
    applyForViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_for_btn, "field 'applyForBtn' and method 'onViewClicked'");
    target.applyForBtn = Utils.castView(view, R.id.apply_for_btn, "field 'applyForBtn'", Button.class);
    applyForBtnView = view;
    // A debounced submit click keeps a double tap from running the validation and the request
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // coinView is only displayed and has no click handler, so a typed lookup is enough.
    target.coinView = Utils.findRequiredViewAsType(source, R.id.apply_for_coin, "field 'coinView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.applyForWechat = null;
    target.applyForName = null;
    target.applyForEdt = null;
    target.applyForView = null;
    target.applyForBtn = null;
    target.coinView = null;

    // Detaching listeners releases the anonymous listeners' references to the activity once the
    // views are no longer used.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    applyForViewView.setOnClickListener(null);
    applyForViewView = null;
    applyForBtnView.setOnClickListener(null);
    applyForBtnView = null;
  }
}
