/*
 * Shows a bubble menu in a PopupWindow when an attached view is long-pressed, placing it with the
 * calculator of the manager's Location. The manager builds the bubble view once. The helper wraps
 * that view in a popup on the first show and reuses the popup after that. On an item click the
 * helper closes the popup and passes the index on to its own listener. A long press does nothing
 * until setPromptViewManager has been called, because show returns early when there is no manager.
 */
package com.soltenia.uhelp.popupwindow.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * <p>描述：长按一个 View 时在它附近弹出气泡菜单</p>
 * 1.setPromptViewManager 决定气泡的样式、内容和位置<br>
 * 2.addPrompt 给依附的 View 加上长按<br>
 * 3.点击气泡中的某一项后气泡关闭，并回调 OnItemClickListener<br>
 */
public class PromptViewHelper {

    private Activity activity;
    private PromptViewManager promptViewManager;
    private PopupWindow popupWindow;
    private OnItemClickListener onItemClickListener;

    public PromptViewHelper(Activity activity) {
        this.activity = activity;
    }

    public void setPromptViewManager(PromptViewManager promptViewManager) {
        this.promptViewManager = promptViewManager;
        // The manager reads its listener at click time; this one closes the bubble and then
        // reports the item to whatever listener the helper holds by then.
        promptViewManager.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        };
        // Dropping the old popup makes the next show wrap the new manager's view.
        popupWindow = null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 长按 view 时弹出气泡
     */
    public void addPrompt(View view) {
        // A null view is ignored; calling this again on the same view replaces its long-click
        // listener.
        if (view == null) {
            return;
        }
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                show(v);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    private void show(View anchor) {
        // No bubble is shown for a finishing activity, whose window may be going away.
        if (promptViewManager == null || activity.isFinishing()) {
            return;
        }
        if (popupWindow == null) {
            View promptView = promptViewManager.getPromptView();
            popupWindow = new PopupWindow(promptView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            // With a transparent background, outside touch and focus turned on, a tap outside the
            // bubble or the back key dismisses it.
            popupWindow.setFocusable(true);
        }
        // The popup is dismissed first so that each show starts from a closed popup.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View promptView = popupWindow.getContentView();
        // The calculators read the bubble's width, so it is measured and laid out before showing.
        promptView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        promptView.layout(0, 0, promptView.getMeasuredWidth(), promptView.getMeasuredHeight());
        // The anchor's screen position goes to the calculator, which returns the x and y that
        // showAtLocation uses with NO_GRAVITY.
        int[] anchorOnScreen = new int[2];
        anchor.getLocationOnScreen(anchorOnScreen);
        int[] location = promptViewManager.location.calculateLocation
                .calculate(anchorOnScreen, promptView, anchor);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * <p>描述：气泡的管理器，子类决定气泡 View 和如何绑定内容</p>
     */
    public static abstract class PromptViewManager {

        protected Activity activity;
        protected OnItemClickListener onItemClickListener;
        private String[] dataArray;
        private Location location;
        private View promptView;

        public PromptViewManager(Activity activity, String[] dataArray, Location location) {
            this.activity = activity;
            this.dataArray = dataArray;
            this.location = location;
        }

        /**
         * Made and bound once, on the first long press.
         */
        View getPromptView() {
            if (promptView == null) {
                promptView = inflateView();
                // bindData gets the array given to the constructor; once the view is built, later
                // changes to that array are not shown.
                bindData(promptView, dataArray);
            }
            return promptView;
        }

        /**
         * Builds the bubble view; getPromptView calls it at most once per manager.
         */
        public abstract View inflateView();

        public abstract void bindData(View view, String[] dataArray);
    }
}
