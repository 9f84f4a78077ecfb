/*
 * Wires an EdtResActivity release form: it looks up the title bar, text inputs, radio group and
 * layouts under a root view and assigns them to the activity's fields. Clicks on eight views all
 * go to the activity's single OnClickView handler, which receives the clicked view to tell the
 * sources apart. The binding keeps its own references only to those clickable views, because
 * unbind needs them to detach listeners after it has nulled the activity's fields. A second unbind
 * call throws IllegalStateException.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class EdtResActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this first, so a repeated call fails instead of nulling
   * fields twice.
   */
  private EdtResActivity target;

  private View titleBarFinishView;

  private View typeTvView;

  private View nameEdtView;

  private View unityTvView;

  private View timeViewView;

  private View jzViewView;

  private View buttonView;

  /**
   * The copy view is bound only for its click; the activity has no field for it, so this is the
   * only reference unbind clears.
   */
  private View copyView;

  /**
   * Searches the window's decor view, so every required id must exist somewhere in the activity's
   * window or construction throws.
   */
  @UiThread
  public EdtResActivity_ViewBinding(EdtResActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdtResActivity_ViewBinding(final EdtResActivity target, View source) {
    this.target = target;

    View view;
    // The title bar's finish id fills the field named imageView; the description string names that
    // field and OnClickView for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'imageView' and method 'OnClickView'");
    target.imageView = Utils.castView(view, R.id.title_bar_finish, "field 'imageView'", ImageView.class);
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    target.remarkEdt = Utils.findRequiredViewAsType(source, R.id.release_remark, "field 'remarkEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.release_type_tv, "field 'typeTv' and method 'OnClickView'");
    target.typeTv = Utils.castView(view, R.id.release_type_tv, "field 'typeTv'", TextView.class);
    typeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_linearLayout, "field 'timeLayout'", LinearLayout.class);
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'saveImg'", ImageView.class);
    // release_name is cast to TextView, not EditText, and gets the same click listener as the
    // other selectable fields.
    view = Utils.findRequiredView(source, R.id.release_name, "field 'nameEdt' and method 'OnClickView'");
    target.nameEdt = Utils.castView(view, R.id.release_name, "field 'nameEdt'", TextView.class);
    nameEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.formatEdt = Utils.findRequiredViewAsType(source, R.id.release_format, "field 'formatEdt'", EditText.class);
    target.caizhiEdt = Utils.findRequiredViewAsType(source, R.id.release_caizhi, "field 'caizhiEdt'", EditText.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.release_address, "field 'addressEdt'", EditText.class);
    target.biaoZhunEdt = Utils.findRequiredViewAsType(source, R.id.release_biaozhun, "field 'biaoZhunEdt'", EditText.class);
    target.numEdt = Utils.findRequiredViewAsType(source, R.id.release_num, "field 'numEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.release_num_dw, "field 'unityTv' and method 'OnClickView'");
    target.unityTv = Utils.castView(view, R.id.release_num_dw, "field 'unityTv'", TextView.class);
    unityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tv_symbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tv_symbol'", TextView.class);
    // The id pc_url fills the field tipLayout, so the id and field name differ when searching the
    // layout.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.pc_url, "field 'tipLayout'", LinearLayout.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_res_price, "field 'edtPrice'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_res_address, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.over_time, "field 'timeView' and method 'OnClickView'");
    target.timeView = Utils.castView(view, R.id.over_time, "field 'timeView'", TextView.class);
    timeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.lockGroup = Utils.findRequiredViewAsType(source, R.id.lock_radio_group, "field 'lockGroup'", RadioGroup.class);
    // Only radio_btn4 from the lock group is bound to a field of its own.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_btn4, "field 'radioButton'", RadioButton.class);
    target.lockLayout = Utils.findRequiredViewAsType(source, R.id.release_lock, "field 'lockLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.release_jz_tv, "field 'jzView' and method 'OnClickView'");
    target.jzView = Utils.castView(view, R.id.release_jz_tv, "field 'jzView'", TextView.class);
    jzViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.release_btn, "field 'button' and method 'OnClickView'");
    target.button = Utils.castView(view, R.id.release_btn, "field 'button'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The description mentions only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.release_copy, "method 'OnClickView'");
    copyView = view;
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
    EdtResActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTv = null;
    target.remarkEdt = null;
    target.typeTv = null;
    target.timeLayout = null;
    target.saveImg = null;
    target.nameEdt = null;
    target.formatEdt = null;
    target.caizhiEdt = null;
    target.addressEdt = null;
    target.biaoZhunEdt = null;
    target.numEdt = null;
    target.unityTv = null;
    target.tv_symbol = null;
    target.tipLayout = null;
    target.edtPrice = null;
    target.edtAddress = null;
    target.timeView = null;
    target.lockGroup = null;
    target.radioButton = null;
    target.lockLayout = null;
    target.jzView = null;
    target.remarkView = null;
    target.button = null;

    // Detaching each listener drops the anonymous class that captured the activity, so these views
    // no longer keep it reachable after unbind.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    nameEdtView.setOnClickListener(null);
    nameEdtView = null;
    unityTvView.setOnClickListener(null);
    unityTvView = null;
    timeViewView.setOnClickListener(null);
    timeViewView = null;
    jzViewView.setOnClickListener(null);
    jzViewView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
