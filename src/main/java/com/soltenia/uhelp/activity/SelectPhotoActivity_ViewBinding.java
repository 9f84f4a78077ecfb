/*
 * Links SelectPhotoActivity's title text and photo grid to its layout views and sends taps on the
 * send, edit and close views to OnClickView. The one-argument constructor searches the window's
 * decor view; the two-argument one does the lookups and attaches the listeners. Each clickable
 * view is kept in a field so unbind can detach its listener and drop every reference to the
 * activity.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
  private SelectPhotoActivity target;

  private View view7f0806d5;

  private View view7f0806c3;

  private View view7f080680;

  @UiThread
  public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target) {
    // The decor view is the window's root, so any view id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the quoted text names the field in that
    // error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.select_photo_recycle, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_photo, "method 'OnClickView'");
    view7f0806d5 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edt_photo, "method 'OnClickView'");
    view7f0806c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    view7f080680 = view;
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
    SelectPhotoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    // Detaching the listeners stops the views from holding on to the cleared activity.
    view7f0806d5.setOnClickListener(null);
    view7f0806d5 = null;
    view7f0806c3.setOnClickListener(null);
    view7f0806c3 = null;
    view7f080680.setOnClickListener(null);
    view7f080680 = null;
  }
}
