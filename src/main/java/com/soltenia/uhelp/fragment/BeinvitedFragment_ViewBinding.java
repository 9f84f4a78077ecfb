/*
 * Butter Knife binding for BeinvitedFragment. The constructor finds six views by id in the given
 * root and assigns them to the fragment's fields. findRequiredViewAsType fails if an id is missing
 * or the view has another type. unbind nulls the same six fields and the stored target, and it can
 * run only once.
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

public class BeinvitedFragment_ViewBinding implements Unbinder {
    private BeinvitedFragment target;

    @UiThread
    public BeinvitedFragment_ViewBinding(BeinvitedFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.enquiry_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
        target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
        target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.uchat_fragment_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeinvitedFragment target = this.target;
        // A second call throws because the first call cleared target. The fragment's fields are
        // nulled only after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.imageView = null;
        target.msgTextView = null;
        target.emptyBtn = null;
        target.layout = null;
        target.smartRefreshLayout = null;
    }
}
