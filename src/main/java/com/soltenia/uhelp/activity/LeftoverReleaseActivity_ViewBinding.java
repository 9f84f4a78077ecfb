/*
 * Connects LeftoverReleaseActivity's view fields to views found under a root view, and routes
 * clicks on the title bar's right and finish buttons to onClickView. The constructor must run
 * after the layout is set, because every lookup is required. unbind reverses the work by nulling
 * the fields, detaching both listeners and dropping the target; a second call throws.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class LeftoverReleaseActivity_ViewBinding implements Unbinder {
  private LeftoverReleaseActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View rightViewRef;

  private View finishViewRef;

  @UiThread
  public LeftoverReleaseActivity_ViewBinding(LeftoverReleaseActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeftoverReleaseActivity_ViewBinding(final LeftoverReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    // The description string names the field and method so that a failed lookup reports what
    // expected this view.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightView' and method 'onClickView'");
    target.rightView = Utils.castView(view, R.id.title_bar_right, "field 'rightView'", TextView.class);
    rightViewRef = view;
    // The debouncing listener drops clicks that follow another one too closely, which limits
    // double submits from the publish button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.edtCd = Utils.findRequiredViewAsType(source, R.id.leftover_edt_cd, "field 'edtCd'", EditText.class);
    target.edtTh = Utils.findRequiredViewAsType(source, R.id.leftover_edt_th, "field 'edtTh'", EditText.class);
    target.edtMs = Utils.findRequiredViewAsType(source, R.id.leftover_edt_ms, "field 'edtMs'", EditText.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.leftover_edt_remark, "field 'edtRemark'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.release_checkbox, "field 'checkBox'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.add_photo_recycle, "field 'recyclerView'", RecyclerView.class);
    target.kucunEdt = Utils.findRequiredViewAsType(source, R.id.leftover_edt_kc, "field 'kucunEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    finishViewRef = view;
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
    LeftoverReleaseActivity target = this.target;
    // Guards against unbinding twice; the target is cleared first so later calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released once the activity is gone.
    target.titleView = null;
    target.rightView = null;
    target.edtCd = null;
    target.edtTh = null;
    target.edtMs = null;
    target.edtRemark = null;
    target.checkBox = null;
    target.recyclerView = null;
    target.kucunEdt = null;

    // Detaching the listeners removes their reference to the target.
    rightViewRef.setOnClickListener(null);
    rightViewRef = null;
    finishViewRef.setOnClickListener(null);
    finishViewRef = null;
  }
}
