/*
 * Binds the six view fields of a MembersAdapter.ViewHolder to child views of an inflated member
 * row by resource id, and clears them again in unbind. The constructor looks up each view with
 * ButterKnife's Utils.findRequiredViewAsType, which throws, citing the quoted field description,
 * when the id is absent or the view has another type. unbind works once per binding: after it,
 * target is null and a second call throws.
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

public class MembersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private MembersAdapter.ViewHolder target;

  @UiThread
  public MembersAdapter$ViewHolder_ViewBinding(MembersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.members_img, "field 'circleImageView'", CircleImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.members_name, "field 'mTextView'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.members_checkbox, "field 'mCheckBox'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.members_layout, "field 'layout'", LinearLayout.class);
    target.adsView = Utils.findRequiredViewAsType(source, R.id.members_ads, "field 'adsView'", TextView.class);
    target.zhuyinView = Utils.findRequiredViewAsType(source, R.id.members_zhuying, "field 'zhuyinView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the field can be nulled before the holder's views are released.
    MembersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.mTextView = null;
    target.mCheckBox = null;
    target.layout = null;
    target.adsView = null;
    target.zhuyinView = null;
  }
}
