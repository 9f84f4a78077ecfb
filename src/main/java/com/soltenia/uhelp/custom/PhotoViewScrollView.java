/*
 * Reports only the vertical scroll offset of this ScrollView to one registered listener, each time
 * the scroll position changes; horizontal offsets are not passed on.
 */
package com.soltenia.uhelp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class PhotoViewScrollView extends ScrollView {

    private OnScrollListener onScrollListener;

    public PhotoViewScrollView(Context context) {
        super(context);
    }

    public PhotoViewScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set it behaves like a plain ScrollView; a new listener replaces the old
        // one, and null stops the reports.
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        /**
         * @param scrollY 当前纵向滚动距离
         */
        void onScroll(int scrollY);
    }
}
