/*
 * Runs a 240 ms accelerate-decelerate animation of a float from 0.7 to 1, passing each value to
 * the UpdateListener and notifying the EndListener when it finishes. Each slot holds one listener,
 * replaced by the next add call. Slots are read at callback time, so setting them before
 * startAnimator is enough.
 */
package com.soltenia.uhelp.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 弹窗背景明暗切换的动画，progress 从 0.7 走到 1
 * animUtil.addUpdateListener(...); animUtil.addEndListner(...); animUtil.startAnimator();
 */
public class AnimUtil {
    private static final float START = 0.7f;
    private static final float END = 1f;
    private static final long DURATION = 240;

    private ValueAnimator valueAnimator;
    private UpdateListener updateListener;
    private EndListener endListener;

    public AnimUtil() {
    }

    public void addUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void addEndListner(EndListener endListener) {
        this.endListener = endListener;
    }

    public void startAnimator() {
        // 上一次的动画还在跑时先停掉
        if (valueAnimator != null) {
            // Cancelling ends the old run, which still calls the EndListener for it before the new
            // run begins.
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(START, END);
        valueAnimator.setDuration(DURATION);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Values arrive on the thread that started the animator, which must be a Looper
                // thread.
                if (updateListener != null) {
                    updateListener.progress((float) animation.getAnimatedValue());
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.endUpdate(animation);
                }
            }
        });
        valueAnimator.start();
    }

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }
}
