/*
 * Connects EnquiryActivity's annotated fields to views under a root view. It routes clicks on four
 * views, the right title text, both tab texts and the title bar's finish button, to the activity's
 * onClickView. The finish button gets no field, only a listener, so it is reached solely through
 * titleBarFinishView. unbind nulls the six activity fields, removes all four listeners and throws
 * if called a second time.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.NavigationView;

public class EnquiryActivity_ViewBinding implements Unbinder {
  private EnquiryActivity target;

  private View rightTvView;

  private View textView1View;

  private View textView2View;

  private View titleBarFinishView;

  @UiThread
  public EnquiryActivity_ViewBinding(EnquiryActivity target) {
    // Searching the decor view covers the whole window, so the ids may lie anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnquiryActivity_ViewBinding(final EnquiryActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'onClickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener calls doClick only for clicks it does not filter as rapid repeats,
    // so filtered fast taps never reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.enquiry_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.enquiry_tv1, "field 'textView1' and method 'onClickView'");
    target.textView1 = Utils.castView(view, R.id.enquiry_tv1, "field 'textView1'", TextView.class);
    textView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_tv2, "field 'textView2' and method 'onClickView'");
    target.textView2 = Utils.castView(view, R.id.enquiry_tv2, "field 'textView2'", TextView.class);
    textView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The description mentions only the method because this view has no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the method clear this.target first and still null the
    // activity's fields through the local.
    EnquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rightTv = null;
    target.navigationView = null;
    target.mViewPager = null;
    target.textView1 = null;
    target.textView2 = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    textView1View.setOnClickListener(null);
    textView1View = null;
    textView2View.setOnClickListener(null);
    textView2View = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
  }
}
