/*
 * Binds SelectCityActivity's two lists, title and location text from its layout into fields. Taps
 * on the back button go to OnClickView and taps on the location row go to DingWei. Every lookup is
 * required, so the constructor fails when the layout lacks one of these ids. Clicks pass through
 * debouncing listeners, so a quick second tap is dropped. unbind nulls the fields and detaches
 * both listeners, and it may be called only once.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  private View view2131232384;

  private View view2131231147;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recyclerview, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerview, "field 'mRightRecyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.location_city, "field 'cityTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    // Kept so unbind can remove this listener again.
    view2131232384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView();
      }
    });
    view = Utils.findRequiredView(source, R.id.dingwei_layout, "method 'DingWei'");
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DingWei();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftRecyclerView = null;
    target.mRightRecyclerView = null;
    target.titleView = null;
    target.cityTextView = null;

    view2131232384.setOnClickListener(null);
    view2131232384 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
  }
}
