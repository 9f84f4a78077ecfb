/*
 * Connects SearchRingActivity's annotated fields and click handler to views in a root view, and
 * later disconnects them. The constructor finds each required view by id and assigns it to the
 * matching activity field. It also attaches debounced listeners that forward clicks on
 * search_edit_cancel and search_del_img to OnClickView. unbind nulls those fields and removes the
 * listeners.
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

public class SearchRingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private SearchRingActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View view7f080586;

  private View view7f080585;

  @UiThread
  public SearchRingActivity_ViewBinding(SearchRingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchRingActivity_ViewBinding(final SearchRingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_content_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_edit_cancel, "method 'OnClickView'");
    view7f080586 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding one
    // to OnClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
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
    SearchRingActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mRecyclerView = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;

    // Listeners are detached before the view references are dropped.
    view7f080586.setOnClickListener(null);
    view7f080586 = null;
    view7f080585.setOnClickListener(null);
    view7f080585 = null;
  }
}
