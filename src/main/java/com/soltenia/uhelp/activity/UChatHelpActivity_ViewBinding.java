/*
 * Connects UChatHelpActivity's six widget fields to views found by id and routes clicks on the
 * title bar finish button to OnClickView, which takes no argument. unbind reverses both and works
 * only once per instance.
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

public class UChatHelpActivity_ViewBinding implements Unbinder {
  private UChatHelpActivity target;

  private View viewTitleBarFinish;

  /**
   * Uses the window decor view as the root, so the six field ids and title_bar_finish must all
   * exist in the activity's content, or the bind throws.
   */
  @UiThread
  public UChatHelpActivity_ViewBinding(UChatHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UChatHelpActivity_ViewBinding(final UChatHelpActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.file_list_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    // The finish button is kept only in this object, not on the activity, so that unbind can
    // remove its debounced listener.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    viewTitleBarFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatHelpActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.titleView = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;

    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
  }
}
