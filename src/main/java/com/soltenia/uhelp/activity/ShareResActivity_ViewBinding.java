/*
 * Binds ShareResActivity's view fields to views in its layout and sends clicks on the finish,
 * share and download views to onViewClicked; unbind undoes both. The one-argument constructor
 * looks views up in the window's decor view, and the two-argument one looks up each id in the
 * given source view. A missing id or a view of the wrong type fails in Butter Knife's
 * required-view checks. The three clickable views are also kept in fields of this class, so unbind
 * can still detach their listeners after the activity's fields are set to null.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.luck.picture.lib.photoview.PhotoView;

public class ShareResActivity_ViewBinding implements Unbinder {
  private ShareResActivity target;

  /**
   * Held here because unbind sets target.titleBarFinish to null before it detaches this view's
   * listener.
   */
  private View viewTitleBarFinish;

  private View viewResShare;

  private View viewResShareDown;

  @UiThread
  public ShareResActivity_ViewBinding(ShareResActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareResActivity_ViewBinding(final ShareResActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    viewTitleBarFinish = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession; doClick passes the
    // view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.resShareWebview = Utils.findRequiredViewAsType(source, R.id.res_share_webview, "field 'resShareWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.res_share_, "field 'resShare' and method 'onViewClicked'");
    target.resShare = Utils.castView(view, R.id.res_share_, "field 'resShare'", ImageView.class);
    viewResShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.res_share_down, "field 'resShareDown' and method 'onViewClicked'");
    target.resShareDown = Utils.castView(view, R.id.res_share_down, "field 'resShareDown'", ImageView.class);
    viewResShareDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.share_res_image, "field 'imageView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareResActivity target = this.target;
    // unbind may run only once: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.resShareWebview = null;
    target.resShare = null;
    target.resShareDown = null;
    target.imageView = null;

    // The listeners are detached through this class's own references, because the activity's
    // fields were set to null just above.
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
    viewResShare.setOnClickListener(null);
    viewResShare = null;
    viewResShareDown.setOnClickListener(null);
    viewResShareDown = null;
  }
}
