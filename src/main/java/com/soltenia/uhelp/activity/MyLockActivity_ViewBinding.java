/*
 * Connects MyLockActivity's fields and its click handler to the follow-screen layout it inflates.
 * The constructor finds five views in the root and stores them on the activity, then attaches a
 * debouncing listener to each of three click targets, all calling onViewClicked. It keeps those
 * three targets in its own fields so that unbind can detach the listeners. unbind clears
 * everything and throws if it has already been called.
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
 * One instance per activity; the caller must keep it to unbind later.
 */
public class MyLockActivity_ViewBinding implements Unbinder {
    /**
     * Nulled at unbind, so a later unbind call can tell that the bindings are already gone.
     */
    private MyLockActivity target;

    /**
     * These hold the click targets only so unbind can reach them again.
     */
    private View view7f080233;
    private View view7f080247;
    private View view7f080249;

    @UiThread
    public MyLockActivity_ViewBinding(MyLockActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLockActivity_ViewBinding(final MyLockActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the quoted field, if the id is missing or the view type does not match.
        target.followLayout1Line = Utils.findRequiredViewAsType(source, R.id.follow_layout1_line, "field 'followLayout1Line'", TextView.class);
        target.followLayout2Line = Utils.findRequiredViewAsType(source, R.id.follow_layout2_line, "field 'followLayout2Line'", TextView.class);
        target.followViewpager = Utils.findRequiredViewAsType(source, R.id.follow_viewpager, "field 'followViewpager'", ViewPager.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'textView1'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'textView2'", TextView.class);
        // The close control is found for its click only, with no activity field.
        view = Utils.findRequiredView(source, R.id.finish_follow, "method 'onViewClicked'");
        view7f080233 = view;
        // The debouncing listener ignores a click that arrives before the previous click's
        // post-back re-enables clicks.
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
        MyLockActivity target = this.target;
        // unbind is one-shot per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.followLayout1Line = null;
        target.followLayout2Line = null;
        target.followViewpager = null;
        target.textView1 = null;
        target.textView2 = null;

        // Detaching the listener drops the view's reference to the activity through the anonymous
        // class.
        view7f080233.setOnClickListener(null);
        view7f080233 = null;
        view7f080247.setOnClickListener(null);
        view7f080247 = null;
        view7f080249.setOnClickListener(null);
        view7f080249 = null;
    }
}
