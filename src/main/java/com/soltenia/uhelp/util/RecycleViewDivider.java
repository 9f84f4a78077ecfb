/*
 * Reserves a strip after every child through getItemOffsets and paints it in onDraw with one fill
 * Paint. For a vertical list the strip lies below each item and spans the parent's width inside
 * its padding; for any other orientation it lies right of each item and spans the height inside
 * the padding. Both methods test the orientation the same way, so reserved space and drawing
 * always agree.
 */
package com.soltenia.uhelp.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线
 * VERTICAL 列表在每项下方画一条横线，HORIZONTAL 列表在每项右侧画一条竖线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * An anti-aliased fill paint, coloured once in the constructor and reused for every rectangle.
     */
    private final Paint mPaint;
    /**
     * Thickness in pixels, used both as the reserved offset and as the drawn strip size.
     */
    private final int mDividerHeight;
    private final int mOrientation;

    /**
     * @param context       上下文
     * @param orientation   列表方向 LinearLayoutManager.VERTICAL / HORIZONTAL
     * @param dividerHeight 分割线粗细（像素）
     * @param dividerColor  分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 给每项留出分割线的位置
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any value other than VERTICAL is handled as horizontal; the last item gets a strip as
        // well.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The method names follow the line's shape, not the list's, so a vertical list draws
        // horizontal lines.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * 纵向列表：每项下方的横线
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // Measured width minus right padding, so the line stops at the content edge.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child ending at 200 with a bottom margin of 10 and a thickness of 2 gets
            // a strip from 210 to 212, inside the space reserved below it.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + mDividerHeight;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * 横向列表：每项右侧的竖线
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        // Only attached children are visited, so strips are drawn for the items currently laid
        // out, not the whole adapter.
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // As in the vertical case, the right edge plus the right margin marks where the
            // reserved strip starts.
            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + mDividerHeight;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
