/*
 * Connects SettingActivity's fields and click handling to the views under a given root view,
 * following ButterKnife's Unbinder contract. The constructor looks up each required id under
 * source, stores the cast view in the matching activity field, and for clickable ids keeps the
 * view in a private field and attaches a debouncing listener that forwards to onViewClicked.
 * unbind reverses this once: it nulls the activity fields, removes each listener and clears the
 * kept views, and a second call throws.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; ids bound to a method but no
   * field, such as edit_view_pass, are held only here.
   */
  private View viewEditViewPass;

  private View viewSettingAbout;

  private View viewSettingCache;

  private View viewSettingFeedback;

  private View viewSettingHelp;

  private View viewSettingLawyer;

  private View viewSettingLoginout;

  private View viewSettingNotify;

  private View viewTitleBarFinish;

  private View viewLogOutTv;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description string to name the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    viewTitleBarFinish = view;
    // DebouncingOnClickListener passes clicks on to doClick; all ten listeners call the same
    // onViewClicked, which tells rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title gets a field but no listener, so it is not kept for unbind.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_notify, "field 'settingNotify' and method 'onViewClicked'");
    target.settingNotify = Utils.castView(view, R.id.setting_notify, "field 'settingNotify'", TextView.class);
    viewSettingNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_help, "field 'settingHelp' and method 'onViewClicked'");
    target.settingHelp = Utils.castView(view, R.id.setting_help, "field 'settingHelp'", TextView.class);
    viewSettingHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "field 'settingFeedback' and method 'onViewClicked'");
    target.settingFeedback = Utils.castView(view, R.id.setting_feedback, "field 'settingFeedback'", TextView.class);
    viewSettingFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_lawyer, "field 'settingLawyer' and method 'onViewClicked'");
    target.settingLawyer = Utils.castView(view, R.id.setting_lawyer, "field 'settingLawyer'", TextView.class);
    viewSettingLawyer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "field 'settingAbout' and method 'onViewClicked'");
    target.settingAbout = Utils.castView(view, R.id.setting_about, "field 'settingAbout'", TextView.class);
    viewSettingAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cache, "field 'cacheView' and method 'onViewClicked'");
    target.cacheView = Utils.castView(view, R.id.setting_cache, "field 'cacheView'", TextView.class);
    viewSettingCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The push label likewise is only read into a field, with no click listener.
    target.pushView = Utils.findRequiredViewAsType(source, R.id.setting_push, "field 'pushView'", TextView.class);
    // The last three ids feed only the click handler, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.edit_view_pass, "method 'onViewClicked'");
    viewEditViewPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_loginout, "method 'onViewClicked'");
    viewSettingLoginout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out_tv, "method 'onViewClicked'");
    viewLogOutTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the bound views.
    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.settingNotify = null;
    target.settingHelp = null;
    target.settingFeedback = null;
    target.settingLawyer = null;
    target.settingAbout = null;
    target.cacheView = null;
    target.pushView = null;

    // Removing each listener drops the reference from the view back to the activity held by its
    // listener.
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
    viewSettingNotify.setOnClickListener(null);
    viewSettingNotify = null;
    viewSettingHelp.setOnClickListener(null);
    viewSettingHelp = null;
    viewSettingFeedback.setOnClickListener(null);
    viewSettingFeedback = null;
    viewSettingLawyer.setOnClickListener(null);
    viewSettingLawyer = null;
    viewSettingAbout.setOnClickListener(null);
    viewSettingAbout = null;
    viewSettingCache.setOnClickListener(null);
    viewSettingCache = null;
    viewEditViewPass.setOnClickListener(null);
    viewEditViewPass = null;
    viewSettingLoginout.setOnClickListener(null);
    viewSettingLoginout = null;
    viewLogOutTv.setOnClickListener(null);
    viewLogOutTv = null;
  }
}
