/*
 * Binds a NotifyMainActivity to its layout. Four views (finish button and the comment, like and
 * system entries) get debouncing click listeners that all call the activity's onViewClicked. Count
 * labels, the title and a RecyclerView are only looked up, cast and assigned. unbind nulls the
 * activity's fields, detaches the four listeners, and throws on a second call.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class NotifyMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. A null value means the bindings are already cleared.
   */
  private NotifyMainActivity target;

  /**
   * Only the four clickable views are kept here, because unbind needs them to remove their
   * listeners.
   */
  private View titleBarFinishClickable;
  private View commentViewClickable;
  private View zanViewClickable;
  private View systemViewClickable;

  @UiThread
  public NotifyMainActivity_ViewBinding(NotifyMainActivity target) {
    // Searches the activity's decor view, so setContentView must have run already or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyMainActivity_ViewBinding(final NotifyMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    // Every clickable view shares onViewClicked, so the activity must branch on the id of the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.notify_comment_view, "field 'notifyCommentView' and method 'onViewClicked'");
    target.notifyCommentView = Utils.castView(view, R.id.notify_comment_view, "field 'notifyCommentView'", TextView.class);
    commentViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify_zan_view, "field 'notifyZanView' and method 'onViewClicked'");
    target.notifyZanView = Utils.castView(view, R.id.notify_zan_view, "field 'notifyZanView'", TextView.class);
    zanViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no listener, so unbind handles them by nulling the activity's fields
    // alone.
    target.notifyCommentCount = Utils.findRequiredViewAsType(source, R.id.count_commnt, "field 'notifyCommentCount'", TextView.class);
    // The activity field systemView is bound to the notify_system_count id. The clickable system
    // entry is a different field, notifySystemView.
    target.systemView = Utils.findRequiredViewAsType(source, R.id.notify_system_count, "field 'systemView'", TextView.class);
    target.notifyZanCount = Utils.findRequiredViewAsType(source, R.id.count_zan, "field 'notifyZanCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notify_system_view, "field 'notifySystemView' and method 'onViewClicked'");
    target.notifySystemView = Utils.castView(view, R.id.notify_system_view, "field 'notifySystemView'", TextView.class);
    systemViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView throws if this id resolves to a view that is not a RecyclerView.
    target.notifyRecycleView = Utils.findRequiredViewAsType(source, R.id.notify_recycle_view, "field 'notifyRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyMainActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails here instead of
    // calling setOnClickListener on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.notifyCommentView = null;
    target.notifyZanView = null;
    target.notifyCommentCount = null;
    target.systemView = null;
    target.notifyZanCount = null;
    target.notifySystemView = null;
    target.notifyRecycleView = null;

    // Each listener holds the activity, so detaching it from the view removes that reference.
    titleBarFinishClickable.setOnClickListener(null);
    titleBarFinishClickable = null;
    commentViewClickable.setOnClickListener(null);
    commentViewClickable = null;
    zanViewClickable.setOnClickListener(null);
    zanViewClickable = null;
    systemViewClickable.setOnClickListener(null);
    systemViewClickable = null;
  }
}
