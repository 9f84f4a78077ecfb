/*
 * Connects a TemplateAdapter.ImageViewHoudle to the image and container views of one row and
 * releases them in unbind. The ids here must match the holder's @BindView fields.
 */
package com.soltenia.uhelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class TemplateAdapter$ImageViewHoudle_ViewBinding implements Unbinder {
  private TemplateAdapter.ImageViewHoudle target;

  @UiThread
  public TemplateAdapter$ImageViewHoudle_ViewBinding(TemplateAdapter.ImageViewHoudle target,
      View source) {
    this.target = target;

    // Each lookup fails construction if the id is missing or the view has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.template_item_img, "field 'imageView'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.template_linear, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateAdapter.ImageViewHoudle target = this.target;
    // Guards against a second unbind, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.linearLayout = null;
  }
}
