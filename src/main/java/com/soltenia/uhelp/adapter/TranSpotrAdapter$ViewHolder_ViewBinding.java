/*
 * Connects a TranSpotrAdapter.ViewHolder to the twelve views of one transport row and releases
 * them again. The constructor finds each view by id in the source view, casts it and stores it in
 * the holder. unbind clears the stored holder first and then nulls those same fields. Each
 * @BindView field in the holder needs a matching line here.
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

public class TranSpotrAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check against calling it twice relies on this.
   */
  private TranSpotrAdapter.ViewHolder target;

  @UiThread
  public TranSpotrAdapter$ViewHolder_ViewBinding(TranSpotrAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type fails here, and the quoted field name identifies the
    // view.
    target.startAds = Utils.findRequiredViewAsType(source, R.id.transpotr_item_startAds, "field 'startAds'", TextView.class);
    target.endAds = Utils.findRequiredViewAsType(source, R.id.transpotr_item_endAds, "field 'endAds'", TextView.class);
    target.descripTv = Utils.findRequiredViewAsType(source, R.id.transpotr_item_descrip, "field 'descripTv'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.transpotr_item_img, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.transpotr_item_img2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.transpotr_item_img3, "field 'imageView3'", ImageView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.transpotr_item_tips, "field 'tipsTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.transpotr_item_city, "field 'cityTv'", TextView.class);
    target.chatImg = Utils.findRequiredViewAsType(source, R.id.transition_item_chat, "field 'chatImg'", ImageView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.transition_item_phone, "field 'phoneImg'", ImageView.class);
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.transition_item_check, "field 'checkImg'", ImageView.class);
    // linearLayout is the container that the adapter hides when isVisiable is set.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.transition_item_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranSpotrAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views of a discarded row be released.
    target.startAds = null;
    target.endAds = null;
    target.descripTv = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.tipsTv = null;
    target.cityTv = null;
    target.chatImg = null;
    target.phoneImg = null;
    target.checkImg = null;
    target.linearLayout = null;
  }
}
