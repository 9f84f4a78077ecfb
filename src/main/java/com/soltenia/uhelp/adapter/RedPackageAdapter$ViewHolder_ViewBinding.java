/*
 * Fills the five view fields of a RedPackageAdapter.ViewHolder from the item_red_log layout and
 * clears them again on unbind. The constructor must run before the holder is bound. unbind can run
 * only once: a second call throws because target has already been set to null.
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

public class RedPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedPackageAdapter.ViewHolder target;

  @UiThread
  public RedPackageAdapter$ViewHolder_ViewBinding(RedPackageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view is of
    // another class, so a layout mismatch fails as soon as the row is created.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.item_red_log_img, "field 'imgView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_red_log_name, "field 'nameView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.item_red_log_time, "field 'timeView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.item_red_log_money, "field 'moneyView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.item_red_log_good, "field 'statusView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so that the guard above catches a repeated unbind.
    this.target = null;

    target.imgView = null;
    target.nameView = null;
    target.timeView = null;
    target.moneyView = null;
    target.statusView = null;
  }
}
