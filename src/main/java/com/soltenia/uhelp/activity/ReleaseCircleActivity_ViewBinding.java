/*
 * Looks up the release-circle screen's views by id, stores them in fields of
 * ReleaseCircleActivity, and routes clicks from six of them to the activity's single onViewClicked
 * handler, which has to tell the sources apart by the View it receives. Binding happens once, in a
 * constructor. Each clickable view is also kept here, so that unbind can later remove its
 * listener. Calling unbind nulls the activity's fourteen view fields and these listener
 * references, and it may run only once.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.ezreal.emojilibrary.ExpressLayout;

public class ReleaseCircleActivity_ViewBinding implements Unbinder {
  private ReleaseCircleActivity target;

  /**
   * These references are kept apart from the activity's fields because unbind nulls those fields
   * first and still needs the views to remove their listeners; gongEmojiClickView has no field on
   * the activity at all.
   */
  private View titleBarFinishClickView;
  private View releaseEdtClickView;
  private View releaseCircleButtonClickView;
  private View emojImgClickView;
  private View cancelViewClickView;
  private View gongEmojiClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * every findRequiredView lookup fails on a missing id.
   */
  @UiThread
  public ReleaseCircleActivity_ViewBinding(ReleaseCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCircleActivity_ViewBinding(final ReleaseCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description goes into that
    // error; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    // Kept only so that unbind can detach the listener set just below.
    titleBarFinishClickView = view;
    // The anonymous listener captures the final target, which links this view back to the activity
    // until unbind clears it; DebouncingOnClickListener drops rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    // The edit text gets a click listener as well, so taps on the input field reach onViewClicked
    // too.
    view = Utils.findRequiredView(source, R.id.release_edt, "field 'releaseEdt' and method 'onViewClicked'");
    target.releaseEdt = Utils.castView(view, R.id.release_edt, "field 'releaseEdt'", EditText.class);
    releaseEdtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addPhotoRecycle = Utils.findRequiredViewAsType(source, R.id.add_photo_recycle, "field 'addPhotoRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.release_circle_button, "field 'releaseCircleButton' and method 'onViewClicked'");
    target.releaseCircleButton = Utils.castView(view, R.id.release_circle_button, "field 'releaseCircleButton'", Button.class);
    releaseCircleButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.releaseCircleUrlHead = Utils.findRequiredViewAsType(source, R.id.release_circle_url_head, "field 'releaseCircleUrlHead'", ImageView.class);
    target.releaseCircleUrlString = Utils.findRequiredViewAsType(source, R.id.release_circle_url_string, "field 'releaseCircleUrlString'", TextView.class);
    target.releaseCircleUrlLayout = Utils.findRequiredViewAsType(source, R.id.release_circle_url_layout, "field 'releaseCircleUrlLayout'", LinearLayout.class);
    // The layout id circle_emoji_img differs from the field name emojImg; the binding goes by the
    // id.
    view = Utils.findRequiredView(source, R.id.circle_emoji_img, "field 'emojImg' and method 'onViewClicked'");
    target.emojImg = Utils.castView(view, R.id.circle_emoji_img, "field 'emojImg'", ImageView.class);
    emojImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mExpressLayout = Utils.findRequiredViewAsType(source, R.id.circle_layout_express, "field 'mExpressLayout'", ExpressLayout.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.circle_emoji_layout, "field 'emojiLayout'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.circle_main_layout, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_emoji, "field 'cancelView' and method 'onViewClicked'");
    target.cancelView = Utils.castView(view, R.id.cancel_emoji, "field 'cancelView'", TextView.class);
    cancelViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.numberView = Utils.findRequiredViewAsType(source, R.id.release_text_number, "field 'numberView'", TextView.class);
    // This view is bound only for its click, so there is no activity field to assign or to null
    // later.
    view = Utils.findRequiredView(source, R.id.gong_emoji_view, "method 'onViewClicked'");
    gongEmojiClickView = view;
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
    // this.target is read into a local and cleared first, so a second unbind call finds null and
    // throws.
    ReleaseCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.releaseEdt = null;
    target.addPhotoRecycle = null;
    target.releaseCircleButton = null;
    target.releaseCircleUrlHead = null;
    target.releaseCircleUrlString = null;
    target.releaseCircleUrlLayout = null;
    target.emojImg = null;
    target.mExpressLayout = null;
    target.emojiLayout = null;
    target.relativeLayout = null;
    target.cancelView = null;
    target.numberView = null;

    // Removing each listener drops the captured activity reference held by that view.
    titleBarFinishClickView.setOnClickListener(null);
    titleBarFinishClickView = null;
    releaseEdtClickView.setOnClickListener(null);
    releaseEdtClickView = null;
    releaseCircleButtonClickView.setOnClickListener(null);
    releaseCircleButtonClickView = null;
    emojImgClickView.setOnClickListener(null);
    emojImgClickView = null;
    cancelViewClickView.setOnClickListener(null);
    cancelViewClickView = null;
    gongEmojiClickView.setOnClickListener(null);
    gongEmojiClickView = null;
  }
}
