package com.soltenia.uhelp.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.widgets.DensityUtil;

/**
 * 顶部选项卡下的指示线：跟随 ViewPager 的滑动移动，页面选中后停在对应的选项卡下
 */
public class NavigationView extends View {

    /**
     * Every screen using this header (询盘, 货运, 限时购) has two tabs.
     */
    private static final int TAB_COUNT = 2;

    private Paint mPaint;
    private int mLineHeight;
    /**
     * Page the pager rests on, from setPageSelected.
     */
    private int mSelected;
    /**
     * Left page of the pair being scrolled between, or -1 while the pager rests.
     */
    private int mScrollPage = -1;
    /**
     * Line position in tabs, e.g. 0.5 is halfway from the first tab to the second.
     */
    private float mPosition;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
        mLineHeight = DensityUtil.dip2px(getContext(), 2);
    }

    /**
     * 滑动中的偏移 (ViewPager onPageScrolled 的 positionOffset, 0..1)
     */
    public void setCurrentCount(float positionOffset) {
        if (positionOffset == 0) {
            // The pager has come to rest.
            mScrollPage = -1;
            mPosition = mSelected;
        } else {
            if (mScrollPage < 0) {
                // A drag to the next page starts near 0, a drag back to the previous page starts
                // near 1 (the offset is always measured from the left page).
                mScrollPage = positionOffset < 0.5f ? mSelected : mSelected - 1;
                mScrollPage = Math.max(0, Math.min(mScrollPage, TAB_COUNT - 2));
            }
            mPosition = mScrollPage + positionOffset;
        }
        invalidate();
    }

    /**
     * 选中页面
     */
    public void setPageSelected(int position) {
        mSelected = position;
        if (mScrollPage < 0) {
            mPosition = position;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(mLineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float tabWidth = (float) getWidth() / TAB_COUNT;
        // The line is a third of a tab wide, centred under it.
        float lineWidth = tabWidth / 3;
        float left = mPosition * tabWidth + (tabWidth - lineWidth) / 2;
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - mLineHeight, left + lineWidth, bottom, mPaint);
    }
}
