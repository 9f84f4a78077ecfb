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

/**
 * Binds the member list screen's views into the activity and routes its two title-bar buttons to
 * onViewClicked.
 */
public class GroupMembersActivity_ViewBinding implements Unbinder {
  private GroupMembersActivity target;

  private View titleWhiteAddView;

  private View titleBarFinishView;

  @UiThread
  public GroupMembersActivity_ViewBinding(GroupMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMembersActivity_ViewBinding(final GroupMembersActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // Required lookup: throws if the ID is missing or the view is not a TextView. The view is also
    // kept here so unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.title_white_add, "field 'addGroup' and method 'onViewClicked'");
    target.addGroup = Utils.castView(view, R.id.title_white_add, "field 'addGroup'", TextView.class);
    titleWhiteAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    GroupMembersActivity target = this.target;
    // A second unbind() throws. Fields are nulled and listeners removed so the views no longer
    // reference the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.addGroup = null;
    target.titleBarFinish = null;
    target.titleBarRight = null;
    target.titleSave = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;

    titleWhiteAddView.setOnClickListener(null);
    titleWhiteAddView = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
  }
}
