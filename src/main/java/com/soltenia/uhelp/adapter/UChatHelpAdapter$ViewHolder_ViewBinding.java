/*
 * Binds the five view fields of a UChatHelpAdapter.ViewHolder to views looked up by id in a row's
 * root view, and nulls them on unbind. The constructor does all lookups at once. unbind works a
 * single time, because it drops the target and throws on any second call.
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

public class UChatHelpAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks bindings already cleared.
   */
  private UChatHelpAdapter.ViewHolder target;

  @UiThread
  public UChatHelpAdapter$ViewHolder_ViewBinding(UChatHelpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing from source or the view is of another class; the
    // quoted field name appears in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.uchat_help_img, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.uchat_help_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.uchat_help_content, "field 'contentView'", TextView.class);
    target.timeVIew = Utils.findRequiredViewAsType(source, R.id.uchat_times, "field 'timeVIew'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.uhelp_help_item, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UChatHelpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails at the check above.
    this.target = null;

    target.imageView = null;
    target.titleView = null;
    target.contentView = null;
    target.timeVIew = null;
    target.layout = null;
  }
}
