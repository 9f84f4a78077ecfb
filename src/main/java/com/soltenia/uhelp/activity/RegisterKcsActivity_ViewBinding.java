/*
 * Finds each view of a registration screen under a root view, stores it in the matching field of a
 * RegisterKcsActivity, and sends clicks on fourteen of those views to the activity's one
 * onViewClicked method. The two-argument constructor does all the work. The one-argument form
 * searches the activity window's decor view, so it needs the content layout to be in place first.
 * Each clickable view is also kept in a field here, so unbind can detach its listener after
 * clearing the activity's fields. unbind works once; a second call throws.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.PhotoViewScrollView;

public class RegisterKcsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private RegisterKcsActivity target;

  /**
   * Each *View field holds one clickable view so unbind can remove its listener without a new
   * lookup. These fields are non-null from construction until unbind.
   */
  private View titleBarFinishView;

  private View sendMessageView;

  private View registerAddressView;

  private View registerKcsYyzzView;

  private View shouquanImgView;

  private View shouquanTvView;

  private View huoquanImgView;

  private View huoquanTvView;

  private View idCard1View;

  private View idCard2View;

  private View registerCheckView;

  private View registerAgreeView;

  private View registerLawyerView;

  private View registerNextView;

  @UiThread
  public RegisterKcsActivity_ViewBinding(RegisterKcsActivity target) {
    // The decor view is the window's top-level view, so every id in the content layout can be
    // found under it. If no content layout is set yet, the first required lookup throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterKcsActivity_ViewBinding(final RegisterKcsActivity target, View source) {
    // Stored before any lookup, so a lookup that throws partway leaves this object pointing at a
    // partly filled activity.
    this.target = target;

    // A scratch variable reused for each clickable view: it is cast into the activity's field and
    // also kept in this object's matching *View field.
    View view;
    // The untyped lookup followed by castView is used because the plain View is needed again for
    // listener removal. The description string only appears in the exception thrown when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishView = view;
    // DebouncingOnClickListener runs doClick only while its shared enabled flag is set. It clears
    // the flag and posts a re-enable to the main thread, so a fast second tap, even on a different
    // bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen clickable views call this one handler. The View passed in is the only thing
        // that tells them apart, for example through v.getId().
        target.onViewClicked(v);
      }
    });
    // A view with no click handler is looked up and cast in one call. It needs no *View field,
    // because unbind only has to null its activity field.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    target.registerName = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'registerName'", EditText.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerYzm = Utils.findRequiredViewAsType(source, R.id.register_yzm, "field 'registerYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_message, "field 'sendMessage' and method 'onViewClicked'");
    target.sendMessage = Utils.castView(view, R.id.send_message, "field 'sendMessage'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registerLinePhone = Utils.findRequiredViewAsType(source, R.id.register_line_phone, "field 'registerLinePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_address, "field 'registerAddress' and method 'onViewClicked'");
    target.registerAddress = Utils.castView(view, R.id.register_address, "field 'registerAddress'", TextView.class);
    registerAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registerAddressInfo = Utils.findRequiredViewAsType(source, R.id.register_address_info, "field 'registerAddressInfo'", EditText.class);
    target.registerPass = Utils.findRequiredViewAsType(source, R.id.register_pass, "field 'registerPass'", EditText.class);
    target.registerPassAgain = Utils.findRequiredViewAsType(source, R.id.register_pass_again, "field 'registerPassAgain'", EditText.class);
    target.tvAutherTips = Utils.findRequiredViewAsType(source, R.id.tv_auther_tips, "field 'tvAutherTips'", TextView.class);
    // Three names point to one view here: the id register_kcs_yyzz, the field yyzzImg and the slot
    // registerKcsYyzzView. A rename has to keep all three in step.
    view = Utils.findRequiredView(source, R.id.register_kcs_yyzz, "field 'yyzzImg' and method 'onViewClicked'");
    target.yyzzImg = Utils.castView(view, R.id.register_kcs_yyzz, "field 'yyzzImg'", ImageView.class);
    registerKcsYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouquan_img, "field 'shouquanImg' and method 'onViewClicked'");
    target.shouquanImg = Utils.castView(view, R.id.shouquan_img, "field 'shouquanImg'", ImageView.class);
    shouquanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouquan_tv, "field 'shouquanTv' and method 'onViewClicked'");
    target.shouquanTv = Utils.castView(view, R.id.shouquan_tv, "field 'shouquanTv'", TextView.class);
    shouquanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.huoquan_img, "field 'huoquanImg' and method 'onViewClicked'");
    target.huoquanImg = Utils.castView(view, R.id.huoquan_img, "field 'huoquanImg'", ImageView.class);
    huoquanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.huoquan_tv, "field 'huoquanTv' and method 'onViewClicked'");
    target.huoquanTv = Utils.castView(view, R.id.huoquan_tv, "field 'huoquanTv'", TextView.class);
    huoquanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id com_id_card_1 fills idCardImg1 and idCard1View. The second card below follows the
    // same pattern with the suffix 2.
    view = Utils.findRequiredView(source, R.id.com_id_card_1, "field 'idCardImg1' and method 'onViewClicked'");
    target.idCardImg1 = Utils.castView(view, R.id.com_id_card_1, "field 'idCardImg1'", ImageView.class);
    idCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_id_card_2, "field 'idCardImg2' and method 'onViewClicked'");
    target.idCardImg2 = Utils.castView(view, R.id.com_id_card_2, "field 'idCardImg2'", ImageView.class);
    idCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id register_check_tv fills registerCheckTv, but its listener slot is named
    // registerCheckView, without the Tv.
    view = Utils.findRequiredView(source, R.id.register_check_tv, "field 'registerCheckTv' and method 'onViewClicked'");
    target.registerCheckTv = Utils.castView(view, R.id.register_check_tv, "field 'registerCheckTv'", TextView.class);
    registerCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_agree, "field 'registerAgree' and method 'onViewClicked'");
    target.registerAgree = Utils.castView(view, R.id.register_agree, "field 'registerAgree'", TextView.class);
    registerAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_lawyer, "field 'registerLawyer' and method 'onViewClicked'");
    target.registerLawyer = Utils.castView(view, R.id.register_lawyer, "field 'registerLawyer'", TextView.class);
    registerLawyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView throws unless the view at register_next_btn is a Button or a subclass of Button.
    view = Utils.findRequiredView(source, R.id.register_next_btn, "field 'registerNextBtn' and method 'onViewClicked'");
    target.registerNextBtn = Utils.castView(view, R.id.register_next_btn, "field 'registerNextBtn'", Button.class);
    registerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The element at kcs_scroll must be a PhotoViewScrollView or a subclass of it, otherwise the
    // cast check throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.kcs_scroll, "field 'scrollView'", PhotoViewScrollView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'linearLayout'", LinearLayout.class);
    target.passlinearLayout = Utils.findRequiredViewAsType(source, R.id.register_pass_layout, "field 'passlinearLayout'", LinearLayout.class);
    target.passlinearLayouts = Utils.findRequiredViewAsType(source, R.id.register_pass_layouts, "field 'passlinearLayouts'", LinearLayout.class);
    target.agreeLayout = Utils.findRequiredViewAsType(source, R.id.register_agree_layout, "field 'agreeLayout'", LinearLayout.class);
    // line1 to line3 are bound as plain View, so any view type at these ids is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line_3, "field 'line3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterKcsActivity target = this.target;
    // A second unbind fails here, before any field is touched, instead of failing later on the
    // already nulled *View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any other work, so the guard above also catches a call
    // made while this method is still running.
    this.target = null;

    // Clearing every bound field on the activity drops its references to the views. Activity code
    // that reads these fields after unbind gets null.
    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.registerName = null;
    target.registerPhone = null;
    target.registerYzm = null;
    target.sendMessage = null;
    target.registerLinePhone = null;
    target.registerAddress = null;
    target.registerAddressInfo = null;
    target.registerPass = null;
    target.registerPassAgain = null;
    target.tvAutherTips = null;
    target.yyzzImg = null;
    target.shouquanImg = null;
    target.shouquanTv = null;
    target.huoquanImg = null;
    target.huoquanTv = null;
    target.idCardImg1 = null;
    target.idCardImg2 = null;
    target.registerCheckTv = null;
    target.registerAgree = null;
    target.registerLawyer = null;
    target.registerNextBtn = null;
    target.scrollView = null;
    target.linearLayout = null;
    target.passlinearLayout = null;
    target.passlinearLayouts = null;
    target.agreeLayout = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;

    // The stored views are used here because the activity's references were cleared above. Each
    // listener holds the activity through target, so detaching it removes that path from the view
    // to the activity.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    registerAddressView.setOnClickListener(null);
    registerAddressView = null;
    registerKcsYyzzView.setOnClickListener(null);
    registerKcsYyzzView = null;
    shouquanImgView.setOnClickListener(null);
    shouquanImgView = null;
    shouquanTvView.setOnClickListener(null);
    shouquanTvView = null;
    huoquanImgView.setOnClickListener(null);
    huoquanImgView = null;
    huoquanTvView.setOnClickListener(null);
    huoquanTvView = null;
    idCard1View.setOnClickListener(null);
    idCard1View = null;
    idCard2View.setOnClickListener(null);
    idCard2View = null;
    registerCheckView.setOnClickListener(null);
    registerCheckView = null;
    registerAgreeView.setOnClickListener(null);
    registerAgreeView = null;
    registerLawyerView.setOnClickListener(null);
    registerLawyerView = null;
    registerNextView.setOnClickListener(null);
    registerNextView = null;
  }
}
