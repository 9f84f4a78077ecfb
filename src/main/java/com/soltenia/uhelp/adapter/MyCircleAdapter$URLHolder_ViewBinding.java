/*
 * Binds the six view fields of a MyCircleAdapter.URLHolder, the link-style post row, to views
 * found by id, and clears them in unbind. Lookups go through Utils.findRequiredViewAsType, which
 * throws, citing the quoted field description, when an id is missing or a view is of another
 * class. unbind can run once; calling it again throws IllegalStateException because target is
 * already null.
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

public class MyCircleAdapter$URLHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live.
   */
  private MyCircleAdapter.URLHolder target;

  @UiThread
  public MyCircleAdapter$URLHolder_ViewBinding(MyCircleAdapter.URLHolder target, View source) {
    this.target = target;

    // The day and month ids are the same ones NormalViewHolder's binding looks up in the other row
    // layout.
    target.myCircleItemDay = Utils.findRequiredViewAsType(source, R.id.my_circle_item_day, "field 'myCircleItemDay'", TextView.class);
    target.myCircleItemMonth = Utils.findRequiredViewAsType(source, R.id.my_circle_item_month, "field 'myCircleItemMonth'", TextView.class);
    target.myCircleUrlContent = Utils.findRequiredViewAsType(source, R.id.my_circle_url_content, "field 'myCircleUrlContent'", TextView.class);
    target.itemCircleUrlHead = Utils.findRequiredViewAsType(source, R.id.item_circle_url_head, "field 'itemCircleUrlHead'", ImageView.class);
    target.itemCircleUrlString = Utils.findRequiredViewAsType(source, R.id.item_circle_url_string, "field 'itemCircleUrlString'", TextView.class);
    target.itemCircleUrlLayout = Utils.findRequiredViewAsType(source, R.id.item_circle_url_layout, "field 'itemCircleUrlLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy so the field can be cleared before the six views are released.
    MyCircleAdapter.URLHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCircleItemDay = null;
    target.myCircleItemMonth = null;
    target.myCircleUrlContent = null;
    target.itemCircleUrlHead = null;
    target.itemCircleUrlString = null;
    target.itemCircleUrlLayout = null;
  }
}
