/*
 * Wires PlayVideoActivity to its layout. The constructor looks up the title text view and the
 * video player by id and stores them in the activity's fields. It also hooks the title-bar finish
 * view so that a click calls OnClickView. unbind undoes both, may run only once, and leaves the
 * activity's view fields null.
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  private View viewTitleBarFinish;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.player_gsy, "field 'gsyVideoPlayer'", StandardGSYVideoPlayer.class);
    // Kept in a field so unbind can detach the listener later; the activity itself holds no
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
    viewTitleBarFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    // Taking and nulling target first makes a second unbind throw instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.gsyVideoPlayer = null;

    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
  }
}
