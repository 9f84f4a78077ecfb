/*
 * Binds UseHelpActivity's five views from a root view into its fields, and sends clicks on the
 * title bar's finish button to the activity's no-argument onViewClicked. Lookups throw if an id is
 * missing or the view has another type. unbind clears the fields and detaches the one listener.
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

public class UseHelpActivity_ViewBinding implements Unbinder {
  private UseHelpActivity target;

  /**
   * Holds the title_bar_finish view only so unbind can remove its listener; the activity keeps no
   * field for it.
   */
  private View view7f0a063b;

  @UiThread
  public UseHelpActivity_ViewBinding(UseHelpActivity target) {
    // Searches the whole decor view for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseHelpActivity_ViewBinding(final UseHelpActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_list_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'emptyLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onViewClicked'");
    view7f0a063b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseHelpActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTitle = null;
    target.mRecyclerView = null;
    target.emptyImage = null;
    target.emptyMsg = null;
    target.emptyLinearLayout = null;

    // Removes the listener, which reaches the activity through target.
    view7f0a063b.setOnClickListener(null);
    view7f0a063b = null;
  }
}
