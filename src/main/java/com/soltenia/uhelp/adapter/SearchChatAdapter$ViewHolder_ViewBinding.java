/*
 * Binds the avatar, name, time, content and row layout views of a SearchChatAdapter.ViewHolder to
 * their ids, and unbind nulls the same five fields. Both lists must match the holder's @BindView
 * fields, since ButterKnife.bind finds this class by the holder's nested class name.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class SearchChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchChatAdapter.ViewHolder target;

  @UiThread
  public SearchChatAdapter$ViewHolder_ViewBinding(SearchChatAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field when its id is missing or
    // its view is of another type.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.item_search_chat_img, "field 'circleImageView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_search_chat_name, "field 'nameView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.item_search_chat_time, "field 'timeView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.item_search_chat_content, "field 'contentView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.search_chat_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchChatAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.nameView = null;
    target.timeView = null;
    target.contentView = null;
    target.linearLayout = null;
  }
}
