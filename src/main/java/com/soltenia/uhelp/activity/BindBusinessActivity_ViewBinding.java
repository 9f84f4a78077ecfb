/*
 * Wires BindBusinessActivity's annotated fields and click handler to its views. The constructor
 * looks up each required view in the source view, which is the window's decor view by default, and
 * assigns it to the activity field. Four of those views forward clicks to OnClickView through
 * debouncing listeners. unbind detaches those listeners and nulls every field. It may run only
 * once.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class BindBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BindBusinessActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View bindZhuyingView;

  private View bindTypeView;

  private View titleSaveView;

  private View titleBarFinishView;

  @UiThread
  public BindBusinessActivity_ViewBinding(BindBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBusinessActivity_ViewBinding(final BindBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    // The lookup fails if the id is absent, naming both the field and the method in its message.
    view = Utils.findRequiredView(source, R.id.bind_zhuying, "field 'zhuyingTv' and method 'OnClickView'");
    target.zhuyingTv = Utils.castView(view, R.id.bind_zhuying, "field 'zhuyingTv'", TextView.class);
    bindZhuyingView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach OnClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_type, "field 'typeTv' and method 'OnClickView'");
    target.typeTv = Utils.castView(view, R.id.bind_type, "field 'typeTv'", TextView.class);
    bindTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'phoneTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_save, "field 'saveImg' and method 'OnClickView'");
    target.saveImg = Utils.castView(view, R.id.title_save, "field 'saveImg'", ImageView.class);
    titleSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    // This view only gets a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBusinessActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.zhuyingTv = null;
    target.typeTv = null;
    target.phoneTv = null;
    target.saveImg = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // click callbacks.
    bindZhuyingView.setOnClickListener(null);
    bindZhuyingView = null;
    bindTypeView.setOnClickListener(null);
    bindTypeView = null;
    titleSaveView.setOnClickListener(null);
    titleSaveView = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
  }
}
