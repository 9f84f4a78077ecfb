/*
 * Binds the four TextViews of a score row (divider line, title, time and number) into a
 * SteelBeansAdapter.NormalView by id, and clears them on unbind. The row layout must hold all four
 * ids as TextViews or construction throws. Unbinding twice throws IllegalStateException, because
 * the first call nulls target.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class SteelBeansAdapter$NormalView_ViewBinding implements Unbinder {
  private SteelBeansAdapter.NormalView target;

  @UiThread
  public SteelBeansAdapter$NormalView_ViewBinding(SteelBeansAdapter.NormalView target, View source) {
    this.target = target;

    // lineView is typed as TextView, so the steel_line view in the layout must be a TextView or
    // subclass for the type check to pass.
    target.lineView = Utils.findRequiredViewAsType(source, R.id.steel_line, "field 'lineView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.steel_item_title, "field 'titleView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.steel_item_time, "field 'timeView'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.steel_item_num, "field 'numView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SteelBeansAdapter.NormalView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineView = null;
    target.titleView = null;
    target.timeView = null;
    target.numView = null;
  }
}
