/*
 * Connects RegisterFragmentOne to its layout. The constructor looks up each annotated view by id
 * in source and stores it in the fragment's fields. It gives the address, send_message and next
 * views debounced click listeners that all call onClickView. unbind reverses this once, clearing
 * the fields and the listeners; a second call throws.
 */
package com.soltenia.uhelp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class RegisterFragmentOne_ViewBinding implements Unbinder {
  private RegisterFragmentOne target;

  private View addressView;

  private View sendMessageView;

  private View nextView;

  @UiThread
  public RegisterFragmentOne_ViewBinding(final RegisterFragmentOne target, View source) {
    this.target = target;

    View view;
    // A lookup fails with an exception naming the quoted field if the id is missing or the view
    // has the wrong type, so a layout change shows up at bind time.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'nameEdt'", EditText.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'phoneEdt'", EditText.class);
    target.yzmEdt = Utils.findRequiredViewAsType(source, R.id.register_yzm, "field 'yzmEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_address, "field 'addressEdt' and method 'onClickView'");
    target.addressEdt = Utils.castView(view, R.id.register_address, "field 'addressEdt'", TextView.class);
    // Kept so that unbind can detach this listener after the fragment's field has been cleared.
    addressView = view;
    // Debounced listener, so back-to-back taps do not each reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.addressInfoEdt = Utils.findRequiredViewAsType(source, R.id.register_address_info, "field 'addressInfoEdt'", EditText.class);
    target.passEdt = Utils.findRequiredViewAsType(source, R.id.register_pass, "field 'passEdt'", EditText.class);
    target.passAgainEdt = Utils.findRequiredViewAsType(source, R.id.register_pass_again, "field 'passAgainEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_message, "method 'onClickView'");
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_next_btn, "method 'onClickView'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragmentOne target = this.target;
    // Guards against a second unbind; target is cleared just below, so any repeat call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdt = null;
    target.phoneEdt = null;
    target.yzmEdt = null;
    target.addressEdt = null;
    target.addressInfoEdt = null;
    target.passEdt = null;
    target.passAgainEdt = null;

    // Listeners are removed because each captures the fragment, and the views would otherwise keep
    // it reachable.
    addressView.setOnClickListener(null);
    addressView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
