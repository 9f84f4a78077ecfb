/*
 * Connects the eleven views of one enquiry list row to the fields of an
 * EnquiryInfoAdapter.InfoViewHolder, and later detaches them. The constructor finds each view
 * under the inflated row by id and expected class, including a nested RecyclerView, and stores it
 * in the holder. unbind nulls the same fields and releases the holder, and calling it again
 * throws.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class EnquiryInfoAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can clear the holder's fields; null means the bindings are already
   * cleared.
   */
  private EnquiryInfoAdapter.InfoViewHolder target;

  @UiThread
  public EnquiryInfoAdapter$InfoViewHolder_ViewBinding(EnquiryInfoAdapter.InfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source has no view with that id or the view
    // has another class. The row layout must therefore contain every one of these ids.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.info_item_name, "field 'nameTv'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.info_item_miaoshu, "field 'contentView'", TextView.class);
    target.ChatView = Utils.findRequiredViewAsType(source, R.id.info_item_chat, "field 'ChatView'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.info_item_images1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.info_item_images2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.info_item_images3, "field 'imageView3'", ImageView.class);
    // Only the nested list view is found here. EnquiryInfoAdapter sets its layout manager and
    // adapter later, during binding.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.info_item_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.info_item_content, "field 'contentLayout'", LinearLayout.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.info_item_tips, "field 'tipsView'", TextView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.info_item_phone, "field 'phoneImg'", ImageView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.info_photo_layout, "field 'photoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryInfoAdapter.InfoViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeat call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.contentView = null;
    target.ChatView = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.mRecycleView = null;
    target.contentLayout = null;
    target.tipsView = null;
    target.phoneImg = null;
    target.photoLayout = null;
  }
}
