/*
 * Looks up each view of MyTransportActivity by id, stores it in the activity's fields, and sends
 * clicks on four of those views to onViewClicked. unbind undoes all of this. The one-argument
 * constructor searches from the window's decor view. Each lookup is required, so a view missing
 * from the layout makes binding fail. The four clickable views are also kept in fields here so
 * that unbind can detach their listeners after it clears the activity's references.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.Button;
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

public class MyTransportActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyTransportActivity target;

  /**
   * Clickable views held here so unbind can remove their listeners after the target fields are
   * nulled.
   */
  private View titleBarFinishView;
  private View titleBarRightView;
  private View blankCheckboxView;
  private View blankDelBtnView;

  @UiThread
  public MyTransportActivity_ViewBinding(MyTransportActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTransportActivity_ViewBinding(final MyTransportActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View and then cast, so the same reference fills the field and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishView = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call, and no listener is attached.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'titleBarRight' and method 'onViewClicked'");
    target.titleBarRight = Utils.castView(view, R.id.title_bar_right, "field 'titleBarRight'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_blank_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.blank_checkbox, "field 'blankCheckbox' and method 'onViewClicked'");
    target.blankCheckbox = Utils.castView(view, R.id.blank_checkbox, "field 'blankCheckbox'", TextView.class);
    blankCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_del_btn, "field 'blankDelBtn' and method 'onViewClicked'");
    target.blankDelBtn = Utils.castView(view, R.id.blank_del_btn, "field 'blankDelBtn'", Button.class);
    blankDelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.del_layout, "field 'linearLayout'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_blank, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTransportActivity target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.mRecyclerView = null;
    target.blankCheckbox = null;
    target.blankDelBtn = null;
    target.linearLayout = null;
    target.smartRefreshLayout = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;

    // Clearing the listeners drops the anonymous listeners that reference the activity.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    blankCheckboxView.setOnClickListener(null);
    blankCheckboxView = null;
    blankDelBtnView.setOnClickListener(null);
    blankDelBtnView = null;
  }
}
