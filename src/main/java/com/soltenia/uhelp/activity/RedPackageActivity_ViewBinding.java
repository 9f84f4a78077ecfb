/*
 * Binds RedPackageActivity's title bar, list and empty-state views from its layout, and links the
 * close icon to onViewClicked. Only that icon gets a listener, so unbind has one listener to
 * detach besides clearing the seven activity fields.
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

public class RedPackageActivity_ViewBinding implements Unbinder {
  private RedPackageActivity target;

  private View viewTitleBarFinish;

  @UiThread
  public RedPackageActivity_ViewBinding(RedPackageActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageActivity_ViewBinding(final RedPackageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    viewTitleBarFinish = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so
    // finish is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument because only this one view is routed to it.
        target.onViewClicked();
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    // Each required lookup throws if the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.fileListRecycle = Utils.findRequiredViewAsType(source, R.id.file_list_recycle, "field 'fileListRecycle'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyButton = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyButton'", TextView.class);
    target.emptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'emptyLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageActivity target = this.target;
    // Clearing target first makes a second call throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.fileListRecycle = null;
    target.emptyImage = null;
    target.emptyMsg = null;
    target.emptyButton = null;
    target.emptyLinearLayout = null;

    // The listener is removed so the view no longer references the activity through target.
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
  }
}
