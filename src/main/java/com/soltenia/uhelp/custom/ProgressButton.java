package com.soltenia.uhelp.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.soltenia.uhelp.R;

/**
 * 录制按钮：单击拍照，长按开始录制并沿外圈走进度，松手或进度走满结束
 */
public class ProgressButton extends View {

    /**
     * Longest recording, in milliseconds.
     */
    private static final int MAX_DURATION = 10 * 1000;

    private Paint mPaint;
    private RectF mRect = new RectF();
    private float mStrokeWidth;
    /**
     * 0..1 share of the ring already drawn.
     */
    private float mProgress;
    private boolean isLongClick;
    private ValueAnimator mAnimator;
    private OnProgressTouchListener onProgressTouchListener;

    private final Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            isLongClick = true;
            if (onProgressTouchListener != null) {
                onProgressTouchListener.onLongClick(ProgressButton.this);
            }
            startProgress();
        }
    };

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokeWidth = 4 * getResources().getDisplayMetrics().density;
    }

    public void setOnProgressTouchListener(OnProgressTouchListener onProgressTouchListener) {
        this.onProgressTouchListener = onProgressTouchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isLongClick = false;
                postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPressRunnable);
                if (isLongClick) {
                    // Ended by the finger before the ring was full.
                    if (mAnimator != null) {
                        stopProgress();
                        if (onProgressTouchListener != null) {
                            onProgressTouchListener.onLongClickUp(this);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP && onProgressTouchListener != null) {
                    onProgressTouchListener.onClick(this);
                }
                isLongClick = false;
                return true;
        }
        return true;
    }

    private void startProgress() {
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(MAX_DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reached only when the ring is full; stopProgress removes this listener first.
                mAnimator = null;
                mProgress = 0;
                invalidate();
                if (onProgressTouchListener != null) {
                    onProgressTouchListener.onFinish();
                }
            }
        });
        mAnimator.start();
    }

    private void stopProgress() {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        mProgress = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLongPressRunnable);
        stopProgress();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - mStrokeWidth / 2;
        // Outer ring; the inner button shrinks while recording.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(Color.parseColor("#B0FFFFFF"));
        canvas.drawCircle(cx, cy, radius, mPaint);
        // Inner button.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, isLongClick ? radius * 0.5f : radius * 0.75f, mPaint);
        if (mProgress > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
            mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(mRect, -90, 360 * mProgress, false, mPaint);
        }
    }

    public interface OnProgressTouchListener {
        /**
         * 单击
         */
        void onClick(View v);

        /**
         * 长按开始
         */
        void onLongClick(View v);

        /**
         * 长按后松手
         */
        void onLongClickUp(View v);

        /**
         * 进度走满
         */
        void onFinish();
    }
}
