/*
 * Butter Knife binder for SearchChatActivity. It looks up the activity's views by id, assigns them
 * to its package-visible fields, and routes clicks on the time label and the cancel button to
 * OnCliclkView. It keeps both click views so unbind can detach their listeners before clearing
 * every field it set.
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

public class SearchChatActivity_ViewBinding implements Unbinder {
  private SearchChatActivity target;

  private View timeLayoutView;

  private View cancelView;

  @UiThread
  public SearchChatActivity_ViewBinding(SearchChatActivity target) {
    // With no explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchChatActivity_ViewBinding(final SearchChatActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or has another type; the string names the
    // member in that message.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.search_chat_edt, "field 'mEditText'", EditText.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_chat_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_chat_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    // One lookup serves both the timeView field and its click handler.
    view = Utils.findRequiredView(source, R.id.search_time_layout, "field 'timeView' and method 'OnCliclkView'");
    target.timeView = Utils.castView(view, R.id.search_time_layout, "field 'timeView'", TextView.class);
    timeLayoutView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap runs OnCliclkView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCliclkView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_chat_cancel, "method 'OnCliclkView'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCliclkView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchChatActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;
    target.timeView = null;

    // Detaching the listeners drops their references to the activity.
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
