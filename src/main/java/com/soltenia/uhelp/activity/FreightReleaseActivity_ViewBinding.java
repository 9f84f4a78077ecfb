/*
 * Connects FreightReleaseActivity to its layout: it looks up each annotated field's view under a
 * root view and routes clicks on the publish, back and add-route views to onClickView. The
 * constructor must run after the layout is inflated, and unbind reverses the work once.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class FreightReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FreightReleaseActivity target;

  /**
   * The click source views are kept so unbind can remove their listeners.
   */
  private View view7f080681;

  private View view7f080680;

  private View view7f080251;

  @UiThread
  public FreightReleaseActivity_ViewBinding(FreightReleaseActivity target) {
    // Uses the window's decor view as the search root, so every required view must already be in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreightReleaseActivity_ViewBinding(final FreightReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // rightTv is both a bound field and a click source, so its view is looked up once and then
    // cast; the description string names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'onClickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    view7f080681 = view;
    // The debouncing listener lets rapid repeated taps reach onClickView only once, which limits
    // duplicate publish requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.transition_add_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.add_photo_recycle, "field 'recyclerView'", RecyclerView.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.freight_description, "field 'mEdittext'", EditText.class);
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'saveImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    view7f080680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.freight_add_tv, "method 'onClickView'");
    view7f080251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreightReleaseActivity target = this.target;
    // A second call throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners means the views no longer hold references to the
    // activity.
    target.titleTv = null;
    target.rightTv = null;
    target.mRecycleView = null;
    target.recyclerView = null;
    target.mEdittext = null;
    target.saveImg = null;

    view7f080681.setOnClickListener(null);
    view7f080681 = null;
    view7f080680.setOnClickListener(null);
    view7f080680 = null;
    view7f080251.setOnClickListener(null);
    view7f080251 = null;
  }
}
