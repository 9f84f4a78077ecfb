/*
 * Looks up OfferActivity's title, text field, photo list and submit button by id and assigns them
 * to its fields. It routes submit and back-button clicks to OnClickView, and unbind undoes all of
 * it.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class OfferActivity_ViewBinding implements Unbinder {
  private OfferActivity target;

  private View offerSubmitView;

  private View titleBarFinishView;

  @UiThread
  public OfferActivity_ViewBinding(OfferActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferActivity_ViewBinding(final OfferActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.offer_edit_text, "field 'mEditText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.offer_photo_recycle, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the button field and its click listener; the view is kept so that
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.offer_submit, "field 'button' and method 'OnClickView'");
    target.button = Utils.castView(view, R.id.offer_submit, "field 'button'", TextView.class);
    offerSubmitView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, which
    // keeps a quick double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    // The back button only gets a listener; OfferActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    titleBarFinishView = view;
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
    OfferActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mEditText = null;
    target.recyclerView = null;
    target.button = null;

    // Detaching the listeners drops the references to the activity that they captured.
    offerSubmitView.setOnClickListener(null);
    offerSubmitView = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
  }
}
