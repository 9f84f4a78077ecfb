/*
 * Finds the views of a ReleaseActivity layout, assigns them to the activity's fields, and sends
 * clicks on eight views to its OnClickView method. The constructor searches a root view. The
 * one-argument form uses the window's decor view, so the content layout must be set first. Each
 * clickable view is kept here so unbind can first null the activity's fields and then remove the
 * listeners. unbind is allowed once and throws on a repeat.
 */
package com.soltenia.uhelp.activity;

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

public class ReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private ReleaseActivity target;

  /**
   * Slots for the eight clickable views, filled in the constructor and used only by unbind to
   * detach listeners.
   */
  private View titleBarFinishView;

  private View releaseTypeView;

  private View releaseNameView;

  private View overTimeView;

  private View releaseNumDwView;

  private View releaseJzView;

  private View releaseBtnView;

  private View releaseCopyView;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Any id in the layout that is missing under the decor view makes the constructor throw
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // The view at title_bar_finish goes into the field imageView. The description string is used
    // only in the exception thrown for a missing or mistyped view.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'imageView' and method 'OnClickView'");
    target.imageView = Utils.castView(view, R.id.title_bar_finish, "field 'imageView'", ImageView.class);
    titleBarFinishView = view;
    // All eight clickable views share OnClickView, so the handler must tell them apart by the View
    // it receives. The debouncing listener drops a repeat tap that arrives before it re-enables
    // itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.title_save, "field 'saveImg'", ImageView.class);
    target.remarkEdt = Utils.findRequiredViewAsType(source, R.id.release_remark, "field 'remarkEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.release_type_tv, "field 'typeTv' and method 'OnClickView'");
    target.typeTv = Utils.castView(view, R.id.release_type_tv, "field 'typeTv'", TextView.class);
    releaseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_name, "field 'nameEdt' and method 'OnClickView'");
    // nameEdt is typed as TextView, so an EditText in the layout also passes the cast, but the
    // field only offers TextView methods.
    target.nameEdt = Utils.castView(view, R.id.release_name, "field 'nameEdt'", TextView.class);
    releaseNameView = view;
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
    view = Utils.findRequiredView(source, R.id.over_time, "field 'timeView' and method 'OnClickView'");
    target.timeView = Utils.castView(view, R.id.over_time, "field 'timeView'", TextView.class);
    overTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.release_num_dw, "field 'unityTv' and method 'OnClickView'");
    target.unityTv = Utils.castView(view, R.id.release_num_dw, "field 'unityTv'", TextView.class);
    releaseNumDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.tv_symbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tv_symbol'", TextView.class);
    target.tvPcUrl = Utils.findRequiredViewAsType(source, R.id.tv_pc_url, "field 'tvPcUrl'", TextView.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_res_price, "field 'edtPrice'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_res_address, "field 'edtAddress'", EditText.class);
    // castView-style checking throws unless the view at lock_radio_group is a RadioGroup.
    target.lockGroup = Utils.findRequiredViewAsType(source, R.id.lock_radio_group, "field 'lockGroup'", RadioGroup.class);
    target.lockLayout = Utils.findRequiredViewAsType(source, R.id.release_lock, "field 'lockLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.release_jz_tv, "field 'jzView' and method 'OnClickView'");
    target.jzView = Utils.castView(view, R.id.release_jz_tv, "field 'jzView'", TextView.class);
    releaseJzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_linearLayout, "field 'timeLayout'", LinearLayout.class);
    target.numTitle = Utils.findRequiredViewAsType(source, R.id.number_title_view, "field 'numTitle'", TextView.class);
    // release_btn and release_copy are bound for clicks only, with no activity field. Their
    // message strings mention just the method, and unbind detaches their listeners without nulling
    // anything on the activity.
    view = Utils.findRequiredView(source, R.id.release_btn, "method 'OnClickView'");
    releaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_copy, "method 'OnClickView'");
    releaseCopyView = view;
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
    ReleaseActivity target = this.target;
    // Rejects a second unbind before any stored view is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the fields set in the constructor. Activity code that reads them after this
    // point gets null.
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
    target.timeView = null;
    target.remarkView = null;
    target.unityTv = null;
    target.tv_symbol = null;
    target.tvPcUrl = null;
    target.edtPrice = null;
    target.edtAddress = null;
    target.lockGroup = null;
    target.lockLayout = null;
    target.jzView = null;
    target.timeLayout = null;
    target.numTitle = null;

    // Listeners are removed through the views stored here, because the activity's fields were
    // cleared above. This drops each view's reference to the activity through target.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    releaseTypeView.setOnClickListener(null);
    releaseTypeView = null;
    releaseNameView.setOnClickListener(null);
    releaseNameView = null;
    overTimeView.setOnClickListener(null);
    overTimeView = null;
    releaseNumDwView.setOnClickListener(null);
    releaseNumDwView = null;
    releaseJzView.setOnClickListener(null);
    releaseJzView = null;
    releaseBtnView.setOnClickListener(null);
    releaseBtnView = null;
    releaseCopyView.setOnClickListener(null);
    releaseCopyView = null;
  }
}
