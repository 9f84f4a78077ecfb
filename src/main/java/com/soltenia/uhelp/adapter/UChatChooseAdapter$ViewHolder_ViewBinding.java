/*
 * Binds the four view fields of a UChatChooseAdapter.ViewHolder to views found by id in a row's
 * root view, and clears them again on unbind. The constructor fills the holder's fields. unbind
 * may then run once: it drops its target reference and throws on any later call.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class UChatChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings have already been cleared.
   */
  private UChatChooseAdapter.ViewHolder target;

  @UiThread
  public UChatChooseAdapter$ViewHolder_ViewBinding(UChatChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type;
    // the quoted field name is used in that error.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.choose_img, "field 'circleImageView'", CircleImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.choose_name, "field 'mTextView'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.choose_checkbox, "field 'mCheckBox'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind reaches the check above instead of nulling
    // fields twice.
    this.target = null;

    target.circleImageView = null;
    target.mTextView = null;
    target.mCheckBox = null;
    target.layout = null;
  }
}
