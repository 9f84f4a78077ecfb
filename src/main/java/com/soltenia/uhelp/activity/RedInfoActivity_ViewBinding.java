/*
 * Connects RedInfoActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each id under the source view and stores the view in the activity's
 * package-visible fields. It gives the close icon and the withdraw text a listener that forwards
 * to onViewClicked, and unbind later clears those fields and listeners. It must be constructed
 * after the layout is inflated, and unbind may run only once.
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

public class RedInfoActivity_ViewBinding implements Unbinder {
  private RedInfoActivity target;

  private View viewTitleBarFinish;

  private View viewGoToRed;

  @UiThread
  public RedInfoActivity_ViewBinding(RedInfoActivity target) {
    // Uses the window's decor view, so setContentView must already have run or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedInfoActivity_ViewBinding(final RedInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    viewTitleBarFinish = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not navigate or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.redName = Utils.findRequiredViewAsType(source, R.id.red_name, "field 'redName'", TextView.class);
    target.redTitle = Utils.findRequiredViewAsType(source, R.id.red_title, "field 'redTitle'", TextView.class);
    target.redMoney = Utils.findRequiredViewAsType(source, R.id.red_money, "field 'redMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_to_red, "field 'goToRed' and method 'onViewClicked'");
    target.goToRed = Utils.castView(view, R.id.go_to_red, "field 'goToRed'", TextView.class);
    viewGoToRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.redYuan = Utils.findRequiredViewAsType(source, R.id.red_yuan, "field 'redYuan'", TextView.class);
    target.redInfo = Utils.findRequiredViewAsType(source, R.id.red_info, "field 'redInfo'", TextView.class);
    target.recyclerRedLog = Utils.findRequiredViewAsType(source, R.id.recycler_red_log, "field 'recyclerRedLog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.redName = null;
    target.redTitle = null;
    target.redMoney = null;
    target.goToRed = null;
    target.redYuan = null;
    target.redInfo = null;
    target.recyclerRedLog = null;

    // Detaching the listeners drops their reference to the activity, held through the final target
    // captured above.
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
    viewGoToRed.setOnClickListener(null);
    viewGoToRed = null;
  }
}
