/*
 * Stand-in for BottomBarLayout (com.chaychan:BottomBarLayout is not served here): a horizontal bar of
 * BottomBarItem children; a tap selects an item and reports the previous and the new index.
 */
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Keeps the selected index and recolours the items on each tap; unlike the library, this bar
 * cannot be bound to a ViewPager.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                }
            });
        }
        updateStatus();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int position) {
        int previous = currentItem;
        currentItem = position;
        updateStatus();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getBottomItem(position), previous, position);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public BottomBarItem getBottomItem(int position) {
        return (BottomBarItem) getChildAt(position);
    }

    public void setUnread(int position, int unreadNum) {
        getBottomItem(position).setUnreadNum(unreadNum);
    }

    public void showNotify(int position) {
        getBottomItem(position).showNotify();
    }

    public void hideNotify(int position) {
        getBottomItem(position).hideNotify();
    }

    private void updateStatus() {
        for (int i = 0; i < getChildCount(); i++) {
            getBottomItem(i).setStatus(i == currentItem);
        }
    }
}
