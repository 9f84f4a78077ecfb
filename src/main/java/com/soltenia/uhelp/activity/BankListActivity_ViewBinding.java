/*
 * Assigns BankListActivity's eleven bound fields from its layout, routes clicks on the back and
 * right title-bar views to OnClickView, and reverses both in unbind. Only those two views get
 * listeners, so only they are kept here for later detaching. The rest, including the list, the
 * refresh layout and the empty-state views, are plain lookups. Each lookup throws
 * IllegalStateException if its id is missing, and unbind throws if called a second time.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  private View titleBarFinishView;

  private View titleBarRightView;

  /**
   * Binds against the whole window's decor view, which requires the content view to be set first.
   */
  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    target.addGroup = Utils.findRequiredViewAsType(source, R.id.title_white_add, "field 'addGroup'", TextView.class);
    // The description names both the field and OnClickView, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'OnClickView'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishView = view;
    // Clicks pass through a debouncing listener, so rapid repeats such as a double tap on back do
    // not call OnClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'titleBarRight' and method 'OnClickView'");
    target.titleBarRight = Utils.castView(view, R.id.title_bar_right, "field 'titleBarRight'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    // The remaining views are assigned without listeners, so the activity can read them but clicks
    // on them are not handled here.
    target.titleSave = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'titleSave'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_id, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target up front means a second unbind finds null and throws instead of touching
    // views again.
    BankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.addGroup = null;
    target.titleBarFinish = null;
    target.titleBarRight = null;
    target.titleSave = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;

    // Clearing both listeners releases the reference to the activity that each one holds through
    // the captured target.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
  }
}
