/*
 * Connects RecomFragment to its layout: the constructor looks up six required views by id into the
 * fragment's fields and sends clicks on three of them to onClickView. Those three views are kept
 * in fields so unbind can detach their listeners. unbind clears the view fields and the listeners,
 * and it may run only once.
 */
package com.soltenia.uhelp.fragment;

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

public class RecomFragment_ViewBinding implements Unbinder {
  private RecomFragment target;

  private View view7f080283;

  private View view7f0804e5;

  private View view7f080552;

  /**
   * findRequiredView throws when an id is missing from source, naming the field or method in the
   * message; DebouncingOnClickListener drops rapid repeat clicks.
   */
  @UiThread
  public RecomFragment_ViewBinding(final RecomFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recom_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.recom_img_recyclerview, "field 'imgRecyclerView'", RecyclerView.class);
    // home_page_tz is both a field and a click target, so one lookup serves both and is cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.home_page_tz, "field 'tzImageView' and method 'onClickView'");
    target.tzImageView = Utils.castView(view, R.id.home_page_tz, "field 'tzImageView'", ImageView.class);
    view7f080283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.redView = Utils.findRequiredViewAsType(source, R.id.home_page_red, "field 'redView'", TextView.class);
    target.titleView1 = Utils.findRequiredViewAsType(source, R.id.re_title1, "field 'titleView1'", TextView.class);
    target.titleView2 = Utils.findRequiredViewAsType(source, R.id.re_title2, "field 'titleView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recom_img, "method 'onClickView'");
    view7f0804e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ring_release_img, "method 'onClickView'");
    view7f080552 = view;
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
    RecomFragment target = this.target;
    // target is the bound flag: null means unbind has already run, so a second call throws instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.imgRecyclerView = null;
    target.tzImageView = null;
    target.redView = null;
    target.titleView1 = null;
    target.titleView2 = null;

    // Listeners are removed so the views stop referring to the fragment after unbinding.
    view7f080283.setOnClickListener(null);
    view7f080283 = null;
    view7f0804e5.setOnClickListener(null);
    view7f0804e5 = null;
    view7f080552.setOnClickListener(null);
    view7f080552 = null;
  }
}
