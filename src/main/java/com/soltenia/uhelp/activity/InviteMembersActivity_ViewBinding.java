/*
 * Connects InviteMembersActivity's annotated view fields to views found under a root view, and
 * forwards taps on the confirm text and the back icon to onViewClicked. unbind undoes both: it
 * nulls the fields and detaches the two click listeners. The layout must hold every listed id with
 * a view of the matching type, or the lookup fails and the binding cannot be built.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteMembersActivity_ViewBinding implements Unbinder {
  private InviteMembersActivity target;

  private View addGroupClickView;

  private View titleBarFinishClickView;

  @UiThread
  public InviteMembersActivity_ViewBinding(InviteMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteMembersActivity_ViewBinding(final InviteMembersActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // The view is found once and used twice: cast into the addGroup field and kept in
    // addGroupClickView, so unbind can still reach it after the field is nulled.
    view = Utils.findRequiredView(source, R.id.title_white_add, "field 'addGroup' and method 'onViewClicked'");
    target.addGroup = Utils.castView(view, R.id.title_white_add, "field 'addGroup'", TextView.class);
    addGroupClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched, then passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'titleBarRight'", TextView.class);
    target.titleSave = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'titleSave'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_id, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteMembersActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.addGroup = null;
    target.titleBarFinish = null;
    target.titleBarRight = null;
    target.titleSave = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners drops their captured reference to the activity, so these views no
    // longer keep it reachable.
    addGroupClickView.setOnClickListener(null);
    addGroupClickView = null;
    titleBarFinishClickView.setOnClickListener(null);
    titleBarFinishClickView = null;
  }
}
