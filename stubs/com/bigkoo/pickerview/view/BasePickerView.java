/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView is not served here): the
 * picker shell. A Dialog whose content is a FrameLayout holding the container (title bar with
 * cancel / title / submit, then the wheels, here NumberPickers). isDialog(true) centres it with
 * side margins; otherwise it sits at the bottom at full width. Submit reports the pick.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * This stub puts every picker in a Dialog, even in non-dialog mode, and shows it without
 * animation. The library instead adds a non-dialog picker to the activity's decor view and slides
 * it in. The wheels here are platform NumberPickers rather than the library's own wheel view.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    private final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    protected View clickView;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;

        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        if (options.isDialog) {
            int margin = dp(30);
            params.leftMargin = margin;
            params.rightMargin = margin;
        }
        rootView.addView(contentContainer, params);

        // 标题栏：取消 / 标题 / 确定
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = titleText(options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel);
        TextView title = titleText(options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = titleText(options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel);
        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        contentContainer.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 分割线
        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        contentContainer.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView = v;
                returnData();
                dismiss();
            }
        });
    }

    private TextView titleText(String text, int color, int sizeSp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(15), 0, dp(15), 0);
        return tv;
    }

    protected int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One wheel column, styled from the options.
     */
    protected NumberPicker newWheel() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker gained setTextColor and setTextSize only in API 29, so below that level the
        // wheels keep the platform text style and ignore textColorCenter and textSizeContent.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(mPickerOptions.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        return picker;
    }

    /**
     * Puts the texts on a wheel; an empty list leaves the wheel blank.
     */
    protected void setWheelItems(NumberPicker picker, String[] items, int selected) {
        picker.setDisplayedValues(null);
        if (items == null || items.length == 0) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{""});
            picker.setValue(0);
            return;
        }
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        picker.setValue(Math.max(0, Math.min(selected, items.length - 1)));
        picker.setWrapSelectorWheel(mPickerOptions.cyclic);
    }

    /**
     * Reports the current pick to the listener (what the submit button does).
     */
    public abstract void returnData();

    public Dialog getDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(rootView);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            Window window = mDialog.getWindow();
            if (window != null && !mPickerOptions.isDialog) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        getDialog().show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
