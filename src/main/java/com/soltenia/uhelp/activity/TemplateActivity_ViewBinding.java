/*
 * Binds TemplateActivity's recycler view and title text by id, and routes clicks on the finish
 * view and the submit view to the activity's OnClickView. Both listeners pass along the clicked
 * view, and OnClickView switches on its id. unbind clears the fields and both listeners once and
 * throws if called again.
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

public class TemplateActivity_ViewBinding implements Unbinder {
  private TemplateActivity target;

  private View titleBarFinishView;

  private View templateSubmitView;

  @UiThread
  public TemplateActivity_ViewBinding(TemplateActivity target) {
    // Binding against the decor view requires the activity's content view to be set already, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateActivity_ViewBinding(final TemplateActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.template_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; OnClickView tells the finish and submit views apart by its id.
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.template_submit, "method 'OnClickView'");
    templateSubmitView = view;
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
    TemplateActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titleTv = null;

    // Both listeners captured the activity, so each is detached before its reference is dropped.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    templateSubmitView.setOnClickListener(null);
    templateSubmitView = null;
  }
}
