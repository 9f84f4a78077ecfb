/*
 * Stand-in for BottomBarLayout's item (not served here): a label whose colour shows the selected
 * state, with the unread count after it.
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
        setText(unreadNum > 0 ? title + " " + (unreadNum > 99 ? "99+" : String.valueOf(unreadNum)) : title);
    }

    public int getUnreadNum() {
        return unreadNum;
    }
}
