/*
 * A ViewPager that, while auto loop is on and the view is attached, advances one page every three
 * seconds through a main-thread Handler, wrapping from the last page to the first. Touching pauses
 * the loop on ACTION_DOWN, and release or cancel restarts it with the full delay. Detaching
 * cancels the pending turn, and re-attaching resumes the loop if it is still on.
 */
package com.soltenia.uhelp.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 自动轮播的 ViewPager：每隔一段时间翻到下一页，最后一页之后回到第一页，手指按住时暂停
 */
public class UHelpViewPage extends ViewPager {

    /**
     * This is the delay in milliseconds between page turns, and also the wait after a touch ends
     * before the next turn.
     */
    private static final long LOOP_DELAY = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isAutoLoop;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // With no adapter or only one page nothing moves, but the runnable still reposts
            // itself, so it starts turning once more pages exist.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // For example, with 3 pages on item 2, (2 + 1) % 3 gives 0.
                int next = (getCurrentItem() + 1) % getAdapter().getCount();
                // Jumping back to the first page is not animated across all pages.
                setCurrentItem(next, next != 0);
            }
            mHandler.postDelayed(this, LOOP_DELAY);
        }
    };

    public UHelpViewPage(Context context) {
        super(context);
    }

    public UHelpViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开启 / 关闭自动轮播
     */
    public void autoLoop(boolean autoLoop) {
        isAutoLoop = autoLoop;
        // Any pending turn is cancelled first; if the view is not yet attached, onAttachedToWindow
        // starts the loop later.
        stopLoop();
        if (isAutoLoop && isAttachedToWindow()) {
            startLoop();
        }
    }

    private void startLoop() {
        // Removing before posting keeps a single pending runnable, so repeated ACTION_UP events or
        // attach calls do not speed up the loop.
        mHandler.removeCallbacks(mLoopRunnable);
        mHandler.postDelayed(mLoopRunnable, LOOP_DELAY);
    }

    private void stopLoop() {
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isAutoLoop) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopLoop();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startLoop();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoLoop) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
