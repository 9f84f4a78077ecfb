/*
 * Binds ScrollPhotoActivity's title text, save button and photo view from the layout, and sends
 * clicks on the save and close buttons to OnClickView through debouncing listeners. unbind clears
 * those fields and listeners, and can succeed only once; a second call throws
 * IllegalStateException.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.luck.picture.lib.photoview.PhotoView;

public class ScrollPhotoActivity_ViewBinding implements Unbinder {
  private ScrollPhotoActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f080681;

  private View view7f080680;

  @UiThread
  public ScrollPhotoActivity_ViewBinding(ScrollPhotoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScrollPhotoActivity_ViewBinding(final ScrollPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // One lookup serves both the saveView field and its click handler; a missing id throws, naming
    // both uses.
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'saveView' and method 'OnClickView'");
    target.saveView = Utils.castView(view, R.id.title_bar_right, "field 'saveView'", TextView.class);
    view7f080681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.scroll_photo_view, "field 'mPhotoView'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    view7f080680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollPhotoActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.saveView = null;
    target.mPhotoView = null;

    // Removing the listeners drops their references to the activity.
    view7f080681.setOnClickListener(null);
    view7f080681 = null;
    view7f080680.setOnClickListener(null);
    view7f080680 = null;
  }
}
