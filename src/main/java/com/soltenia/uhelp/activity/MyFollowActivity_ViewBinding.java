/*
 * Binds the views of the follow screen into MyFollowActivity and routes clicks on its two tab
 * headers and its close control to the activity's onViewClicked. The constructor looks up every
 * view in the given root and wires debouncing click listeners. It also keeps each clickable view
 * in a field. unbind later uses those fields to detach the listeners and null out the activity's
 * view fields, and it may run only once per binding.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;

/**
 * Created with the activity; unbind must run on the same instance to release its views.
 */
public class MyFollowActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MyFollowActivity target;

    /**
     * Each clickable view is held here because unbind needs it to remove the listener set in the
     * constructor.
     */
    private View view7f080233;
    private View view7f080247;
    private View view7f080249;

    @UiThread
    public MyFollowActivity_ViewBinding(MyFollowActivity target) {
        // Without an explicit root, lookups search the whole window from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the quoted field if the id is missing
        // or has another view type.
        target.followLayout1Line = Utils.findRequiredViewAsType(source, R.id.follow_layout1_line, "field 'followLayout1Line'", TextView.class);
        target.followLayout2Line = Utils.findRequiredViewAsType(source, R.id.follow_layout2_line, "field 'followLayout2Line'", TextView.class);
        target.followViewpager = Utils.findRequiredViewAsType(source, R.id.follow_viewpager, "field 'followViewpager'", ViewPager.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'textView1'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'textView2'", TextView.class);
        // Plain lookup suffices here because the view is only a click target, not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.finish_follow, "method 'onViewClicked'");
        view7f080233 = view;
        // The debouncing listener drops a click that comes before the previous click's post-back
        // re-enables clicks, so a double tap does not close twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_layout1, "method 'onViewClicked'");
        view7f080247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_layout2, "method 'onViewClicked'");
        view7f080249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFollowActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.followLayout1Line = null;
        target.followLayout2Line = null;
        target.followViewpager = null;
        target.textView1 = null;
        target.textView2 = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        view7f080233.setOnClickListener(null);
        view7f080233 = null;
        view7f080247.setOnClickListener(null);
        view7f080247 = null;
        view7f080249.setOnClickListener(null);
        view7f080249 = null;
    }
}
