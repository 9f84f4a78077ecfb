/*
 * Connects a MyZiZhiActivity to the views in its layout. The constructor looks up each required
 * view by id under a root view, casts it to the widget type of the matching field and stores it on
 * the activity. Twelve of the views also get a debouncing click listener, and every one of those
 * listeners calls the activity's onViewClicked. Each clickable view is also kept in a field here.
 * unbind later clears the activity's fields and removes those listeners, and it may run only once.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class MyZiZhiActivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until unbind runs. unbind checks it for null to
   * reject a second call.
   */
  private MyZiZhiActivity target;

  /**
   * Each view that gets a listener is kept here as a plain View, separate from the activity's
   * fields. This lets unbind still reach the view to detach its listener after it has nulled the
   * activity's copy.
   */
  private View titleBarFinishClickable;
  private View zizhitv1Clickable;
  private View zizhiImg1Clickable;
  private View zizhitv2Clickable;
  private View zizhiImg2Clickable;
  private View zizhitv3Clickable;
  private View zizhiImg3Clickable;
  private View titleBarRightClickable;
  private View sfzTv1Clickable;
  private View sfzImg1Clickable;
  private View sfzTv2Clickable;
  private View sfzImg2Clickable;

  @UiThread
  public MyZiZhiActivity_ViewBinding(MyZiZhiActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    // Otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZiZhiActivity_ViewBinding(final MyZiZhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id. The description string only names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView. It checks type only and does not
    // search again.
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishClickable = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, so a
    // fast double tap calls onViewClicked once. Every listener here passes the clicked view, and
    // the activity must tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is only bound and gets no listener, so it has no Clickable field and unbind does
    // not touch it beyond nulling.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zizhitv_1, "field 'zizhitv1' and method 'onViewClicked'");
    target.zizhitv1 = Utils.castView(view, R.id.zizhitv_1, "field 'zizhitv1'", TextView.class);
    zizhitv1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhi_img1, "field 'zizhiImg1' and method 'onViewClicked'");
    target.zizhiImg1 = Utils.castView(view, R.id.zizhi_img1, "field 'zizhiImg1'", ImageView.class);
    zizhiImg1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhitv_2, "field 'zizhitv2' and method 'onViewClicked'");
    target.zizhitv2 = Utils.castView(view, R.id.zizhitv_2, "field 'zizhitv2'", TextView.class);
    zizhitv2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhi_img2, "field 'zizhiImg2' and method 'onViewClicked'");
    target.zizhiImg2 = Utils.castView(view, R.id.zizhi_img2, "field 'zizhiImg2'", ImageView.class);
    zizhiImg2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhitv_3, "field 'zizhitv3' and method 'onViewClicked'");
    target.zizhitv3 = Utils.castView(view, R.id.zizhitv_3, "field 'zizhitv3'", TextView.class);
    zizhitv3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhi_img3, "field 'zizhiImg3' and method 'onViewClicked'");
    target.zizhiImg3 = Utils.castView(view, R.id.zizhi_img3, "field 'zizhiImg3'", ImageView.class);
    zizhiImg3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity field is named rightView but is bound to the title_bar_right id. The
    // description strings use the field name.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightView' and method 'onViewClicked'");
    target.rightView = Utils.castView(view, R.id.title_bar_right, "field 'rightView'", TextView.class);
    titleBarRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sfz views use the same pattern as the zizhi views: a TextView/ImageView pair for each of
    // two entries, and all four are clickable.
    view = Utils.findRequiredView(source, R.id.sfz_tv_1, "field 'sfzTv1' and method 'onViewClicked'");
    target.sfzTv1 = Utils.castView(view, R.id.sfz_tv_1, "field 'sfzTv1'", TextView.class);
    sfzTv1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfz_img1, "field 'sfzImg1' and method 'onViewClicked'");
    target.sfzImg1 = Utils.castView(view, R.id.sfz_img1, "field 'sfzImg1'", ImageView.class);
    sfzImg1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfz_tv_2, "field 'sfzTv2' and method 'onViewClicked'");
    target.sfzTv2 = Utils.castView(view, R.id.sfz_tv_2, "field 'sfzTv2'", TextView.class);
    sfzTv2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfz_img2, "field 'sfzImg2' and method 'onViewClicked'");
    target.sfzImg2 = Utils.castView(view, R.id.sfz_img2, "field 'sfzImg2'", ImageView.class);
    sfzImg2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target locally and nulls the field first, so any later call fails on the null
    // check instead of clearing the views twice.
    MyZiZhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirteen bound fields on the activity so it no longer holds the views after
    // unbinding.
    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.zizhitv1 = null;
    target.zizhiImg1 = null;
    target.zizhitv2 = null;
    target.zizhiImg2 = null;
    target.zizhitv3 = null;
    target.zizhiImg3 = null;
    target.rightView = null;
    target.sfzTv1 = null;
    target.sfzImg1 = null;
    target.sfzTv2 = null;
    target.sfzImg2 = null;

    // Removing each listener drops the anonymous class that captured the activity. The stored view
    // is then nulled as well.
    titleBarFinishClickable.setOnClickListener(null);
    titleBarFinishClickable = null;
    zizhitv1Clickable.setOnClickListener(null);
    zizhitv1Clickable = null;
    zizhiImg1Clickable.setOnClickListener(null);
    zizhiImg1Clickable = null;
    zizhitv2Clickable.setOnClickListener(null);
    zizhitv2Clickable = null;
    zizhiImg2Clickable.setOnClickListener(null);
    zizhiImg2Clickable = null;
    zizhitv3Clickable.setOnClickListener(null);
    zizhitv3Clickable = null;
    zizhiImg3Clickable.setOnClickListener(null);
    zizhiImg3Clickable = null;
    titleBarRightClickable.setOnClickListener(null);
    titleBarRightClickable = null;
    sfzTv1Clickable.setOnClickListener(null);
    sfzTv1Clickable = null;
    sfzImg1Clickable.setOnClickListener(null);
    sfzImg1Clickable = null;
    sfzTv2Clickable.setOnClickListener(null);
    sfzTv2Clickable = null;
    sfzImg2Clickable.setOnClickListener(null);
    sfzImg2Clickable = null;
  }
}
