/*
 * Connects InventorWebView's layout to its fields: the title bar, an empty-state group, a
 * com.tencent.smtt.sdk WebView with its progress bar, an image used for base64 content and a cart
 * image. Clicks on the right title text, the cart image and the finish view all go to OncickView.
 * The constructor throws if any required id is missing or of the wrong class. unbind may run only
 * once; it nulls the ten fields and then detaches the three listeners.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.tencent.smtt.sdk.WebView;

public class InventorWebView_ViewBinding implements Unbinder {
  private InventorWebView target;

  /**
   * Holds the three clickable views so unbind can remove their listeners independently of the
   * activity's fields.
   */
  private View viewTitleBarRight;

  private View viewCartImgId;

  private View viewTitleBarFinish;

  @UiThread
  public InventorWebView_ViewBinding(InventorWebView target) {
    // Uses the window's decor view as the lookup root, which needs the content layout to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventorWebView_ViewBinding(final InventorWebView target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    // The right title view is both a field and a click source; OncickView receives this view and
    // must tell it apart from the cart image and finish view.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'OncickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    // The layout must declare the com.tencent.smtt.sdk WebView at this id; a platform WebView
    // there would fail the type check and throw.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.tencent_webview, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.res_progressbar, "field 'mProgressBar'", ProgressBar.class);
    // Bound as an ImageView with no listener.
    target.base64imageView = Utils.findRequiredViewAsType(source, R.id.base64_img, "field 'base64imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cart_img_id, "field 'cartImg' and method 'OncickView'");
    target.cartImg = Utils.castView(view, R.id.cart_img_id, "field 'cartImg'", ImageView.class);
    viewCartImgId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    // The finish view gets no field, only the listener.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OncickView'");
    viewTitleBarFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InventorWebView target = this.target;
    // A second unbind throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rightTv = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.base64imageView = null;
    target.cartImg = null;

    // Detaching the listeners stops these views from referencing the old activity through the
    // anonymous listeners.
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewCartImgId.setOnClickListener(null);
    viewCartImgId = null;
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
  }
}
