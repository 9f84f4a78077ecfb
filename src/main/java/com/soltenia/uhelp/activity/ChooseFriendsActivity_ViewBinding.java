/*
 * ButterKnife binding for ChooseFriendsActivity: the constructor looks up each annotated view
 * under a root view, stores it in the activity's fields, and wires the confirm, group-choice and
 * back views to the activity's OncickView, which switches on the clicked view's id. unbind
 * reverses this by nulling the fields and detaching the listeners, and may run only once per
 * binding.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;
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

public class ChooseFriendsActivity_ViewBinding implements Unbinder {
  private ChooseFriendsActivity target;

  /**
   * Click views kept only so unbind can detach their listeners.
   */
  private View addGroupClickView;

  private View selectGroupClickView;

  private View finishClickView;

  @UiThread
  public ChooseFriendsActivity_ViewBinding(ChooseFriendsActivity target) {
    // Binds against the window's decor view, so every id must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseFriendsActivity_ViewBinding(final ChooseFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.choose_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_white_add, "field 'addGroup' and method 'OncickView'");
    target.addGroup = Utils.castView(view, R.id.title_white_add, "field 'addGroup'", TextView.class);
    addGroupClickView = view;
    // Each listener passes the clicked view on so OncickView can branch on its id; the debouncing
    // wrapper ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OncickView(p0);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.choose_search_uchat, "field 'mEditText'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_group_tv, "field 'selectGroup' and method 'OncickView'");
    target.selectGroup = Utils.castView(view, R.id.choose_group_tv, "field 'selectGroup'", TextView.class);
    selectGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OncickView(p0);
      }
    });
    // The back view has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OncickView'");
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OncickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseFriendsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.titleTv = null;
    target.addGroup = null;
    target.mEditText = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;
    target.selectGroup = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity after unbinding.
    addGroupClickView.setOnClickListener(null);
    addGroupClickView = null;
    selectGroupClickView.setOnClickListener(null);
    selectGroupClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
  }
}
