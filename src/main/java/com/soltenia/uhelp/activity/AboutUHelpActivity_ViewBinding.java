package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class AboutUHelpActivity_ViewBinding implements Unbinder {
  private AboutUHelpActivity target;

  private View view7f0a063b;

  @UiThread
  public AboutUHelpActivity_ViewBinding(AboutUHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUHelpActivity_ViewBinding(final AboutUHelpActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.versionView = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'versionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onViewClicked'");
    view7f0a063b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTitle = null;
    target.versionView = null;

    view7f0a063b.setOnClickListener(null);
    view7f0a063b = null;
  }
}
