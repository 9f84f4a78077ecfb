/*
 * Assigns the avatar, name, check icon and row layout of a ChooseFriendsAdapter.ViewHolder from
 * the inflated row by resource id. Utils.findRequiredViewAsType throws on a missing or mistyped
 * view. unbind nulls the four fields and the stored holder; a second call throws
 * IllegalStateException.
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

public class ChooseFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseFriendsAdapter.ViewHolder target;

  @UiThread
  public ChooseFriendsAdapter$ViewHolder_ViewBinding(ChooseFriendsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.choose_img, "field 'circleImageView'", CircleImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.choose_name, "field 'mTextView'", TextView.class);
    // mCheckBox is an ImageView, not a CheckBox; the adapter shows its state by swapping
    // drawables.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.choose_checkbox, "field 'mCheckBox'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseFriendsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.mTextView = null;
    target.mCheckBox = null;
    target.layout = null;
  }
}
