/*
 * A ViewFlipper that shows one child per adapter item and, once started, moves to the next every 3
 * s with a half-second upward slide. setAdapter rebuilds the children and refresh clears them, and
 * both stop the flipping. start and stop record whether switching is wanted, so a later setAdapter
 * can resume it.
 */
package com.soltenia.uhelp.today;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 首页滚动头条：每项由 IAdvertAdapter 生成和绑定，自下而上依次切换
 */
public class AdvertSwitcher extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    /**
     * Set by start and cleared by stop, so an adapter that arrives while started keeps switching.
     */
    private boolean isStarted;

    public AdvertSwitcher(Context context) {
        this(context, null);
    }

    public AdvertSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // Offsets are relative to the child's own height: the incoming child rises from one height
        // below into place while the outgoing one leaves one height upward.
        setInAnimation(createAnim(1f, 0f));
        setOutAnimation(createAnim(0f, -1f));
    }

    private Animation createAnim(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * 设置数据，每一项生成一个子 View
     */
    public <T> void setAdapter(IAdvertAdapter<T> adapter) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.makeView();
            adapter.bindView(view, adapter.getItem(i));
            addView(view);
        }
        if (isStarted) {
            startSwitch();
        }
    }

    /**
     * 清空当前显示的内容，等待新的数据
     */
    public void refresh() {
        // Leaves isStarted unchanged, so the next setAdapter resumes switching if start was
        // called.
        stopFlipping();
        removeAllViews();
    }

    public void start() {
        isStarted = true;
        startSwitch();
    }

    public void stop() {
        isStarted = false;
        stopFlipping();
    }

    private void startSwitch() {
        // A single item stays still.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
