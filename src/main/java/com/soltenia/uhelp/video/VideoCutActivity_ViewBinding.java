/*
 * Binds VideoCutActivity's title text, right title button, video view, seek bar and time text from
 * the view tree into the activity's fields. It also routes clicks on the right title button and on
 * the finish button to the activity's single onViewClicked handler. Both click listeners are
 * debounced. unbind() later clears every field and listener and may run only once per binding.
 */
package com.soltenia.uhelp.video;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class VideoCutActivity_ViewBinding implements Unbinder {
  private VideoCutActivity target;

  private View view7f0a063b;

  private View view7f0a063d;

  @UiThread
  public VideoCutActivity_ViewBinding(VideoCutActivity target) {
    // Uses the window's decor view as the root, so every id is looked up anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCutActivity_ViewBinding(final VideoCutActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    // The same view serves as the rightView field and as a click source, so one lookup feeds both
    // and the view is also kept in view7f0a063d for unbind().
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightView' and method 'onViewClicked'");
    target.rightView = Utils.castView(view, R.id.title_bar_right, "field 'rightView'", TextView.class);
    view7f0a063d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_cut_view, "field 'videoView'", VideoView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.video_cut_seek, "field 'seekBar'", SeekBar.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.video_cut_time, "field 'timeView'", TextView.class);
    // The finish button is not stored on the activity; only this binding keeps it, in
    // view7f0a063b, so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'onViewClicked'");
    view7f0a063b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCutActivity target = this.target;
    // A second unbind() fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTitle = null;
    target.rightView = null;
    target.videoView = null;
    target.seekBar = null;
    target.timeView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer refer to it.
    view7f0a063b.setOnClickListener(null);
    view7f0a063b = null;
    view7f0a063d.setOnClickListener(null);
    view7f0a063d = null;
  }
}
