/*
 * Connects MyResBoxActivity's title bar, an empty-state panel, an SDK WebView and a progress bar
 * to its layout. Three views receive debouncing click listeners that all call OnClickView: the
 * right title button, the empty-state button and the back control. Two of these are also stored as
 * activity fields, so they are found once and then cast. The binding keeps all three clickable
 * views, which unbind uses to detach the listeners after nulling the activity's fields.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.tencent.smtt.sdk.WebView;

public class MyResBoxActivity_ViewBinding implements Unbinder {
    private MyResBoxActivity target;

    private View view7f080681;
    private View view7f0801dc;
    private View view7f080680;

    @UiThread
    public MyResBoxActivity_ViewBinding(MyResBoxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyResBoxActivity_ViewBinding(final MyResBoxActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
        // A view that is both a field and a click target is looked up once, then cast below, so it
        // is found only once.
        view = Utils.findRequiredView(source, R.id.title_bar_right, "field 'rightTv' and method 'OnClickView'");
        // The cast throws, naming the field, if the view at this id is not a TextView.
        target.rightTv = Utils.castView(view, R.id.title_bar_right, "field 'rightTv'", TextView.class);
        view7f080681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        // These views make up the empty-state panel; the button below belongs to the same group.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
        target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.empty_button, "field 'emptyBtn' and method 'OnClickView'");
        target.emptyBtn = Utils.castView(view, R.id.empty_button, "field 'emptyBtn'", TextView.class);
        view7f0801dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
        // The field type is the SDK's WebView class, not the platform one, so the layout must use
        // that class at this id.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.tencent_webview, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.res_progressbar, "field 'mProgressBar'", ProgressBar.class);
        // The back control is bound only for its click and has no activity field.
        view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
        view7f080680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyResBoxActivity target = this.target;
        // A second unbind throws rather than passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.rightTv = null;
        target.imageView = null;
        target.msgTextView = null;
        target.emptyBtn = null;
        target.layout = null;
        target.mWebView = null;
        target.mProgressBar = null;

        // Each stored clickable view loses its listener, dropping its reference to the activity.
        view7f080681.setOnClickListener(null);
        view7f080681 = null;
        view7f0801dc.setOnClickListener(null);
        view7f0801dc = null;
        view7f080680.setOnClickListener(null);
        view7f080680 = null;
    }
}
