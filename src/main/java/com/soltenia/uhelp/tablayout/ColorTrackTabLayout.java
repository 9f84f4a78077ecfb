/*
 * A TabLayout whose tabs are ColorTrackView custom views, each drawn between a normal and a
 * selected text colour by a progress value driven by ViewPager scrolling. The constructor reads
 * the tab text size, normal colour and selected colour from the layout's style attributes. addTab
 * wraps each tab's text in a ColorTrackView and sizes the tab to the text width plus padding.
 * setupWithViewPager uses reflection to swap the listener that TabLayout installs on the pager for
 * a subclass; that subclass calls tabScrolled while swiping and setSelectedView when a page is
 * chosen. removeAllTabs remembers the selection so getSelectedTabPosition can fall back on it
 * while no tab is selected.
 */
package com.soltenia.uhelp.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.soltenia.uhelp.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class ColorTrackTabLayout extends TabLayout {
    /**
     * -1 is the value TabLayout returns from getSelectedTabPosition when no tab is selected.
     */
    private static final int INVALID_TAB_POS = -1;
    private ColorTrackTabLayoutOnPageChangeListener mPageChangeListenter;
    /**
     * This stays -1 until removeAllTabs or setLastSelectedTabPosition stores a position.
     */
    private int mLastSelectedTabPosition = INVALID_TAB_POS;
    private ViewPager mViewPager;
    private int mTabTextSize;
    private int mTabTextColor;
    private int mTabSelectedTextColor;

    public ColorTrackTabLayout(Context context) {
        this(context, null);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    /**
     * When attrs is null, as with the one-argument constructor, all three fields stay 0: text size
     * 0 and colour 0, not black.
     */
    public ColorTrackTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final int defaultTextStyleRes = R.style.TextAppearance_Design_Tab;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr,
                    R.style.Widget_Design_TabLayout);
            try {
                final int tabTextAppearance = a.getResourceId(
                        R.styleable.TabLayout_tabTextAppearance, defaultTextStyleRes);
                // The text colour and size come from the tab text appearance style, not from
                // TabLayout's own attributes; each TypedArray is recycled in its own finally
                // block.
                TypedArray ta = context.obtainStyledAttributes(tabTextAppearance,
                        R.styleable.TextAppearance);
                try {
                    mTabTextSize = ta.getDimensionPixelSize(
                            R.styleable.TextAppearance_android_textSize, 0);
                    mTabTextColor = ta.getColor(
                            R.styleable.TextAppearance_android_textColor, 0);
                } finally {
                    ta.recycle();
                }

                // Black is used only when the layout does not set tabSelectedTextColor.
                mTabSelectedTextColor = a.getColor(R.styleable.TabLayout_tabSelectedTextColor,
                        Color.BLACK);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {

        final ColorTrackView view = new ColorTrackView(getContext());
        // Progress 1 shows the selected colour and 0 the normal one, so only a tab added as
        // selected starts highlighted.
        view.setProgress(setSelected ? 1 : 0);
        // The string concatenation turns a null tab text into the word null.
        view.setText(tab.getText() + "");
        view.setTextSize(mTabTextSize);
        view.setTag(position);

        view.setTextChangeColor(mTabSelectedTextColor);
        view.setTextOriginColor(mTabTextColor);

        //宽度等于TextView的宽度
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every tab added through here gets a ColorTrackView, which is what lets getColorTrackView
        // cast the custom view of any tab.
        tab.setCustomView(view);

        super.addTab(tab, position, setSelected);

        // Example: the first tab added with nothing selected and nothing remembered gives -1 and
        // position 0, so tab 0 is highlighted; after removeAllTabs remembered 2, re-adding
        // position 2 highlights it.
        int currentItem = getSelectedTabPosition();
        if ((currentItem == INVALID_TAB_POS && position == 0) || currentItem == position) {
            setSelectedView(position);
        }
        setTabWidth(position, view);


    }

    /**
     * 修改tab的宽度
     */
    private void setTabWidth(int position, ColorTrackView view) {
        // TabLayout's first child is its tab strip, whose children are the tab views in order, so
        // position indexes straight into it.
        ViewGroup tab = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(position);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // makeMeasureSpec(0, 0) is UNSPECIFIED, so the view reports its natural text width; for
        // example, 48 px of text with 12 px padding on each side gives a tab 72 px wide.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0));
        int textWidth = view.getMeasuredWidth();
        layoutParams.width = textWidth + tab.getPaddingLeft() + tab.getPaddingRight();
        tab.setLayoutParams(layoutParams);
    }

    /**
     * This sets private TabLayout fields by name; if the fields are missing in the library in use,
     * the exception is printed and the padding stays as it was.
     */
    public void setTabPaddingLeftAndRight(int left, int right) {
        //反射修改padding
        try {
            Field mTabPaddingStart = TabLayout.class.getDeclaredField("mTabPaddingStart");
            Field mTabPaddingEnd = TabLayout.class.getDeclaredField("mTabPaddingEnd");
            mTabPaddingStart.setAccessible(true);
            mTabPaddingEnd.setAccessible(true);
            mTabPaddingStart.set(this, left);
            mTabPaddingEnd.set(this, right);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 源码的{@link #addOnTabSelectedListener(TabLayout.OnTabSelectedListener)}是会让
     * setSelectedTextColor和setTextColor颜色有效果，但是我们还是换成VP的OnPageChangeListener
     */
    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        // The super call runs first so that TabLayout has already installed its own page listener
        // before the field is read.
        super.setupWithViewPager(viewPager, autoRefresh);
        try {
            if (viewPager != null) {
                // A null pager keeps any pager stored earlier, so setCurrentItem continues to
                // target it.
                this.mViewPager = viewPager;
            }
            Field mPageChangeListener = TabLayout.class.getDeclaredField("mPageChangeListener");
            mPageChangeListener.setAccessible(true);
            TabLayoutOnPageChangeListener onPageChangeListener = (TabLayoutOnPageChangeListener)
                    mPageChangeListener.get(this);
            // The listener is replaced only when super installed one, so the pager never carries
            // both listeners.
            if (onPageChangeListener != null) {
                viewPager.removeOnPageChangeListener(onPageChangeListener);
                this.mPageChangeListenter = new ColorTrackTabLayoutOnPageChangeListener(this);
                // Both scroll states start as idle, so the first swipe updates the tab colours.
                mPageChangeListenter.reset();
                viewPager.addOnPageChangeListener(this.mPageChangeListenter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滑动时更新当前tab和下一个tab的变色进度
     */
    public void tabScrolled(int position, float positionOffset) {
        // An offset of 0 means the pager rests exactly on a page, so there is nothing to blend and
        // position + 1 is never looked up.
        if (positionOffset == 0) {
            return;
        }
        ColorTrackView left = getColorTrackView(position);
        ColorTrackView right = getColorTrackView(position + 1);

        left.setDirection(1);
        // Example: at offset 0.3 the current tab gets progress 0.7 and the next tab 0.3, so the
        // two always sum to 1.
        left.setProgress(1 - positionOffset);

        right.setDirection(0);
        right.setProgress(positionOffset);
    }


    public ColorTrackView getColorTrackView(int position) {
        // This throws if the tab does not exist or has no ColorTrackView as its custom view.
        return (ColorTrackView) getTabAt(position).getCustomView();
    }


    /**
     * 选中的position中的ColorTrackView#setProgress(1)其他的设置为0
     */
    protected void setSelectedView(int selectedPosition) {
        final int tabCount = getTabCount();
        // Positions past the end are ignored, while -1 passes this check and sets every tab to 0.
        if (selectedPosition < tabCount) {
            for (int i = 0; i < tabCount; i++) {
                getColorTrackView(i).setProgress(i == selectedPosition ? 1 : 0);
            }
        }
    }


    @Override
    public void removeAllTabs() {
        // The selection is saved before super clears it, since afterwards super reports -1.
        mLastSelectedTabPosition = getSelectedTabPosition();
        super.removeAllTabs();
    }

    @Override
    public int getSelectedTabPosition() {
        int position = super.getSelectedTabPosition();
        if (position == INVALID_TAB_POS) {
            position = mLastSelectedTabPosition;
        }
        return position;
    }

    public void setLastSelectedTabPosition(int lastSelectedTabPosition) {
        mLastSelectedTabPosition = lastSelectedTabPosition;
    }

    public static class ColorTrackTabLayoutOnPageChangeListener extends
            TabLayoutOnPageChangeListener {

        private final WeakReference<ColorTrackTabLayout> mTabLayoutRef;
        private int mPreviousScrollState;
        private int mScrollState;

        public ColorTrackTabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
            mTabLayoutRef = new WeakReference<>((ColorTrackTabLayout) tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Keeping the previous state lets onPageScrolled tell settling after a drag apart from
            // settling started by code.
            mPreviousScrollState = mScrollState;
            mScrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            final ColorTrackTabLayout tabLayout = mTabLayoutRef.get();
            if (tabLayout == null) {
                // The TabLayout is no longer around, so we can stop here
                return;
            }
            // Only update the text selection if we're not settling, or we are settling after
            // being dragged
            final boolean updateText = mScrollState != ViewPager.SCROLL_STATE_SETTLING
                    || mPreviousScrollState == ViewPager.SCROLL_STATE_DRAGGING;
            if (updateText) {
                tabLayout.tabScrolled(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            final ColorTrackTabLayout tabLayout = mTabLayoutRef.get();
            // Marking the previous state as settling stops the rest of this settle from
            // recolouring tabs, because setSelectedView has already set their final colours.
            mPreviousScrollState = ViewPager.SCROLL_STATE_SETTLING;
            if (tabLayout != null) {
                tabLayout.setSelectedView(position);
            }
        }

        void reset() {
            mScrollState = mPreviousScrollState = ViewPager.SCROLL_STATE_IDLE;
        }
    }

    public void setCurrentItem(int pos) {
        // This does nothing until setupWithViewPager has stored a non-null pager.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(pos);
        }
    }

}
