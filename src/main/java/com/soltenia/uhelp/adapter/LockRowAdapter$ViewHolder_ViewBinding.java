/*
 * Fills the five view fields of a LockRowAdapter.ViewHolder from the row's layout and clears them
 * again on unbind. The constructor must run before the holder's views are used. unbind can run
 * only once: a second call throws because target is already null.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class LockRowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LockRowAdapter.ViewHolder target;

  @UiThread
  public LockRowAdapter$ViewHolder_ViewBinding(LockRowAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from source or the view is of
    // another class, so a broken layout fails as soon as the row is created.
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.lock_ads_layout, "field 'adsLayout'", LinearLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.lock_ads_name, "field 'nameView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.lock_ads_phone, "field 'phoneView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.lock_ads_info, "field 'infoView'", TextView.class);
    target.edtView = Utils.findRequiredViewAsType(source, R.id.lock_ads_edt, "field 'edtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockRowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches a repeated unbind.
    this.target = null;

    target.adsLayout = null;
    target.nameView = null;
    target.phoneView = null;
    target.infoView = null;
    target.edtView = null;
  }
}
