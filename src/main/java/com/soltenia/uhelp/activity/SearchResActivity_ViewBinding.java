/*
 * Butter Knife binder for SearchResActivity. It resolves seventeen views into the activity's
 * fields and attaches five debounced click listeners: on cancel, on the all, person and kcs views,
 * and on the delete image. All five call onViewClicked. The click views are kept here so unbind
 * can detach them after nulling each field.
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

public class SearchResActivity_ViewBinding implements Unbinder {
  private SearchResActivity target;

  private View searchsCancelView;

  private View searchsAllView;

  private View searchsPersonView;

  private View searchsKcsView;

  private View searchDelImgView;

  @UiThread
  public SearchResActivity_ViewBinding(SearchResActivity target) {
    // With no explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResActivity_ViewBinding(final SearchResActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or has the wrong type; the quoted string names
    // the member in that message.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.searchs_edt, "field 'mEditText'", EditText.class);
    // Cancel is both a stored field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.searchs_cancel, "field 'searchsCancel' and method 'onViewClicked'");
    target.searchsCancel = Utils.castView(view, R.id.searchs_cancel, "field 'searchsCancel'", TextView.class);
    searchsCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The all, person and kcs views follow the same pattern, and each routes its clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.searchs_all, "field 'searchsAll' and method 'onViewClicked'");
    target.searchsAll = Utils.castView(view, R.id.searchs_all, "field 'searchsAll'", TextView.class);
    searchsAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchs_person, "field 'searchsPerson' and method 'onViewClicked'");
    target.searchsPerson = Utils.castView(view, R.id.searchs_person, "field 'searchsPerson'", TextView.class);
    searchsPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchs_kcs, "field 'searchsKcs' and method 'onViewClicked'");
    target.searchsKcs = Utils.castView(view, R.id.searchs_kcs, "field 'searchsKcs'", TextView.class);
    searchsKcsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three Line views and the containers below are plain field bindings with no listeners.
    target.searchsAllLine = Utils.findRequiredViewAsType(source, R.id.searchs_all_line, "field 'searchsAllLine'", TextView.class);
    target.searchsPersonLine = Utils.findRequiredViewAsType(source, R.id.searchs_person_line, "field 'searchsPersonLine'", TextView.class);
    target.searchsKcsLine = Utils.findRequiredViewAsType(source, R.id.searchs_kcs_line, "field 'searchsKcsLine'", TextView.class);
    // Here layout is search_res_layout, and the empty-state container goes to emptyLayout instead.
    target.layout = Utils.findRequiredViewAsType(source, R.id.search_res_layout, "field 'layout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.search_res_tab, "field 'tabLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'emptyLayout'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Two separate lists whose ids differ only in spelling, search_recyclerciew and
    // search_recycle_view; keep them apart when editing the layout.
    target.historyRecycle = Utils.findRequiredViewAsType(source, R.id.search_recyclerciew, "field 'historyRecycle'", RecyclerView.class);
    target.searchRecycle = Utils.findRequiredViewAsType(source, R.id.search_recycle_view, "field 'searchRecycle'", RecyclerView.class);
    // The delete image is a click target only; no activity field holds it, just this binder.
    view = Utils.findRequiredView(source, R.id.search_del_img, "method 'onViewClicked'");
    searchDelImgView = view;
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
    SearchResActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every one of the seventeen fields set in the constructor.
    target.mEditText = null;
    target.searchsCancel = null;
    target.searchsAll = null;
    target.searchsPerson = null;
    target.searchsKcs = null;
    target.searchsAllLine = null;
    target.searchsPersonLine = null;
    target.searchsKcsLine = null;
    target.layout = null;
    target.tabLayout = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.emptyLayout = null;
    target.smartRefreshLayout = null;
    target.historyRecycle = null;
    target.searchRecycle = null;

    // Removes each of the five listeners so none of them keeps the activity alive after unbind.
    searchsCancelView.setOnClickListener(null);
    searchsCancelView = null;
    searchsAllView.setOnClickListener(null);
    searchsAllView = null;
    searchsPersonView.setOnClickListener(null);
    searchsPersonView = null;
    searchsKcsView.setOnClickListener(null);
    searchsKcsView = null;
    searchDelImgView.setOnClickListener(null);
    searchDelImgView = null;
  }
}
