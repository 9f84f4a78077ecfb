/*
 * Wires the activity's three view fields and the finish button's click to OnClickView when it is
 * constructed, and undoes all of it in unbind. The finish button's view is kept so that its
 * listener can be removed later.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

public class PhotoEdtActivity_ViewBinding implements Unbinder {
    private PhotoEdtActivity target;

    private View titleBarFinishView;

    @UiThread
    public PhotoEdtActivity_ViewBinding(PhotoEdtActivity target) {
        // Binds against the window's decor view, so the ids are looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoEdtActivity_ViewBinding(final PhotoEdtActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // using the quoted field name in the message.
        target.layout = Utils.findRequiredViewAsType(source, R.id.bottom_photo_layout, "field 'layout'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'tv_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.select_photo_recycle, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
        titleBarFinishView = view;
        // The debouncing listener ignores clicks that follow too quickly after one just handled,
        // so a double tap does not run OnClickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoEdtActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layout = null;
        target.tv_title = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        titleBarFinishView.setOnClickListener(null);
        titleBarFinishView = null;
    }
}
