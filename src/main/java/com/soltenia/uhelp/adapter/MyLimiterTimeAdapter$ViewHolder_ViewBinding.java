/*
 * Connects a MyLimiterTimeAdapter.ViewHolder to sixteen views of its row. The constructor looks up
 * each view by id in source and assigns it, cast to the declared type, to the matching holder
 * field. unbind clears the same sixteen fields and may succeed only once, because it empties
 * target before releasing them. The ids and field names here must stay in step with both the
 * layout and the holder's declarations.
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

public class MyLimiterTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyLimiterTimeAdapter.ViewHolder target;

  @UiThread
  public MyLimiterTimeAdapter$ViewHolder_ViewBinding(MyLimiterTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, raises an error that
    // names the quoted field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.limited_item_title, "field 'titleView'", TextView.class);
    target.buysView = Utils.findRequiredViewAsType(source, R.id.limited_item_buys, "field 'buysView'", TextView.class);
    target.adsView = Utils.findRequiredViewAsType(source, R.id.limited_item_ads, "field 'adsView'", TextView.class);
    target.descriyView = Utils.findRequiredViewAsType(source, R.id.limited_item_descriy, "field 'descriyView'", TextView.class);
    target.delView = Utils.findRequiredViewAsType(source, R.id.limited_item_del, "field 'delView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.limited_item_time, "field 'timeView'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.limited_item_img1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.limited_item_img2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.limited_item_img3, "field 'imageView3'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.limited_item_layout, "field 'linearLayout'", LinearLayout.class);
    target.chatImg = Utils.findRequiredViewAsType(source, R.id.mylimiter_item_chat, "field 'chatImg'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameView'", TextView.class);
    // The id transpotr_item_phone and the field phoneVIew are used as spelled. Both must match the
    // layout and the holder exactly.
    target.phoneVIew = Utils.findRequiredViewAsType(source, R.id.transpotr_item_phone, "field 'phoneVIew'", ImageView.class);
    target.adsTv = Utils.findRequiredViewAsType(source, R.id.limited_ads_title, "field 'adsTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.mylimiter_item_type, "field 'typeTv'", TextView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.limited_photo_layout, "field 'photoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared first, so a repeated call sees null and
    // throws before touching the holder.
    MyLimiterTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.titleView = null;
    target.buysView = null;
    target.adsView = null;
    target.descriyView = null;
    target.delView = null;
    target.timeView = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.linearLayout = null;
    target.chatImg = null;
    target.nameView = null;
    target.phoneVIew = null;
    target.adsTv = null;
    target.typeTv = null;
    target.photoLayout = null;
  }
}
