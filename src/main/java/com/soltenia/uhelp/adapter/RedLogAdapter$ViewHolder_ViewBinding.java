/*
 * Attaches the five views of a RedLogAdapter.ViewHolder, one avatar image and four text views, by
 * looking each up by id in the inflated item view. unbind reverses this by nulling each of them
 * and the stored target.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class RedLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedLogAdapter.ViewHolder target;

  @UiThread
  public RedLogAdapter$ViewHolder_ViewBinding(RedLogAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at construction if source has no view with that id or the view is of
    // another type. The quoted field name appears in that error.
    target.itemRedLogImg = Utils.findRequiredViewAsType(source, R.id.item_red_log_img, "field 'itemRedLogImg'", ImageView.class);
    target.itemRedLogName = Utils.findRequiredViewAsType(source, R.id.item_red_log_name, "field 'itemRedLogName'", TextView.class);
    target.itemRedLogTime = Utils.findRequiredViewAsType(source, R.id.item_red_log_time, "field 'itemRedLogTime'", TextView.class);
    target.itemRedLogMoney = Utils.findRequiredViewAsType(source, R.id.item_red_log_money, "field 'itemRedLogMoney'", TextView.class);
    target.itemRedLogGood = Utils.findRequiredViewAsType(source, R.id.item_red_log_good, "field 'itemRedLogGood'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedLogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRedLogImg = null;
    target.itemRedLogName = null;
    target.itemRedLogTime = null;
    target.itemRedLogMoney = null;
    target.itemRedLogGood = null;
  }
}
