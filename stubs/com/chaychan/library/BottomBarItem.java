/*
 * Stand-in for BottomBarLayout's item (not served here): a label whose colour shows the selected
 * state, with the unread count or the notify dot after it.
 */
package com.chaychan.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BottomBarItem extends TextView {

    private CharSequence title;
    private int unreadNum;
    private boolean notify;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = getText();
        setGravity(Gravity.CENTER);
    }

    public void setStatus(boolean isSelected) {
        setSelected(isSelected);
        setTextColor(isSelected ? Color.parseColor("#1E6FD9") : Color.parseColor("#666666"));
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
        showText();
    }

    /** the red dot without a number */
    public void showNotify() {
        notify = true;
        showText();
    }

    public void hideNotify() {
        notify = false;
        showText();
    }

    private void showText() {
        setText(unreadNum > 0 ? title + " " + (unreadNum > 99 ? "99+" : String.valueOf(unreadNum)) : notify ? title + " •" : title);
    }

    public int getUnreadNum() {
        return unreadNum;
    }
}
