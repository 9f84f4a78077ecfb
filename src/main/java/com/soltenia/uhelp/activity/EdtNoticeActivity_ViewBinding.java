/*
 * Binds views in an EdtNoticeActivity window to that activity's fields, and sends clicks on the
 * title bar's finish image and right text to its onViewClicked method. The constructor looks up
 * each view under a root view, which defaults to the window's decor view. It also keeps the two
 * clickable views in its own fields. unbind later nulls the activity's fields and detaches those
 * two listeners, and a second unbind call throws IllegalStateException.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class EdtNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already released.
   */
  private EdtNoticeActivity target;

  /**
   * Kept only so unbind can take the click listener off this view again.
   */
  private View titleBarFinishView;

  private View titleBarRightView;

  @UiThread
  public EdtNoticeActivity_ViewBinding(EdtNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdtNoticeActivity_ViewBinding(final EdtNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent; the description
    // string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'titleBarRight' and method 'onViewClicked'");
    target.titleBarRight = Utils.castView(view, R.id.title_bar_right, "field 'titleBarRight'", TextView.class);
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleSave = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'titleSave'", ImageView.class);
    target.titleWhiteAdd = Utils.findRequiredViewAsType(source, R.id.title_white_add, "field 'titleWhiteAdd'", TextView.class);
    target.registerTitleLayout = Utils.findRequiredViewAsType(source, R.id.register_title_layout, "field 'registerTitleLayout'", RelativeLayout.class);
    target.edtNoticeS = Utils.findRequiredViewAsType(source, R.id.edt_notice_s, "field 'edtNoticeS'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdtNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleSave = null;
    target.titleWhiteAdd = null;
    target.registerTitleLayout = null;
    target.edtNoticeS = null;

    // Each anonymous listener captured the activity, so removing it stops the view from keeping
    // the activity reachable.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
  }
}
