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
import com.amap.api.maps2d.MapView;

public class ChatSelectLoactionActivity_ViewBinding implements Unbinder {
  private ChatSelectLoactionActivity target;

  private View view7f0a063b;

  private View view7f0a063d;

  @UiThread
  public ChatSelectLoactionActivity_ViewBinding(ChatSelectLoactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSelectLoactionActivity_ViewBinding(final ChatSelectLoactionActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.select_location_map, "field 'mapView'", MapView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightView' and method 'onViewClicked'");
    target.rightView = Utils.castView(view, R.id.title_bar_right, "field 'rightView'", TextView.class);
    view7f0a063d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_location_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onViewClicked'");
    view7f0a063b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSelectLoactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.titleView = null;
    target.rightView = null;
    target.mRecyclerView = null;

    view7f0a063b.setOnClickListener(null);
    view7f0a063b = null;
    view7f0a063d.setOnClickListener(null);
    view7f0a063d = null;
  }
}
