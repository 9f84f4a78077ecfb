/*
 * Binds BlankReleaseActivity's view fields and click handlers by resource id, and releases them on
 * unbind. The constructor looks up each required view inside the source view, assigns the
 * activity's fields, and wires title_bar_finish and black_btn to onClickView through debouncing
 * listeners. unbind clears the fields and listeners, and a second call throws.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class BlankReleaseActivity_ViewBinding implements Unbinder {
  private BlankReleaseActivity target;

  private View titleBarFinishView;

  private View blackBtnView;

  @UiThread
  public BlankReleaseActivity_ViewBinding(BlankReleaseActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's entire view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlankReleaseActivity_ViewBinding(final BlankReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is missing or the view is of
    // a different type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'saveImg'", ImageView.class);
    target.dercEdt = Utils.findRequiredViewAsType(source, R.id.blank_description, "field 'dercEdt'", EditText.class);
    target.tollEdt = Utils.findRequiredViewAsType(source, R.id.blank_toll, "field 'tollEdt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.add_photo_recycle, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onClickView'");
    // The view is kept in a field so that unbind can later remove its listener.
    titleBarFinishView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_btn, "method 'onClickView'");
    blackBtnView = view;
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
    BlankReleaseActivity target = this.target;
    // A null target means unbind has already run, and a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.saveImg = null;
    target.dercEdt = null;
    target.tollEdt = null;
    target.recyclerView = null;

    // Detaching the listeners drops the references these views held to the activity through the
    // anonymous listeners.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    blackBtnView.setOnClickListener(null);
    blackBtnView = null;
  }
}
