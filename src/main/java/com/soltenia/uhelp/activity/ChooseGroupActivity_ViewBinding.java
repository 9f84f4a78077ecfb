/*
 * ButterKnife binding for ChooseGroupActivity: the constructor assigns each annotated view from
 * the root view to the activity's fields and routes taps on the back view to OnClickView; unbind
 * nulls those fields and detaches the listener, and may run only once.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseGroupActivity_ViewBinding implements Unbinder {
  private ChooseGroupActivity target;

  private View finishClickView;

  @UiThread
  public ChooseGroupActivity_ViewBinding(ChooseGroupActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGroupActivity_ViewBinding(final ChooseGroupActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type; the quoted text names
    // the field in that message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.choose_group_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_group_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    // The back view gets no field, only a debounced click listener that calls OnClickView, which
    // finishes the activity.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGroupActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    finishClickView.setOnClickListener(null);
    finishClickView = null;
  }
}
