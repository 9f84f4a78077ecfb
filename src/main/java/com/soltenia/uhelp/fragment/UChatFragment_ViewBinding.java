/*
 * Connects the annotated fields of UChatFragment to views found by id in the given layout. It also
 * routes clicks on title_save, empty_button and map_search to the fragment's handlers. Each
 * required lookup throws with the field name when the view is missing or has the wrong type. The
 * three clickable views are kept so unbind can detach their listeners; unbind also nulls every
 * bound field and may run only once.
 */
package com.soltenia.uhelp.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UChatFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the bindings as already released.
     */
    private UChatFragment target;

    private View titleSaveView;

    private View emptyButtonView;

    /**
     * Kept only so unbind can remove its listener, since map_search has no field on the fragment.
     */
    private View mapSearchView;

    @UiThread
    public UChatFragment_ViewBinding(final UChatFragment target, View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.title_bar_finish, "field 'imageView'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_save, "field 'addGroup' and method 'OnClickView'");
        target.addGroup = Utils.castView(view, R.id.title_save, "field 'addGroup'", ImageView.class);
        titleSaveView = view;
        // The debouncing listener drops extra taps that arrive before the previous click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClickView();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.uchat_fragment_rerecycle, "field 'mRecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.uchat_fragment_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImg'", ImageView.class);
        target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.empty_button, "field 'emptyBtn' and method 'OnclicelView'");
        target.emptyBtn = Utils.castView(view, R.id.empty_button, "field 'emptyBtn'", TextView.class);
        emptyButtonView = view;
        // Passes the clicked view so OnclicelView can switch on its id. showError may later
        // replace this listener on the same view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnclicelView(clicked);
            }
        });
        target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
        target.searchEdt = Utils.findRequiredViewAsType(source, R.id.edt_search_uchat, "field 'searchEdt'", EditText.class);
        // map_search is looked up only for its click handler and is bound to no field.
        view = Utils.findRequiredView(source, R.id.map_search, "method 'OnclicelView'");
        mapSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnclicelView(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UChatFragment target = this.target;
        // A second unbind throws because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.titleTv = null;
        target.addGroup = null;
        target.mRecyclerView = null;
        target.smartRefreshLayout = null;
        target.emptyImg = null;
        target.msgTextView = null;
        target.emptyBtn = null;
        target.layout = null;
        target.searchEdt = null;

        // Removing the listeners stops these views from holding the fragment through the anonymous
        // listener classes.
        titleSaveView.setOnClickListener(null);
        titleSaveView = null;
        emptyButtonView.setOnClickListener(null);
        emptyButtonView = null;
        mapSearchView.setOnClickListener(null);
        mapSearchView = null;
    }
}
