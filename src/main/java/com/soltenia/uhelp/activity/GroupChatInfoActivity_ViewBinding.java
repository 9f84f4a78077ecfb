package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

/**
 * Binds the group info screen's views into the activity's fields and routes eight clickable views
 * to its OnClickView handler. unbind() undoes both.
 */
public class GroupChatInfoActivity_ViewBinding implements Unbinder {
  private GroupChatInfoActivity target;

  private View groupNameView;

  private View groupManagerView;

  private View groupDelView;

  private View groupMoreView;

  private View groupGonggaoView;

  private View titleBarFinishView;

  private View groupQrView;

  private View findChatgroupHistoryView;

  @UiThread
  public GroupChatInfoActivity_ViewBinding(GroupChatInfoActivity target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatInfoActivity_ViewBinding(final GroupChatInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent from the layout or the view has a different
    // type. The quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.group_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.visible_name_checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mdrCheckBox = Utils.findRequiredViewAsType(source, R.id.mdr_checkbox, "field 'mdrCheckBox'", CheckBox.class);
    // This view is stored in a field and also gets a listener. It is kept here as well so unbind()
    // can clear that listener.
    view = Utils.findRequiredView(source, R.id.group_name, "field 'groupName' and method 'OnClickView'");
    target.groupName = Utils.castView(view, R.id.group_name, "field 'groupName'", TextView.class);
    groupNameView = view;
    // Debounced listener: a repeat tap that arrives before the previous click is handled is
    // dropped. Every handler receives the clicked view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_manager, "field 'groupManager' and method 'OnClickView'");
    target.groupManager = Utils.castView(view, R.id.group_manager, "field 'groupManager'", TextView.class);
    groupManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.mView = Utils.findRequiredView(source, R.id.view_line, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.group_del, "field 'outView' and method 'OnClickView'");
    target.outView = Utils.castView(view, R.id.group_del, "field 'outView'", TextView.class);
    groupDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'saveImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.group_more_tv, "field 'moreView' and method 'OnClickView'");
    target.moreView = Utils.castView(view, R.id.group_more_tv, "field 'moreView'", TextView.class);
    groupMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_gonggao, "field 'gGaoView' and method 'OnClickView'");
    target.gGaoView = Utils.castView(view, R.id.group_gonggao, "field 'gGaoView'", TextView.class);
    groupGonggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // These three views only get a click handler and no activity field, so this class holds the
    // only reference that unbind() uses.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_qr, "method 'OnClickView'");
    groupQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_chatgroup_history, "method 'OnClickView'");
    findChatgroupHistoryView = view;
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
    GroupChatInfoActivity target = this.target;
    // A second call throws. The target is nulled first so the check holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mRecycleView = null;
    target.mCheckBox = null;
    target.mdrCheckBox = null;
    target.groupName = null;
    target.groupManager = null;
    target.mView = null;
    target.outView = null;
    target.saveImg = null;
    target.moreView = null;
    target.gGaoView = null;

    // The listeners reach the activity through the captured target, so they are removed before the
    // view references are dropped.
    groupNameView.setOnClickListener(null);
    groupNameView = null;
    groupManagerView.setOnClickListener(null);
    groupManagerView = null;
    groupDelView.setOnClickListener(null);
    groupDelView = null;
    groupMoreView.setOnClickListener(null);
    groupMoreView = null;
    groupGonggaoView.setOnClickListener(null);
    groupGonggaoView = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    groupQrView.setOnClickListener(null);
    groupQrView = null;
    findChatgroupHistoryView.setOnClickListener(null);
    findChatgroupHistoryView = null;
  }
}
