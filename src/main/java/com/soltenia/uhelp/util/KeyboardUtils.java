/*
 * Detects the soft keyboard by watching layout passes of an activity's content root. When the
 * visible window frame shrinks by at least an estimated keyboard height, the keyboard counts as
 * open, and the listener hears only about changes between open and closed. Static helpers show,
 * hide or toggle the input method for a view.
 */
package com.soltenia.uhelp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Activity中输入法的显示与隐藏的监听类，键盘可见高度和隐藏
 * KeyboardUtils keyboardUtils = new KeyboardUtils(this);
 * keyboardUtils.setKeyboardListener(keyboardListener, activity);
 */
public class KeyboardUtils {
    /**
     * Holds the last listener set. The layout callback calls the listener it was given as a
     * parameter, not this field.
     */
    OnKeyboardVisibilityListener keyboardListener;

    public static void showKeyboard(final View view) {
        final InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Focus is requested first because the input method attaches to the focused view.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    public static void hideKeyboard(final View view) {
        final InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The window token lets any view in the window close the keyboard, whether or not it
            // has focus.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput(View view) {
        final InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }
    public KeyboardUtils(Context context){
    }
    public OnKeyboardVisibilityListener getKeyboardListener() {
        return keyboardListener;
    }

    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        keyboardListener = listener;
        // Child 0 of the content frame is the view set by setContentView, so this must be called
        // after that call, or getChildAt(0) returns null. Each call registers another layout
        // listener.
        final View activityRootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    private final Rect visibleFrame = new Rect();

                    private final int DefaultKeyboardDP = 100;
                    // Android 5.0 及以上额外加上 48dp
                    private final int EstimatedKeyboardDP = DefaultKeyboardDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);

                    private boolean wasOpened;

                    @Override
                    public void onGlobalLayout() {
                        float heightDp = EstimatedKeyboardDP;
                        int estimatedKeyboardHeight = (int)TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                heightDp,
                                activityRootView.getResources().getDisplayMetrics()
                        );

                        activityRootView.getWindowVisibleDisplayFrame(visibleFrame); // 获取可视高度
                        // With a root height of 2000px and a frame from top 60 to bottom 1200,
                        // diff = 860, which is at least 444, so the keyboard counts as open; with
                        // bottom at 1940, diff = 120, so it counts as closed.
                        int heightDiff = activityRootView.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top);
                        boolean isOpen = heightDiff >= estimatedKeyboardHeight;

                        // wasOpened starts false, so a first layout with the keyboard hidden fires
                        // no callback.
                        if(isOpen == wasOpened) return; // keyboard state has not changed

                        wasOpened = isOpen;

                        listener.onVisibilityChanged(isOpen);
                    }
                }
        );
    }

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
