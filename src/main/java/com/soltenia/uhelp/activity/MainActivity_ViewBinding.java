/*
 * Finds MainActivity's bottom bar under a root view and assigns it to the activity; the root
 * defaults to the window decor view. unbind clears that field and rejects a second call with an
 * IllegalStateException.
 */
package com.soltenia.uhelp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.chaychan.library.BottomBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if main_bbl is absent or is not a BottomBarLayout.
    target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.main_bbl, "field 'bottomBarLayout'", BottomBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBarLayout = null;
  }
}
