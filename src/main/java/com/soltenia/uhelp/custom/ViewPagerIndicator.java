/*
 * A row of dot ImageViews, one for each page in the count given to setViewPager, that follows a
 * ViewPager through a page-change listener. The current dot shows one image and all other dots
 * show the other.
 */
package com.soltenia.uhelp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.widgets.DensityUtil;

/**
 * 轮播图下方的圆点指示器，选中页用实心圆点
 */
public class ViewPagerIndicator extends LinearLayout {

    private ViewPager mViewPager;

    /**
     * A single listener instance is kept so that setViewPager can remove it from the previous
     * pager before adding it to the new one.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectDot(position);
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 绑定 ViewPager，并按页数生成圆点。可重复调用，旧的圆点和监听会被替换
     */
    public void setViewPager(UHelpViewPage viewPager, int count) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        // Old dots are dropped and count new ones are built; a count of 0 leaves no dots, and
        // selectDot then does nothing.
        removeAllViews();
        int margin = DensityUtil.dip2px(getContext(), 3);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = margin;
            params.rightMargin = margin;
            addView(dot, params);
        }
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // Marks the pager's current page at once, without waiting for a page change.
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        if (getChildCount() <= 0) {
            return;
        }
        // The modulo maps a page index beyond the dot count onto a dot; for example, page 5 with 3
        // dots selects dot 2.
        int selected = position % getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == selected
                    ? R.mipmap.home_adv_circle : R.mipmap.home_adv_yuan);
        }
    }
}
