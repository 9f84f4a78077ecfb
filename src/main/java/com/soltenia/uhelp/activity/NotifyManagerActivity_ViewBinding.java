/*
 * Binds a NotifyManagerActivity to its layout. The finish button and the manage-all label each get
 * a debouncing listener that calls onViewClicked, and both views are kept here so unbind can
 * detach the listeners. The title and five checkboxes are only found, cast to their types and
 * assigned. unbind nulls the fields, removes the listeners, and throws if it is called twice.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class NotifyManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private NotifyManagerActivity target;

  /**
   * Two fields, one for each view that received a listener.
   */
  private View titleBarFinishClickable;
  private View manageAllClickable;

  @UiThread
  public NotifyManagerActivity_ViewBinding(NotifyManagerActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyManagerActivity_ViewBinding(final NotifyManagerActivity target, View source) {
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
    // Debouncing means a rapid double tap reaches onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.manage_all, "field 'manageAll' and method 'onViewClicked'");
    target.manageAll = Utils.castView(view, R.id.manage_all, "field 'manageAll'", TextView.class);
    manageAllClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkboxes get no listeners here. Their checked state must be read or watched by the
    // activity itself.
    target.manageZan = Utils.findRequiredViewAsType(source, R.id.manage_zan, "field 'manageZan'", CheckBox.class);
    target.manageComment = Utils.findRequiredViewAsType(source, R.id.manage_comment, "field 'manageComment'", CheckBox.class);
    target.manageUchat = Utils.findRequiredViewAsType(source, R.id.manage_uchat, "field 'manageUchat'", CheckBox.class);
    target.manageDongtai = Utils.findRequiredViewAsType(source, R.id.manage_dongtai, "field 'manageDongtai'", CheckBox.class);
    target.manageTuijian = Utils.findRequiredViewAsType(source, R.id.manage_tuijian, "field 'manageTuijian'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyManagerActivity target = this.target;
    // Copying and clearing the target first makes the null check reject any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.manageAll = null;
    target.manageZan = null;
    target.manageComment = null;
    target.manageUchat = null;
    target.manageDongtai = null;
    target.manageTuijian = null;

    // Detaching the listeners drops their captured references to the activity before the views are
    // released.
    titleBarFinishClickable.setOnClickListener(null);
    titleBarFinishClickable = null;
    manageAllClickable.setOnClickListener(null);
    manageAllClickable = null;
  }
}
