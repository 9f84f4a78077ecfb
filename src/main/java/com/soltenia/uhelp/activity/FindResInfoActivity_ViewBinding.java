/*
 * Connects a FindResInfoActivity's layout to its fields and routes three clicks to its
 * OnClinckView method; unbind undoes both. The constructor finds the title text, the map view and
 * the visibility text by id. It keeps the three clickable views in fields so that unbind can later
 * detach their listeners. unbind works once per instance.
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

public class FindResInfoActivity_ViewBinding implements Unbinder {
  private FindResInfoActivity target;

  private View viewFindResSearch;

  private View viewTitleBarFinish;

  private View viewMapScreenId;

  @UiThread
  public FindResInfoActivity_ViewBinding(FindResInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the activity's content must
    // already be set, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindResInfoActivity_ViewBinding(final FindResInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails straight away if the id is missing or the view has the wrong
    // type, so a layout change shows up at bind time and not later as a null field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.find_info_map, "field 'mMapView'", MapView.class);
    target.visiblilyView = Utils.findRequiredViewAsType(source, R.id.map_visibility_view, "field 'visiblilyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClinckView'");
    viewTitleBarFinish = view;
    // A debouncing listener drops a repeat click that arrives before the earlier click has
    // finished dispatching, so a quick double tap calls OnClinckView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClinckView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_res_search, "method 'OnClinckView'");
    viewFindResSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClinckView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_screen_id, "method 'OnClinckView'");
    viewMapScreenId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClinckView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindResInfoActivity target = this.target;
    // Clearing target before the rest means a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mMapView = null;
    target.visiblilyView = null;

    // Each anonymous listener captured target, so removing the listeners stops these views from
    // holding on to the activity.
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
    viewFindResSearch.setOnClickListener(null);
    viewFindResSearch = null;
    viewMapScreenId.setOnClickListener(null);
    viewMapScreenId = null;
  }
}
