/*
 * Connects UChatActivity's widget fields and its click handling to the views of its layout, and
 * later disconnects them. The constructor looks up each view by resource id under a root view and
 * casts it into the matching field on the activity. For fifteen of the views it installs a
 * debouncing click listener that forwards the clicked View to target.OncickView, so that one
 * method must tell the buttons apart by the View it receives. The views that carry listeners are
 * also kept in this object's own fields, because unbind needs them to remove the listeners after
 * it has cleared the activity's fields. unbind works only once per instance.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.UChatEditText;
import com.ezreal.audiorecordbutton.AudioRecordButton;
import com.ezreal.emojilibrary.ExpressLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled first in unbind, which is
   * how a second unbind call is detected.
   */
  private UChatActivity target;

  /**
   * Each of these View fields holds a view that received a click listener. This lets unbind detach
   * the listener even from views that have no field on the activity, such as the title bar finish
   * button.
   */
  private View viewChatAdd;

  private View viewTitleBarRight;

  private View viewChatEditText;

  private View viewSendUChatMsg;

  private View viewDelImg;

  private View viewSendRed;

  private View viewTitleBarFinish;

  private View viewUChatOnEmojiSelect;

  private View viewChatSelectImg;

  private View viewChatSelectCamera;

  private View viewChatSelectLocation;

  private View viewChatVoiceImg;

  private View viewChatVideoShoot;

  private View viewChatSelectFile;

  private View viewChatSelectVideo;

  /**
   * Binds against the activity's window decor view, so every id used below must be found somewhere
   * in the activity's window content.
   */
  @UiThread
  public UChatActivity_ViewBinding(UChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread and does the view lookups, casts and listener installation. A missing id
   * or a wrong view type fails the whole bind, so no required field is ever left null.
   */
  @UiThread
  public UChatActivity_ViewBinding(final UChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field description, both when
    // the id is absent and when the view found is not a TextView.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    // Views that are both a field and a click target are looked up once with findRequiredView and
    // then cast separately. The same View object therefore ends up in the activity field and in
    // viewChatAdd.
    view = Utils.findRequiredView(source, R.id.chat_add_id, "field 'addImage' and method 'OncickView'");
    target.addImage = Utils.castView(view, R.id.chat_add_id, "field 'addImage'", ImageView.class);
    viewChatAdd = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the main
    // thread has run, so a rapid double tap reaches OncickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'saveImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'OncickView'");
    target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.chat_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.uchat_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_activity_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mExpressLayout = Utils.findRequiredViewAsType(source, R.id.layout_express, "field 'mExpressLayout'", ExpressLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_edit_text, "field 'mEditText' and method 'OncickView'");
    target.mEditText = Utils.castView(view, R.id.chat_edit_text, "field 'mEditText'", UChatEditText.class);
    viewChatEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    target.mBtnAudioRecord = Utils.findRequiredViewAsType(source, R.id.btn_audio_record, "field 'mBtnAudioRecord'", AudioRecordButton.class);
    view = Utils.findRequiredView(source, R.id.send_uchat_msg, "field 'sendMsg' and method 'OncickView'");
    target.sendMsg = Utils.castView(view, R.id.send_uchat_msg, "field 'sendMsg'", TextView.class);
    viewSendUChatMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.uhelp_chat_tips, "field 'tipsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.del_img, "field 'delImage' and method 'OncickView'");
    target.delImage = Utils.castView(view, R.id.del_img, "field 'delImage'", ImageView.class);
    viewDelImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    // moveRoot is taken as a plain View, so findRequiredView alone is enough and no cast can fail
    // for it.
    target.moveRoot = Utils.findRequiredView(source, R.id.uchat_main_layout, "field 'moveRoot'");
    view = Utils.findRequiredView(source, R.id.send_red, "field 'sendRedView' and method 'OncickView'");
    target.sendRedView = Utils.castView(view, R.id.send_red, "field 'sendRedView'", TextView.class);
    viewSendRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    // From here on the views are click targets only. Nothing is stored on the activity, and the
    // reference kept in this object is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OncickView'");
    viewTitleBarFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uchat_onemoji_select, "method 'OncickView'");
    viewUChatOnEmojiSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_select_img, "method 'OncickView'");
    viewChatSelectImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_select_carmer, "method 'OncickView'");
    viewChatSelectCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_select_location, "method 'OncickView'");
    viewChatSelectLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_voice_img, "method 'OncickView'");
    viewChatVoiceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_video_shoot, "method 'OncickView'");
    viewChatVideoShoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_select_file, "method 'OncickView'");
    viewChatSelectFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_select_video, "method 'OncickView'");
    viewChatSelectVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OncickView(v);
      }
    });
  }

  /**
   * Releases the bindings. It clears the activity's view fields, then removes every listener so
   * the views no longer hold the anonymous listeners, which capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    UChatActivity target = this.target;
    // A second call throws because the first call nulled target, and this instance cannot bind
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.addImage = null;
    target.saveImg = null;
    target.rightTv = null;
    target.bottomLayout = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mExpressLayout = null;
    target.mEditText = null;
    target.mBtnAudioRecord = null;
    target.sendMsg = null;
    target.tipsView = null;
    target.delImage = null;
    target.moveRoot = null;
    target.sendRedView = null;

    // Listener removal uses the views saved in the constructor rather than the activity's fields,
    // which are already null at this point. Each saved field is nulled after its listener is
    // cleared.
    viewChatAdd.setOnClickListener(null);
    viewChatAdd = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewChatEditText.setOnClickListener(null);
    viewChatEditText = null;
    viewSendUChatMsg.setOnClickListener(null);
    viewSendUChatMsg = null;
    viewDelImg.setOnClickListener(null);
    viewDelImg = null;
    viewSendRed.setOnClickListener(null);
    viewSendRed = null;
    viewTitleBarFinish.setOnClickListener(null);
    viewTitleBarFinish = null;
    viewUChatOnEmojiSelect.setOnClickListener(null);
    viewUChatOnEmojiSelect = null;
    viewChatSelectImg.setOnClickListener(null);
    viewChatSelectImg = null;
    viewChatSelectCamera.setOnClickListener(null);
    viewChatSelectCamera = null;
    viewChatSelectLocation.setOnClickListener(null);
    viewChatSelectLocation = null;
    viewChatVoiceImg.setOnClickListener(null);
    viewChatVoiceImg = null;
    viewChatVideoShoot.setOnClickListener(null);
    viewChatVideoShoot = null;
    viewChatSelectFile.setOnClickListener(null);
    viewChatSelectFile = null;
    viewChatSelectVideo.setOnClickListener(null);
    viewChatSelectVideo = null;
  }
}
