/*
 * Finds the registration step's recycler view and next button in the inflated layout. It stores
 * the recycler view in the fragment and forwards debounced next-button clicks to the fragment's
 * OnClickView. The constructor must run on the UI thread once the view exists, and unbind reverses
 * all of it.
 */
package com.soltenia.uhelp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class RegisterFragmentTwo_ViewBinding implements Unbinder {
  private RegisterFragmentTwo target;

  private View viewRegisterTwoNext;

  @UiThread
  public RegisterFragmentTwo_ViewBinding(final RegisterFragmentTwo target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.register_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.register_two_next, "method 'OnClickView'");
    viewRegisterTwoNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragmentTwo target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewRegisterTwoNext.setOnClickListener(null);
    viewRegisterTwoNext = null;
  }
}
