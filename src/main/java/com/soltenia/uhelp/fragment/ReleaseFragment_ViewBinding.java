/*
 * Finds every view of the release form by id, stores each in the matching fragment field, and
 * attaches debounced click listeners to six of them. All six listeners call the fragment's single
 * OnClickView(View), which must tell the clicks apart by the id of the view it receives. Views
 * that carry a listener are also kept here, so unbind can detach the listeners after nulling the
 * fragment's fields. Binding happens once on the UI thread, and unbind works only once, throwing
 * on a repeat call.
 */
package com.soltenia.uhelp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class ReleaseFragment_ViewBinding implements Unbinder {
  private ReleaseFragment target;

  /**
   * Each of these six views is held only so unbind can remove its listener; the copy button has no
   * fragment field, so this is the only reference to it.
   */
  private View viewTitleSave;

  private View viewReleaseType;

  private View viewReleaseName;

  private View viewReleaseNumUnit;

  private View viewOverTime;

  private View viewReleaseCopy;

  @UiThread
  public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change that drops or retypes any of these views fails at bind time rather than on
    // later use.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.title_bar_finish, "field 'imageView'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // reused for the listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.title_save, "field 'saveImg' and method 'OnClickView'");
    target.saveImg = Utils.castView(view, R.id.title_save, "field 'saveImg'", ImageView.class);
    viewTitleSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the one handler branch on the clicked view's id; every listener below has
        // this same shape.
        target.OnClickView(v);
      }
    });
    target.remarkEdt = Utils.findRequiredViewAsType(source, R.id.release_remark, "field 'remarkEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.release_type_tv, "field 'typeTv' and method 'OnClickView'");
    target.typeTv = Utils.castView(view, R.id.release_type_tv, "field 'typeTv'", TextView.class);
    viewReleaseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_name, "field 'nameEdt' and method 'OnClickView'");
    target.nameEdt = Utils.castView(view, R.id.release_name, "field 'nameEdt'", TextView.class);
    viewReleaseName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.formatEdt = Utils.findRequiredViewAsType(source, R.id.release_format, "field 'formatEdt'", EditText.class);
    target.caizhiEdt = Utils.findRequiredViewAsType(source, R.id.release_caizhi, "field 'caizhiEdt'", EditText.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.release_address, "field 'addressEdt'", EditText.class);
    target.biaoZhunEdt = Utils.findRequiredViewAsType(source, R.id.release_biaozhun, "field 'biaoZhunEdt'", EditText.class);
    target.numEdt = Utils.findRequiredViewAsType(source, R.id.release_num, "field 'numEdt'", EditText.class);
    // The unit label is clickable as well as stored, so it goes through the same find, cast and
    // listen steps.
    view = Utils.findRequiredView(source, R.id.release_num_dw, "field 'unityTv' and method 'OnClickView'");
    target.unityTv = Utils.castView(view, R.id.release_num_dw, "field 'unityTv'", TextView.class);
    viewReleaseNumUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.tv_symbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tv_symbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.over_time, "field 'timeView' and method 'OnClickView'");
    target.timeView = Utils.castView(view, R.id.over_time, "field 'timeView'", TextView.class);
    viewOverTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.tvPcUrl = Utils.findRequiredViewAsType(source, R.id.tv_pc_url, "field 'tvPcUrl'", TextView.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_res_price, "field 'edtPrice'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_res_address, "field 'edtAddress'", EditText.class);
    target.lockLinearLayout = Utils.findRequiredViewAsType(source, R.id.release_lock, "field 'lockLinearLayout'", LinearLayout.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_linearLayout, "field 'timeLayout'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.lock_radio_group, "field 'radioGroup'", RadioGroup.class);
    // The copy button has a listener but no fragment field, so it is looked up with
    // findRequiredView alone and never cast.
    view = Utils.findRequiredView(source, R.id.release_copy, "method 'OnClickView'");
    viewReleaseCopy = view;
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
    ReleaseFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view hierarchy being torn
    // down.
    target.imageView = null;
    target.titleTv = null;
    target.saveImg = null;
    target.remarkEdt = null;
    target.typeTv = null;
    target.nameEdt = null;
    target.formatEdt = null;
    target.caizhiEdt = null;
    target.addressEdt = null;
    target.biaoZhunEdt = null;
    target.numEdt = null;
    target.unityTv = null;
    target.tv_symbol = null;
    target.timeView = null;
    target.tvPcUrl = null;
    target.edtPrice = null;
    target.edtAddress = null;
    target.lockLinearLayout = null;
    target.timeLayout = null;
    target.radioGroup = null;

    // Listeners are removed too, because each anonymous listener holds the fragment through the
    // captured target.
    viewTitleSave.setOnClickListener(null);
    viewTitleSave = null;
    viewReleaseType.setOnClickListener(null);
    viewReleaseType = null;
    viewReleaseName.setOnClickListener(null);
    viewReleaseName = null;
    viewReleaseNumUnit.setOnClickListener(null);
    viewReleaseNumUnit = null;
    viewOverTime.setOnClickListener(null);
    viewOverTime = null;
    viewReleaseCopy.setOnClickListener(null);
    viewReleaseCopy = null;
  }
}
