/*
 * Wires SplashActivity's two views for ButterKnife: the constructor finds splash_tv and splash_img
 * under the given root, stores them in the activity's fields and routes their clicks to
 * OnClickView, and unbind reverses all of it. The one-argument constructor uses the window's decor
 * view as that root. Both ids are required, so a layout missing either one fails during binding.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View splashTvView;

  private View splashImgView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.splash_tv, "field 'mTextView' and method 'OnClickView'");
    target.mTextView = Utils.castView(view, R.id.splash_tv, "field 'mTextView'", TextView.class);
    splashTvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap is treated as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.splash_img, "field 'imageView' and method 'OnClickView'");
    target.imageView = Utils.castView(view, R.id.splash_img, "field 'imageView'", ImageView.class);
    splashImgView = view;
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
    SplashActivity target = this.target;
    // A second unbind throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.imageView = null;

    splashTvView.setOnClickListener(null);
    splashTvView = null;
    splashImgView.setOnClickListener(null);
    splashImgView = null;
  }
}
