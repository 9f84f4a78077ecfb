/*
 * Butter Knife binding for WebViewActivity. It looks up the required views in the given root,
 * assigns them to the activity's fields, and routes clicks on the right title item and the close
 * item to OncickView. unbind undoes this by clearing the fields and listeners. A second unbind
 * throws.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View rightTvClickListenerView;

  private View finishClickListenerView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Binds against the window's decor view, so every bound id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_id, "field 'mWebView'", WebView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'OncickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    rightTvClickListenerView = view;
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // dispatched. This keeps a double tap from starting two downloads or opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OncickView(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.webviewprogressbar, "field 'mProgressBar'", ProgressBar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.tb, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OncickView'");
    finishClickListenerView = view;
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
    WebViewActivity target = this.target;
    // The target is nulled first, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.textView = null;
    target.rightTv = null;
    target.mProgressBar = null;
    target.relativeLayout = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    rightTvClickListenerView.setOnClickListener(null);
    rightTvClickListenerView = null;
    finishClickListenerView.setOnClickListener(null);
    finishClickListenerView = null;
  }
}
