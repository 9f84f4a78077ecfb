/*
 * Connects a MyQuotesAdapter.ViewHolder to the views of one inflated row. The constructor looks up
 * each required child of the source view by resource id and stores it straight into the holder's
 * package-private fields, and unbind later nulls those same fields. The target field keeps the
 * holder between the two calls and also records that unbind has not yet run, so each instance can
 * be unbound only once.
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

public class MyQuotesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is non-null from construction until the first unbind, after which a
   * second unbind throws.
   */
  private MyQuotesAdapter.ViewHolder target;

  /**
   * Every lookup below is required: if the row layout lacks an id, or the view found is not of the
   * given class, ButterKnife throws and the quoted description names the field. A field added to
   * the holder therefore needs a matching view in the layout.
   */
  @UiThread
  public MyQuotesAdapter$ViewHolder_ViewBinding(MyQuotesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.quotes_title, "field 'titleView'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.quotes_address, "field 'addressTv'", TextView.class);
    target.miaosuTv = Utils.findRequiredViewAsType(source, R.id.quotes_miaosu, "field 'miaosuTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.quotes_time, "field 'timeTv'", TextView.class);
    target.bottomTv = Utils.findRequiredViewAsType(source, R.id.quotes_bottom_tv, "field 'bottomTv'", TextView.class);
    target.baojiaTv = Utils.findRequiredViewAsType(source, R.id.quotes_baojia1, "field 'baojiaTv'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.quotes_images1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.quotes_images2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.quotes_images3, "field 'imageView3'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.quotes_yewu_name, "field 'nameView'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.quotes_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.quotes_item_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", LinearLayout.class);
    target.typeTitle = Utils.findRequiredViewAsType(source, R.id.quotes_item_type_title, "field 'typeTitle'", TextView.class);
    target.adsTitle = Utils.findRequiredViewAsType(source, R.id.quotes_item_ads_title, "field 'adsTitle'", TextView.class);
    target.nameTop = Utils.findRequiredViewAsType(source, R.id.quotes_name_top, "field 'nameTop'", TextView.class);
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.info_item_chat, "field 'replyTv'", TextView.class);
    // The divider is kept as a plain View, so the untyped lookup is used and no cast is checked.
    target.view = Utils.findRequiredView(source, R.id.quotes_line, "field 'view'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.quotes_visiable_layout, "field 'layout'", LinearLayout.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.quotes_photo_layout, "field 'photoLayout'", LinearLayout.class);
    target.baojiaView = Utils.findRequiredViewAsType(source, R.id.quotes_baojia, "field 'baojiaView'", TextView.class);
    target.huifuLayout = Utils.findRequiredViewAsType(source, R.id.my_huifu_layout, "field 'huifuLayout'", LinearLayout.class);
    target.huifuMs = Utils.findRequiredViewAsType(source, R.id.huifu_miaoshu, "field 'huifuMs'", TextView.class);
    target.huifuImgLayout = Utils.findRequiredViewAsType(source, R.id.quotes_photo_huifus, "field 'huifuImgLayout'", LinearLayout.class);
    target.imageView1s = Utils.findRequiredViewAsType(source, R.id.quotes_images1s, "field 'imageView1s'", ImageView.class);
    target.imageView2s = Utils.findRequiredViewAsType(source, R.id.quotes_images2s, "field 'imageView2s'", ImageView.class);
    target.imageView3s = Utils.findRequiredViewAsType(source, R.id.quotes_images3s, "field 'imageView3s'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuotesAdapter.ViewHolder target = this.target;
    // Reading target into a local and clearing this.target before touching the fields means a
    // second call finds null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. This list mirrors the
    // constructor one for one, so a field added there must be added here too.
    target.titleView = null;
    target.addressTv = null;
    target.miaosuTv = null;
    target.timeTv = null;
    target.bottomTv = null;
    target.baojiaTv = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.nameView = null;
    target.bottomLayout = null;
    target.mRecycleView = null;
    target.replyLayout = null;
    target.typeTitle = null;
    target.adsTitle = null;
    target.nameTop = null;
    target.replyTv = null;
    target.view = null;
    target.layout = null;
    target.photoLayout = null;
    target.baojiaView = null;
    target.huifuLayout = null;
    target.huifuMs = null;
    target.huifuImgLayout = null;
    target.imageView1s = null;
    target.imageView2s = null;
    target.imageView3s = null;
  }
}
