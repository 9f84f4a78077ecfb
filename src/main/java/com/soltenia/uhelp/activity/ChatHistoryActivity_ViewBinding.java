/*
 * Binds ChatHistoryActivity's view fields to the views with matching ids in a source view, wires
 * the title-bar finish button to OnClickView, and clears all of them in unbind. Each lookup goes
 * through findRequiredViewAsType or findRequiredView, which throw when an id is absent or its view
 * has the wrong type.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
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

public class ChatHistoryActivity_ViewBinding implements Unbinder {
  private ChatHistoryActivity target;

  private View titleBarFinishView;

  @UiThread
  public ChatHistoryActivity_ViewBinding(ChatHistoryActivity target) {
    // With no source given, the activity window's decor view serves as the root for every id
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatHistoryActivity_ViewBinding(final ChatHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lower_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.uchat_lower_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    titleBarFinishView = view;
    // The debouncing listener drops rapid repeated clicks, so one quick double tap leads to one
    // finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatHistoryActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.titleTv = null;
    target.rightTv = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;

    // Removing the listener releases the anonymous class's reference to the activity held by the
    // button view.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
  }
}
