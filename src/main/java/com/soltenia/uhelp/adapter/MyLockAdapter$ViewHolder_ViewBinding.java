/*
 * Binds the four views of one row in the lock list onto a MyLockAdapter.ViewHolder and clears them
 * again. The constructor fills the holder's fields from the row's root view. unbind() nulls those
 * fields and can run only once per binding.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class MyLockAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind() so that a second unbind can be
   * detected.
   */
  private MyLockAdapter.ViewHolder target;

  @UiThread
  public MyLockAdapter$ViewHolder_ViewBinding(MyLockAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given type; the quoted text names
    // the field when the view cannot be found or cast.
    target.myLockImg = Utils.findRequiredViewAsType(source, R.id.my_lock_img, "field 'myLockImg'", CircleImageView.class);
    target.myLockName = Utils.findRequiredViewAsType(source, R.id.my_lock_name, "field 'myLockName'", TextView.class);
    target.myLockRecycler = Utils.findRequiredViewAsType(source, R.id.my_lock_recycler, "field 'myLockRecycler'", RecyclerView.class);
    target.myLockPrice = Utils.findRequiredViewAsType(source, R.id.my_lock_price, "field 'myLockPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLockAdapter.ViewHolder target = this.target;
    // A second unbind() throws here, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLockImg = null;
    target.myLockName = null;
    target.myLockRecycler = null;
    target.myLockPrice = null;
  }
}
