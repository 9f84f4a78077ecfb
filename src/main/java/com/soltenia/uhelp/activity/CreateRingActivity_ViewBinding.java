/*
 * Butter Knife binding for CreateRingActivity. The constructors find every annotated view by ID
 * inside a source view and store it in the activity's fields. For the six clickable views they
 * also install a DebouncingOnClickListener that forwards to onViewClicked, and they keep those
 * views here so unbind can detach the listeners. unbind clears all fields and listeners and may
 * run only once; a second call throws.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class CreateRingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CreateRingActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View viewTitleBarFinish;
    private View viewCreateRingHead;
    private View viewCreateRingZhuyin;
    private View viewCreateRingAddress;
    private View viewCreateRingBtn;
    private View viewCreateRingPersonal;

    @UiThread
    public CreateRingActivity_ViewBinding(CreateRingActivity target) {
        // The activity form searches the window's decor view, which contains the content layout,
        // so it must run after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateRingActivity_ViewBinding(final CreateRingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent from source, naming the field and method in
        // its message; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.title_bar_finish, "field 'titleBarFinish' and method 'onViewClicked'");
        target.titleBarFinish = Utils.castView(view, R.id.title_bar_finish, "field 'titleBarFinish'", ImageView.class);
        viewTitleBarFinish = view;
        // The debouncing listener ignores further clicks until a reset posted after each accepted
        // click has run, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and type-checked in a single call.
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_ring_head, "field 'createRingHead' and method 'onViewClicked'");
        target.createRingHead = Utils.castView(view, R.id.create_ring_head, "field 'createRingHead'", CircleImageView.class);
        viewCreateRingHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.createRingName = Utils.findRequiredViewAsType(source, R.id.create_ring_name, "field 'createRingName'", EditText.class);
        target.createRingJieshao = Utils.findRequiredViewAsType(source, R.id.create_ring_jieshao, "field 'createRingJieshao'", EditText.class);
        view = Utils.findRequiredView(source, R.id.create_ring_zhuyin, "field 'createRingZhuyin' and method 'onViewClicked'");
        target.createRingZhuyin = Utils.castView(view, R.id.create_ring_zhuyin, "field 'createRingZhuyin'", TextView.class);
        viewCreateRingZhuyin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_ring_address, "field 'createRingAddress' and method 'onViewClicked'");
        target.createRingAddress = Utils.castView(view, R.id.create_ring_address, "field 'createRingAddress'", TextView.class);
        viewCreateRingAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_ring_btn, "field 'createRingBtn' and method 'onViewClicked'");
        target.createRingBtn = Utils.castView(view, R.id.create_ring_btn, "field 'createRingBtn'", Button.class);
        viewCreateRingBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_ring_personal, "field 'nameView' and method 'onViewClicked'");
        target.nameView = Utils.castView(view, R.id.create_ring_personal, "field 'nameView'", TextView.class);
        viewCreateRingPersonal = view;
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
        CreateRingActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.titleBarFinish = null;
        target.titleBarTitle = null;
        target.createRingHead = null;
        target.createRingName = null;
        target.createRingJieshao = null;
        target.createRingZhuyin = null;
        target.createRingAddress = null;
        target.createRingBtn = null;
        target.nameView = null;

        // Removing the listeners also drops their hold on the activity through target.
        viewTitleBarFinish.setOnClickListener(null);
        viewTitleBarFinish = null;
        viewCreateRingHead.setOnClickListener(null);
        viewCreateRingHead = null;
        viewCreateRingZhuyin.setOnClickListener(null);
        viewCreateRingZhuyin = null;
        viewCreateRingAddress.setOnClickListener(null);
        viewCreateRingAddress = null;
        viewCreateRingBtn.setOnClickListener(null);
        viewCreateRingBtn = null;
        viewCreateRingPersonal.setOnClickListener(null);
        viewCreateRingPersonal = null;
    }
}
