/*
 * Links SetMainCampActivity's grid, title and right-hand title-bar text to its layout views and
 * sends taps on the right text and the close view to onClickView. The one-argument constructor
 * uses the window's decor view as the search root. unbind clears the three fields, removes both
 * listeners and forgets the activity.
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

public class SetMainCampActivity_ViewBinding implements Unbinder {
  private SetMainCampActivity target;

  private View view7f080681;

  private View view7f080680;

  @UiThread
  public SetMainCampActivity_ViewBinding(SetMainCampActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMainCampActivity_ViewBinding(final SetMainCampActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.set_main_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // rightTv is both a field and a click target, so the view is found once, cast to TextView for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'onClickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    view7f080681 = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    view7f080680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMainCampActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titleTv = null;
    target.rightTv = null;

    // Removing the listeners stops these views from holding on to the activity after unbinding.
    view7f080681.setOnClickListener(null);
    view7f080681 = null;
    view7f080680.setOnClickListener(null);
    view7f080680 = null;
  }
}
