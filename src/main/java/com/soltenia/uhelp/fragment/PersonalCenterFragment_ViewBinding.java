/*
 * Binds the views of a PersonalCenterFragment layout to the fragment's fields and routes clicks on
 * nineteen of those views to the fragment's single OnClickView method. The constructor looks up
 * each view by resource id in the source view. It assigns fourteen typed views to fields on the
 * fragment and attaches a DebouncingOnClickListener to each clickable view. It also keeps its own
 * reference to every clickable view so that unbind can detach the listeners later. unbind clears
 * all of this once, and calling it a second time throws IllegalStateException.
 */
package com.soltenia.uhelp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PersonalCenterFragment target;

  /**
   * Each *ClickView field holds the exact View that received a listener, because unbind nulls the
   * fragment's fields before it detaches the listeners, and several clickable views have no
   * fragment field at all.
   */
  private View nikeNameClickView;

  private View gdLayoutClickView;

  private View circleClickView;

  private View gotoAutherClickView;

  private View zizhiClickView;

  private View businessManagerClickView;

  private View titleSaveClickView;

  /**
   * From here on, the click views are held only by this binding, since their ids map to no field
   * on the fragment.
   */
  private View myReskIdClickView;

  private View upresLayoutClickView;

  private View lowerResClickView;

  private View mainClickView;

  private View accessLogClickView;

  private View editImgClickView;

  private View orderClickView;

  private View settingClickView;

  private View onlineClickView;

  private View followClickView;

  private View tgClickView;

  private View redClickView;

  /**
   * Must run on the UI thread. Utils.findRequiredView and findRequiredViewAsType throw
   * IllegalStateException when an id is missing from source or the view has another type, so the
   * layout must contain every id used here; the quoted description string appears in that error
   * message.
   */
  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    // This local is reused for each view that is both a field and a click target, or only a click
    // target.
    View view;
    // Views that take no click listener are found and cast in a single step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.title_bar_finish, "field 'imageView'", ImageView.class);
    // The view is looked up once and then cast, so the fragment field and the listener refer to
    // the same instance.
    view = Utils.findRequiredView(source, R.id.personal_nike_name, "field 'nikeName' and method 'OnClickView'");
    target.nikeName = Utils.castView(view, R.id.personal_nike_name, "field 'nikeName'", TextView.class);
    nikeNameClickView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one's
    // reset has been posted back to the main thread, so a rapid double tap calls OnClickView only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view p0 to the same OnClickView method, so that method
        // has to tell the views apart, for example by their id.
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_gd_layout, "field 'linearLayout' and method 'OnClickView'");
    target.linearLayout = Utils.castView(view, R.id.personal_gd_layout, "field 'linearLayout'", LinearLayout.class);
    gdLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_circle, "field 'circleImageView' and method 'OnClickView'");
    target.circleImageView = Utils.castView(view, R.id.personal_circle, "field 'circleImageView'", CircleImageView.class);
    circleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // These are display-only fields: no listener is set, so no click view is stored for them.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'nameTv'", TextView.class);
    target.resNum1 = Utils.findRequiredViewAsType(source, R.id.personal_res_num1, "field 'resNum1'", TextView.class);
    target.resNum2 = Utils.findRequiredViewAsType(source, R.id.personal_res_num2, "field 'resNum2'", TextView.class);
    target.vImageView = Utils.findRequiredViewAsType(source, R.id.personal_v, "field 'vImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personal_goto_auther, "field 'gotoView' and method 'OnClickView'");
    target.gotoView = Utils.castView(view, R.id.personal_goto_auther, "field 'gotoView'", TextView.class);
    gotoAutherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.steelView = Utils.findRequiredViewAsType(source, R.id.personal_steel_num, "field 'steelView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_zizhi, "field 'zizhiTv' and method 'OnClickView'");
    target.zizhiTv = Utils.castView(view, R.id.personal_zizhi, "field 'zizhiTv'", TextView.class);
    zizhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_manager, "field 'businessView' and method 'OnClickView'");
    target.businessView = Utils.castView(view, R.id.business_manager, "field 'businessView'", TextView.class);
    businessManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The id title_save is assigned to the field zxingImg; the id and field name differ, so trace
    // this view by its id.
    view = Utils.findRequiredView(source, R.id.title_save, "field 'zxingImg' and method 'OnClickView'");
    target.zxingImg = Utils.castView(view, R.id.title_save, "field 'zxingImg'", ImageView.class);
    titleSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Click-only bindings: the description names just the method, because no fragment field
    // receives these views.
    view = Utils.findRequiredView(source, R.id.my_resk_id, "method 'OnClickView'");
    myReskIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_upres_layout, "method 'OnClickView'");
    upresLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_lower_res, "method 'OnClickView'");
    lowerResClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_main, "method 'OnClickView'");
    mainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_access_log, "method 'OnClickView'");
    accessLogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_edit_img, "method 'OnClickView'");
    editImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_view, "method 'OnClickView'");
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_setting, "method 'OnClickView'");
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_online, "method 'OnClickView'");
    onlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_follow, "method 'OnClickView'");
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_tg, "method 'OnClickView'");
    tgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_red, "method 'OnClickView'");
    redClickView = view;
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
    PersonalCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment object
    // itself lives on. Any later access to these fields before a new binding is made will raise a
    // NullPointerException.
    target.titleTv = null;
    target.imageView = null;
    target.nikeName = null;
    target.linearLayout = null;
    target.circleImageView = null;
    target.nameTv = null;
    target.resNum1 = null;
    target.resNum2 = null;
    target.vImageView = null;
    target.gotoView = null;
    target.steelView = null;
    target.zizhiTv = null;
    target.businessView = null;
    target.zxingImg = null;

    // Each anonymous listener captures the target, so clearing the listener on every stored view
    // removes the references from the views back to the fragment.
    nikeNameClickView.setOnClickListener(null);
    nikeNameClickView = null;
    gdLayoutClickView.setOnClickListener(null);
    gdLayoutClickView = null;
    circleClickView.setOnClickListener(null);
    circleClickView = null;
    gotoAutherClickView.setOnClickListener(null);
    gotoAutherClickView = null;
    zizhiClickView.setOnClickListener(null);
    zizhiClickView = null;
    businessManagerClickView.setOnClickListener(null);
    businessManagerClickView = null;
    titleSaveClickView.setOnClickListener(null);
    titleSaveClickView = null;
    myReskIdClickView.setOnClickListener(null);
    myReskIdClickView = null;
    upresLayoutClickView.setOnClickListener(null);
    upresLayoutClickView = null;
    lowerResClickView.setOnClickListener(null);
    lowerResClickView = null;
    mainClickView.setOnClickListener(null);
    mainClickView = null;
    accessLogClickView.setOnClickListener(null);
    accessLogClickView = null;
    editImgClickView.setOnClickListener(null);
    editImgClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    onlineClickView.setOnClickListener(null);
    onlineClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    tgClickView.setOnClickListener(null);
    tgClickView = null;
    redClickView.setOnClickListener(null);
    redClickView = null;
  }
}
