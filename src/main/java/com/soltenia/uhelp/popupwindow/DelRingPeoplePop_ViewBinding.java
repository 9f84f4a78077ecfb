/*
 * Binds four view fields of DelRingPeoplePop to views found by id under the source view, and
 * unbind clears them again. findRequiredViewAsType throws if a view is missing or has the wrong
 * type, and names the field in its message.
 */
package com.soltenia.uhelp.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class DelRingPeoplePop_ViewBinding implements Unbinder {
  private DelRingPeoplePop target;

  @UiThread
  public DelRingPeoplePop_ViewBinding(DelRingPeoplePop target, View source) {
    this.target = target;

    target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancel_pop, "field 'cancelView'", TextView.class);
    target.okView = Utils.findRequiredViewAsType(source, R.id.title_del_group, "field 'okView'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.del_group_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.del_group_title, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelRingPeoplePop target = this.target;
    // A second unbind throws because target was nulled by the first; clearing the fields lets the
    // popup drop its references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
    target.okView = null;
    target.mRecycleView = null;
    target.titleView = null;
  }
}
