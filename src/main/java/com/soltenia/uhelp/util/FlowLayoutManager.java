/*
 * Lays out every adapter item in one pass, placing each measured child after the previous one and
 * starting a new row when it would pass the right padding edge. Each layout records totalHeight,
 * which scrollVerticallyBy uses with the view height to clamp verticalScrollOffset. Every child is
 * placed shifted up by that offset, so a relayout keeps the current scroll position.
 */
package com.soltenia.uhelp.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局（标签云）：子项从左到右排，一行放不下就换行；内容超出高度时可上下滚动
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * 已向上滚动的距离
     */
    private int verticalScrollOffset = 0;
    /**
     * 全部子项排好后的总高度（含上下内边距）
     */
    private int totalHeight = 0;

    public FlowLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All attached views are scrapped and re-added from the recycler, so each layout rebuilds
        // the whole list, not only the visible rows.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            verticalScrollOffset = 0;
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int curX = left;
        int curY = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins are added to the decorated size, so width and height are the full space the
            // child takes in its row.
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // 本行放不下就换行（行首的子项再宽也不换行）
            if (curX + width > right && curX > left) {
                // Example: with right at 1000, curX at 900 and a width of 200, 1100 passes 1000,
                // so the child moves to a new row that starts below the tallest child of the
                // previous row.
                curX = left;
                curY += lineHeight;
                lineHeight = 0;
            }
            // Positions are content coordinates minus verticalScrollOffset, so a layout done after
            // scrolling shows the same shift.
            layoutDecoratedWithMargins(child, curX, curY - verticalScrollOffset,
                    curX + width, curY + height - verticalScrollOffset);
            curX += width;
            lineHeight = Math.max(lineHeight, height);
        }
        // The last row's height and the bottom padding complete the content height.
        totalHeight = curY + lineHeight + getPaddingBottom();
        // 数据变少后，滚动距离不能超过新的可滚范围
        int maxOffset = Math.max(0, totalHeight - getHeight());
        // Children were just placed with the old offset; moving them down by the excess lines them
        // up with the smaller offset, so an offset of 600 against a maximum of 400 moves them 200
        // down.
        if (verticalScrollOffset > maxOffset) {
            offsetChildrenVertical(verticalScrollOffset - maxOffset);
            verticalScrollOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Example: content 1500 tall in a 1000-high view gives maxOffset 500; at offset 450 a dy
        // of 100 is cut to 50. Content shorter than the view makes maxOffset 0, so nothing
        // scrolls.
        int maxOffset = Math.max(0, totalHeight - getHeight());
        int travel = dy;
        if (verticalScrollOffset + dy < 0) {
            travel = -verticalScrollOffset;
        } else if (verticalScrollOffset + dy > maxOffset) {
            travel = maxOffset - verticalScrollOffset;
        }
        verticalScrollOffset += travel;
        // Views move against the scroll direction, and the clamped travel is returned as the
        // distance actually consumed.
        offsetChildrenVertical(-travel);
        return travel;
    }
}
