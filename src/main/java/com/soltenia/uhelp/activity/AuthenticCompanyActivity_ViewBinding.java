/*
 * Binds the views of the company authentication screen to fields of AuthenticCompanyActivity,
 * wires their clicks, and undoes both in unbind. The constructor looks up each required view id
 * under a root view, casts it to the field's widget type and stores it in the target. For each
 * clickable view it also keeps its own reference, so the listener can be removed later. Every
 * click listener forwards to the single target.onViewClicked, which must tell the views apart by
 * id. Construct the binding while the layout is present and call unbind once; a second call
 * throws.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class AuthenticCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind; a null target marks the binding as already cleared.
   */
  private AuthenticCompanyActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can still detach
   * their listeners after it has cleared the target.
   */
  private View titleBarFinishView;

  private View comIdCard1View;

  private View comIdCard2View;

  private View comIdCard3View;

  private View shouquanTvView;

  private View comIdCard4View;

  private View huoquanTvView;

  private View comIdCard5View;

  private View comIdCardBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise each required lookup fails.
   */
  @UiThread
  public AuthenticCompanyActivity_ViewBinding(AuthenticCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticCompanyActivity_ViewBinding(final AuthenticCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description string, when the id
    // is absent from the layout, so a layout edit that drops a view fails here rather than later
    // as a null field.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
    target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
    titleBarFinishView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread runs a re-enable posted after the first click, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is only read as a field and gets no listener, so no view reference is kept for it
    // here.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.com_id_card_1, "field 'comIdCard1' and method 'onViewClicked'");
    target.comIdCard1 = Utils.castView(view, R.id.com_id_card_1, "field 'comIdCard1'", ImageView.class);
    comIdCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_id_card_2, "field 'comIdCard2' and method 'onViewClicked'");
    target.comIdCard2 = Utils.castView(view, R.id.com_id_card_2, "field 'comIdCard2'", ImageView.class);
    comIdCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_id_card_3, "field 'comIdCard3' and method 'onViewClicked'");
    target.comIdCard3 = Utils.castView(view, R.id.com_id_card_3, "field 'comIdCard3'", ImageView.class);
    comIdCard3View = view;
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
    view = Utils.findRequiredView(source, R.id.com_id_card_4, "field 'comIdCard4' and method 'onViewClicked'");
    target.comIdCard4 = Utils.castView(view, R.id.com_id_card_4, "field 'comIdCard4'", ImageView.class);
    comIdCard4View = view;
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
    view = Utils.findRequiredView(source, R.id.com_id_card_5, "field 'comIdCard5' and method 'onViewClicked'");
    target.comIdCard5 = Utils.castView(view, R.id.com_id_card_5, "field 'comIdCard5'", ImageView.class);
    comIdCard5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_id_card_btn, "field 'comIdCardBtn' and method 'onViewClicked'");
    target.comIdCardBtn = Utils.castView(view, R.id.com_id_card_btn, "field 'comIdCardBtn'", Button.class);
    comIdCardBtnView = view;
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
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing twice.
    AuthenticCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFinish = null;
    target.titleBarTitle = null;
    target.comIdCard1 = null;
    target.comIdCard2 = null;
    target.comIdCard3 = null;
    target.shouquanTv = null;
    target.comIdCard4 = null;
    target.huoquanTv = null;
    target.comIdCard5 = null;
    target.comIdCardBtn = null;

    // Listeners are removed because each one captures the target activity; leaving them would keep
    // the activity reachable from its views.
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    comIdCard1View.setOnClickListener(null);
    comIdCard1View = null;
    comIdCard2View.setOnClickListener(null);
    comIdCard2View = null;
    comIdCard3View.setOnClickListener(null);
    comIdCard3View = null;
    shouquanTvView.setOnClickListener(null);
    shouquanTvView = null;
    comIdCard4View.setOnClickListener(null);
    comIdCard4View = null;
    huoquanTvView.setOnClickListener(null);
    huoquanTvView = null;
    comIdCard5View.setOnClickListener(null);
    comIdCard5View = null;
    comIdCardBtnView.setOnClickListener(null);
    comIdCardBtnView = null;
  }
}
