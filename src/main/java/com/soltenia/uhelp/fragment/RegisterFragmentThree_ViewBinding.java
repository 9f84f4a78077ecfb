/*
 * Binds RegisterFragmentThree's two ID card images to their fields. It gives both images, plus the
 * confirm and register_three_tg views, debounced click listeners that call OnclickView. unbind
 * clears the image fields and detaches all four listeners, and it throws if called a second time.
 */
package com.soltenia.uhelp.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class RegisterFragmentThree_ViewBinding implements Unbinder {
  private RegisterFragmentThree target;

  private View frontView;

  private View bankView;

  private View confirmView;

  private View tgView;

  @UiThread
  public RegisterFragmentThree_ViewBinding(final RegisterFragmentThree target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown if this id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.register_three_idcard, "field 'frontImage' and method 'OnclickView'");
    // castView checks that the found view is an ImageView before assigning it.
    target.frontImage = Utils.castView(view, R.id.register_three_idcard, "field 'frontImage'", ImageView.class);
    // Each clickable view is kept so that unbind can remove its listener.
    frontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnclickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_three_idcards, "field 'bankImage' and method 'OnclickView'");
    target.bankImage = Utils.castView(view, R.id.register_three_idcards, "field 'bankImage'", ImageView.class);
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnclickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_three_confirm, "method 'OnclickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnclickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_three_tg, "method 'OnclickView'");
    tgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnclickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragmentThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the exception above.
    this.target = null;

    target.frontImage = null;
    target.bankImage = null;

    // Detaching the listeners drops the references to the fragment that the views hold through
    // them.
    frontView.setOnClickListener(null);
    frontView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    tgView.setOnClickListener(null);
    tgView = null;
  }
}
