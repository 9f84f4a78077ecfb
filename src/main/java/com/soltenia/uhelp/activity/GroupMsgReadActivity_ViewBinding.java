/*
 * Connects the views of a GroupMsgReadActivity layout to the activity's fields and sends clicks on
 * two enquiry text views and the title-bar finish view to its onClickView method. The constructor
 * looks up each view by id with ButterKnife's Utils, which throws if a required view is missing or
 * has the wrong type. It also keeps the clickable views in private fields so their listeners can
 * be detached later. unbind may run only once: it drops the target reference, nulls every bound
 * field on the activity and removes all three click listeners.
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

public class GroupMsgReadActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; a null value marks the bindings as cleared and makes
   * a second unbind throw.
   */
  private GroupMsgReadActivity target;

  /**
   * The clickable views are held here as well as on the activity, because unbind nulls the
   * activity fields before it removes the listeners.
   */
  private View viewEnquiryTv1;

  private View viewEnquiryTv2;

  /**
   * The finish view has no activity field, so this is the only reference unbind can use to detach
   * its listener.
   */
  private View viewTitleBarFinish;

  @UiThread
  public GroupMsgReadActivity_ViewBinding(GroupMsgReadActivity target) {
    // Searches the whole window's decor view, so the content layout must already be set, or the
    // required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMsgReadActivity_ViewBinding(final GroupMsgReadActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    // The description string appears only in the exception message when the id is absent, and it
    // names both the field and the click method tied to this view.
    view = Utils.findRequiredView(source, R.id.enquiry_tv1, "field 'textView1' and method 'onClickView'");
    target.textView1 = Utils.castView(view, R.id.enquiry_tv1, "field 'textView1'", TextView.class);
    viewEnquiryTv1 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so
    // onClickView runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_tv2, "field 'textView2' and method 'onClickView'");
    target.textView2 = Utils.castView(view, R.id.enquiry_tv2, "field 'textView2'", TextView.class);
    viewEnquiryTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_read_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.readLine = Utils.findRequiredViewAsType(source, R.id.unread_group_line, "field 'readLine'", TextView.class);
    target.unReadLine = Utils.findRequiredViewAsType(source, R.id.read_group_line, "field 'unReadLine'", TextView.class);
    // This view is only given a listener; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    viewTitleBarFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMsgReadActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.textView1 = null;
    target.textView2 = null;
    target.mRecyclerView = null;
    target.readLine = null;
    target.unReadLine = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the old activity.
    viewEnquiryTv1.setOnClickListener(null);
    viewEnquiryTv1 = null;
    viewEnquiryTv2.setOnClickListener(null);
    viewEnquiryTv2 = null;
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
  }
}
