package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class UChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UChatAdapter.ViewHolder target;

  @UiThread
  public UChatAdapter$ViewHolder_ViewBinding(UChatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.uchat_item_layout, "field 'linearLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.uchat_home_item_img, "field 'imageView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.uchat_home_item_name, "field 'nameView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.uchat_home_item_content, "field 'contentView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.uchat_home_item_time, "field 'timeView'", TextView.class);
    target.chatNum = Utils.findRequiredViewAsType(source, R.id.uchat_home_num, "field 'chatNum'", TextView.class);
    target.isRead = Utils.findRequiredViewAsType(source, R.id.chat_is_read, "field 'isRead'", TextView.class);
    target.autherImageView = Utils.findRequiredViewAsType(source, R.id.uchat_home_renzheng, "field 'autherImageView'", ImageView.class);
    target.autherImg = Utils.findRequiredViewAsType(source, R.id.auther_img, "field 'autherImg'", ImageView.class);
    target.slideItem = Utils.findRequiredViewAsType(source, R.id.uchat_item, "field 'slideItem'", RelativeLayout.class);
    target.delTextView = Utils.findRequiredViewAsType(source, R.id.uchat_del, "field 'delTextView'", TextView.class);
    target.zhidingImg = Utils.findRequiredViewAsType(source, R.id.zhiding_textview, "field 'zhidingImg'", TextView.class);
    target.atView = Utils.findRequiredViewAsType(source, R.id.uchat_at_textview, "field 'atView'", TextView.class);
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.uchat_check_img, "field 'checkImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.imageView = null;
    target.nameView = null;
    target.contentView = null;
    target.timeView = null;
    target.chatNum = null;
    target.isRead = null;
    target.autherImageView = null;
    target.autherImg = null;
    target.slideItem = null;
    target.delTextView = null;
    target.zhidingImg = null;
    target.atView = null;
    target.checkImg = null;
  }
}
