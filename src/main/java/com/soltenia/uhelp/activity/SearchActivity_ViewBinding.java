/*
 * Binds SearchActivity's search box, two recycler views and the empty-state image, message, button
 * and layout from the layout, and sends clicks on the cancel button and the delete icon to
 * OnClickView through debouncing listeners. Each required view that is missing makes the
 * constructor throw, with a message naming the field or method. unbind nulls every bound field,
 * removes both listeners and may run only once, throwing IllegalStateException on a second call.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared.
   */
  private SearchActivity target;

  private View view7f080586;

  private View view7f080585;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerciew, "field 'mRecyclerView'", RecyclerView.class);
    target.resultRecycle = Utils.findRequiredViewAsType(source, R.id.search_content_recycle, "field 'resultRecycle'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    // The cancel button has no field of its own; the saved view reference is what lets unbind
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.search_edit_cancel, "method 'OnClickView'");
    view7f080586 = view;
    // The debouncing listener passes the clicked view to OnClickView, which can tell cancel from
    // delete by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The delete icon shares the same OnClickView handler as cancel.
    view = Utils.findRequiredView(source, R.id.search_del_img, "method 'OnClickView'");
    view7f080585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Stops a second unbind, which would otherwise hit the already nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mRecyclerView = null;
    target.resultRecycle = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;

    // Listeners are detached before the references are dropped so the views no longer call into
    // the activity.
    view7f080586.setOnClickListener(null);
    view7f080586 = null;
    view7f080585.setOnClickListener(null);
    view7f080585 = null;
  }
}
