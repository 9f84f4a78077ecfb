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

public class MyBlankListActivity_ViewBinding implements Unbinder {
  private MyBlankListActivity target;

  private View blankCheckboxView;

  private View blankDelBtnView;

  private View titleBarFinishView;

  private View titleBarRightView;

  @UiThread
  public MyBlankListActivity_ViewBinding(MyBlankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBlankListActivity_ViewBinding(final MyBlankListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.blank_checkbox, "field 'blankCheckbox' and method 'onViewClicked'");
    target.blankCheckbox = Utils.castView(view, R.id.blank_checkbox, "field 'blankCheckbox'", TextView.class);
    blankCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_del_btn, "field 'blankDelBtn' and method 'onViewClicked'");
    target.blankDelBtn = Utils.castView(view, R.id.blank_del_btn, "field 'blankDelBtn'", Button.class);
    blankDelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.del_layout, "field 'linearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_blank_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_blank, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'titleBarRight' and method 'onViewClicked'");
    target.titleBarRight = Utils.castView(view, R.id.title_bar_right, "field 'titleBarRight'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blankCheckbox = null;
    target.blankDelBtn = null;
    target.emptyBtn = null;
    target.imageView = null;
    target.layout = null;
    target.linearLayout = null;
    target.mRecyclerView = null;
    target.msgTextView = null;
    target.smartRefreshLayout = null;
    target.titleBarFinish = null;
    target.titleBarRight = null;
    target.titleBarTitle = null;

    blankCheckboxView.setOnClickListener(null);
    blankCheckboxView = null;
    blankDelBtnView.setOnClickListener(null);
    blankDelBtnView = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
  }
}
