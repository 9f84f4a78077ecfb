/*
 * Binds SetRedPackageActivity's fields to views in its layout using ButterKnife. The constructor
 * resolves seven views under source and gives the back button and the send button debounced
 * listeners that forward to onViewClicked. Those two views are kept so unbind can detach their
 * listeners. unbind clears every field and throws if called a second time.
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

public class SetRedPackageActivity_ViewBinding implements Unbinder {
  private SetRedPackageActivity target;

  private View viewTitleBarFinish;

  private View viewPackageBtn;

  @UiThread
  public SetRedPackageActivity_ViewBinding(SetRedPackageActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetRedPackageActivity_ViewBinding(final SetRedPackageActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is found once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    viewTitleBarFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    // Required lookups throw if a view is missing or is not the expected type.
    target.packageAllMoney = Utils.findRequiredViewAsType(source, R.id.package_all_money, "field 'packageAllMoney'", EditText.class);
    target.packageAllNumber = Utils.findRequiredViewAsType(source, R.id.package_all_number, "field 'packageAllNumber'", EditText.class);
    target.packageNumberView = Utils.findRequiredViewAsType(source, R.id.package_number_view, "field 'packageNumberView'", TextView.class);
    target.packageLiuyan = Utils.findRequiredViewAsType(source, R.id.package_liuyan, "field 'packageLiuyan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.package_btn, "field 'packageBtn' and method 'onViewClicked'");
    target.packageBtn = Utils.castView(view, R.id.package_btn, "field 'packageBtn'", Button.class);
    viewPackageBtn = view;
    // Debouncing drops rapid repeated taps, so a quick double tap on send reaches onViewClicked
    // only once.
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
    SetRedPackageActivity target = this.target;
    // target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.packageAllMoney = null;
    target.packageAllNumber = null;
    target.packageNumberView = null;
    target.packageLiuyan = null;
    target.packageBtn = null;

    // Detaching the listeners stops the two kept views from holding references to the activity
    // through their anonymous classes.
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
    viewPackageBtn.setOnClickListener(null);
    viewPackageBtn = null;
  }
}
