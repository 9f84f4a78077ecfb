/*
 * Stores four views of a UChatListAdapter.ReceTexViewHolder, one CircleImageView and three
 * TextViews, looked up by id inside source, and clears them in unbind. All four are required: a
 * missing id stops construction with an exception naming the field.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class UChatListAdapter$ReceTexViewHolder_ViewBinding implements Unbinder {
  private UChatListAdapter.ReceTexViewHolder target;

  @UiThread
  public UChatListAdapter$ReceTexViewHolder_ViewBinding(UChatListAdapter.ReceTexViewHolder target,
      View source) {
    this.target = target;

    target.receImageView = Utils.findRequiredViewAsType(source, R.id.rece_txt_img, "field 'receImageView'", CircleImageView.class);
    target.receTxt = Utils.findRequiredViewAsType(source, R.id.rece_txt_view, "field 'receTxt'", TextView.class);
    target.receTimeView = Utils.findRequiredViewAsType(source, R.id.rece_txt_time, "field 'receTimeView'", TextView.class);
    // receNikeName comes from rece_text_names, whose id spelling differs from the rece_txt_ prefix
    // of the other three.
    target.receNikeName = Utils.findRequiredViewAsType(source, R.id.rece_text_names, "field 'receNikeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatListAdapter.ReceTexViewHolder target = this.target;
    // The local copy lets the method clear this.target first and still reach the holder's fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receImageView = null;
    target.receTxt = null;
    target.receTimeView = null;
    target.receNikeName = null;
  }
}
