/*
 * Binds the title text and the nested RecyclerView of a BusinessManageAdapter.ViewHolder from its
 * item view by resource id. Utils.findRequiredViewAsType fails if either view is missing. unbind
 * clears both fields and may run only once.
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

public class BusinessManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessManageAdapter.ViewHolder target;

  @UiThread
  public BusinessManageAdapter$ViewHolder_ViewBinding(BusinessManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.bind_business_title, "field 'titleView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bind_business_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessManageAdapter.ViewHolder target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mRecyclerView = null;
  }
}
