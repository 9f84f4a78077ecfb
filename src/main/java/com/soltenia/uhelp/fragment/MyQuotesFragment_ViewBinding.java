/*
 * Fills the six view fields of MyQuotesFragment from an inflated layout and later clears them.
 * Each field is looked up by its id and cast to the field's type as a required view. unbind nulls
 * the target reference first, so a second call fails at once.
 */
package com.soltenia.uhelp.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQuotesFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. Its null state marks the bindings as released.
     */
    private MyQuotesFragment target;

    @UiThread
    public MyQuotesFragment_ViewBinding(MyQuotesFragment target, View source) {
        this.target = target;

        // Each message names the field for the error thrown when a required view is absent or of
        // the wrong type.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.enquiry_recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
        target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
        target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.uchat_fragment_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQuotesFragment target = this.target;
        // A repeat unbind throws instead of silently clearing a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's view references, so the view tree is not held after unbinding.
        target.mRecycleView = null;
        target.layout = null;
        target.imageView = null;
        target.msgTextView = null;
        target.emptyBtn = null;
        target.smartRefreshLayout = null;
    }
}
