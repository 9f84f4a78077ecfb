/*
 * Connects AuthenticationActivity's fields to views of its layout, sends clicks on seven views to
 * target.OnclickView, and clears all of it in unbind. Each of the seven clickable views is kept
 * here so its listener can be detached later. Eight fields are assigned on the target, three of
 * them as plain lookups with no listener. Two clickable views have no field at all. unbind may be
 * called only once.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View frontImageView;

  private View bankImageView;

  private View huoquanImgView;

  private View shouquanTVView;

  private View huoquanTvView;

  private View titleBarFinishView;

  private View registerThreeConfirmView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both locates and casts; a missing id or a view of another class
    // throws IllegalStateException quoting the field name.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_three_idcard, "field 'frontImage' and method 'OnclickView'");
    target.frontImage = Utils.castView(view, R.id.register_three_idcard, "field 'frontImage'", ImageView.class);
    frontImageView = view;
    // Every listener in this constructor forwards to the same OnclickView, so the activity must
    // switch on v.getId(); the debouncing base class drops a second click that lands before the
    // first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_three_idcards, "field 'bankImage' and method 'OnclickView'");
    target.bankImage = Utils.castView(view, R.id.register_three_idcards, "field 'bankImage'", ImageView.class);
    bankImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.huoquan_idcard, "field 'huoquanImg' and method 'OnclickView'");
    target.huoquanImg = Utils.castView(view, R.id.huoquan_idcard, "field 'huoquanImg'", ImageView.class);
    huoquanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickView(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_auther_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouquan_tv, "field 'shouquanTV' and method 'OnclickView'");
    target.shouquanTV = Utils.castView(view, R.id.shouquan_tv, "field 'shouquanTV'", TextView.class);
    shouquanTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.huoquan_tv, "field 'huoquanTv' and method 'OnclickView'");
    target.huoquanTv = Utils.castView(view, R.id.huoquan_tv, "field 'huoquanTv'", TextView.class);
    huoquanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickView(v);
      }
    });
    target.huoqauanCard = Utils.findRequiredViewAsType(source, R.id.huoquan_card_view, "field 'huoqauanCard'", CardView.class);
    // The back button and the confirm button are bound for clicks only: they get no target field
    // and only this class holds them, so unbind can still detach their listeners.
    view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnclickView'");
    titleBarFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_three_confirm, "method 'OnclickView'");
    registerThreeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target before anything else makes a repeated unbind fail fast with
    // Bindings already cleared.
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order follows the constructor; a field added to the activity needs a matching null
    // here, or the activity keeps a view reference after unbinding.
    target.titleView = null;
    target.frontImage = null;
    target.bankImage = null;
    target.huoquanImg = null;
    target.tvTips = null;
    target.shouquanTV = null;
    target.huoquanTv = null;
    target.huoqauanCard = null;

    // Detaching each listener drops its captured reference to the activity before the stored view
    // is forgotten.
    frontImageView.setOnClickListener(null);
    frontImageView = null;
    bankImageView.setOnClickListener(null);
    bankImageView = null;
    huoquanImgView.setOnClickListener(null);
    huoquanImgView = null;
    shouquanTVView.setOnClickListener(null);
    shouquanTVView = null;
    huoquanTvView.setOnClickListener(null);
    huoquanTvView = null;
    titleBarFinishView.setOnClickListener(null);
    titleBarFinishView = null;
    registerThreeConfirmView.setOnClickListener(null);
    registerThreeConfirmView = null;
  }
}
