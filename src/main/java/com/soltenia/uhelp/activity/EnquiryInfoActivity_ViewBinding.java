/*
 * Binds EnquiryInfoActivity's views from a root view and sends clicks on the finish and right
 * title-bar views to OnClickView, each through a DebouncingOnClickListener so quick repeat taps
 * are dropped. The two clickable views are kept in fields so that unbind can remove their
 * listeners. unbind also nulls the activity's view fields and can run only once.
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

public class EnquiryInfoActivity_ViewBinding implements Unbinder {
  private EnquiryInfoActivity target;

  private View view7f080681;

  private View view7f080680;

  @UiThread
  public EnquiryInfoActivity_ViewBinding(EnquiryInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnquiryInfoActivity_ViewBinding(final EnquiryInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.enquiry_info_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.title_tips, "field 'tvTips'", TextView.class);
    // A single lookup serves both the tvRight field and its click handler.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'tvRight' and method 'OnClickView'");
    target.tvRight = Utils.castView(view, R.id.title_bar_right, "field 'tvRight'", TextView.class);
    view7f080681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    view7f080680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
    target.tvTips = null;
    target.tvRight = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    view7f080681.setOnClickListener(null);
    view7f080681 = null;
    view7f080680.setOnClickListener(null);
    view7f080680 = null;
  }
}
