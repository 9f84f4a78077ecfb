/*
 * Binds LookLocationActivity's views by id and wires its title bar clicks, then clears them again
 * on unbind. The constructor looks up mapView, titleView and rightView, throwing if a required
 * view is missing or has the wrong type. It routes clicks on the right title button and on the
 * finish button to OnClickView through debouncing listeners. Both clickable views are kept so
 * unbind can detach their listeners. unbind nulls the target first, so a second call throws.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.soltenia.uhelp.R;

public class LookLocationActivity_ViewBinding implements Unbinder {
  private LookLocationActivity target;

  private View view2131232385;

  private View view2131232384;

  @UiThread
  public LookLocationActivity_ViewBinding(LookLocationActivity target) {
    // For an activity, the window's decor view serves as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookLocationActivity_ViewBinding(final LookLocationActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.look_map, "field 'mapView'", MapView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    // One lookup serves both as the rightView field and as a click source, so the view is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightView' and method 'OnClickView'");
    target.rightView = Utils.castView(view, R.id.title_bar_right, "field 'rightView'", TextView.class);
    view2131232385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    view2131232384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.titleView = null;
    target.rightView = null;

    view2131232385.setOnClickListener(null);
    view2131232385 = null;
    view2131232384.setOnClickListener(null);
    view2131232384 = null;
  }
}
