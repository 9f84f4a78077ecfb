/*
 * Binds the activity's views and click handlers. The constructor looks up each required view by id
 * in the source view and stores it in the activity's fields. It routes clicks on the exit button,
 * the signature text, the view-all text and the back control to setOnClickView through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the source. unbind
 * clears those fields and listeners, and a second call throws IllegalStateException.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class RingInfoSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null afterwards marks the bindings as released.
   */
  private RingInfoSettingActivity target;

  /**
   * Views that hold click listeners, kept so that unbind can detach them.
   */
  private View outClickView;
  private View signatureClickView;
  private View lookClickView;
  private View finishClickView;

  @UiThread
  public RingInfoSettingActivity_ViewBinding(RingInfoSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingInfoSettingActivity_ViewBinding(final RingInfoSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with a message naming the field, instead
    // of leaving the field null.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'saveImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ring_setting_recycler, "field 'recyclerView'", RecyclerView.class);
    target.ringSetName = Utils.findRequiredViewAsType(source, R.id.ring_set_name, "field 'ringSetName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ring_set_out, "field 'outBtn' and method 'setOnClickView'");
    target.outBtn = Utils.castView(view, R.id.ring_set_out, "field 'outBtn'", Button.class);
    outClickView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // the first one, so a quick double tap reaches setOnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ring_set_signature, "field 'ringSetSignature' and method 'setOnClickView'");
    target.ringSetSignature = Utils.castView(view, R.id.ring_set_signature, "field 'ringSetSignature'", TextView.class);
    signatureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickView(v);
      }
    });
    target.ringSetType = Utils.findRequiredViewAsType(source, R.id.ring_set_type, "field 'ringSetType'", TextView.class);
    target.ringSetAds = Utils.findRequiredViewAsType(source, R.id.ring_set_ads, "field 'ringSetAds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_group_view, "field 'allView' and method 'setOnClickView'");
    target.allView = Utils.castView(view, R.id.look_group_view, "field 'allView'", TextView.class);
    lookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickView(v);
      }
    });
    // The back control is only given a click handler; it is not stored in an activity field.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'setOnClickView'");
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RingInfoSettingActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.saveImg = null;
    target.recyclerView = null;
    target.ringSetName = null;
    target.outBtn = null;
    target.ringSetSignature = null;
    target.ringSetType = null;
    target.ringSetAds = null;
    target.allView = null;

    // Detaching the listeners drops their references to the activity.
    outClickView.setOnClickListener(null);
    outClickView = null;
    signatureClickView.setOnClickListener(null);
    signatureClickView = null;
    lookClickView.setOnClickListener(null);
    lookClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
  }
}
