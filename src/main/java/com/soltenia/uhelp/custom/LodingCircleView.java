/*
 * Spinner drawn as a full ring with a quarter arc that a ValueAnimator turns once per second,
 * either for one turn or in an endless loop. isAutomatic records that a loop was asked for: hiding
 * the view clears it, while detaching only drops the animator, so reattaching restarts the loop
 * from angle 0. Each frame stores the angle and invalidates, and onDraw places both arcs in the
 * centred square of the padded area.
 */
package com.soltenia.uhelp.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 上传中的圆形进度：灰色圆环上转动一段白色圆弧
 */
public class LodingCircleView extends View {

    private Paint mBgPaint;
    private Paint mArcPaint;
    private RectF mRect = new RectF();
    /**
     * Start angle of the arc, 0..360, moved by the animator.
     */
    private float mAngle;
    private ValueAnimator mAnimator;
    /**
     * Looping was asked for and not yet ended by hiding the view; a row scrolled off and back
     * resumes it.
     */
    private boolean isAutomatic;

    public LodingCircleView(Context context) {
        this(context, null);
    }

    public LodingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3dp stroke in pixels, for example 6px at density 2; both paints share it.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(Color.parseColor("#66FFFFFF"));
        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.WHITE);
    }

    /**
     * 开始转动
     *
     * @param automatic true 时一直循环转动，false 时只转一圈；已在循环转动时保持原样（列表每次刷新都会调用）
     */
    public void startAnimAutomatic(boolean automatic) {
        // Returning here keeps the running loop's phase instead of snapping the arc back to angle
        // 0 on every call.
        if (automatic && isAutomatic && mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        isAutomatic = automatic;
        stopAnim();
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new LinearInterpolator());
        // A count of 0 means a single turn; after that turn ends, mAnimator stays non-null but is
        // no longer running.
        mAnimator.setRepeatCount(automatic ? ValueAnimator.INFINITE : 0);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private void stopAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The cell hides the spinner once the upload is done; the endless animation stops with it.
        if (visibility != VISIBLE && changedView == this) {
            // Cleared first so a later reattach does not restart the loop; because of the
            // changedView check, hiding a parent leaves the loop running.
            isAutomatic = false;
            stopAnim();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a loop cut short by detaching is resumed, since onDetachedFromWindow nulls the
        // animator but keeps isAutomatic.
        if (isAutomatic && mAnimator == null) {
            startAnimAutomatic(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops frames from invalidating a view that is off screen.
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mBgPaint.getStrokeWidth() / 2;
        // Example: a 100x80 view with padding 10 on every side has a 80x60 content area, so size
        // is 60, left is 20 and top is 10, and a 6px stroke gives the rect 23,13 to 77,67.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centred square of the shorter side, inset by half the stroke so the ring is not clipped.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        // The arc is 90 degrees long; since drawArc measures 0 at three o'clock, subtracting 90
        // starts it at twelve o'clock when mAngle is 0.
        canvas.drawArc(mRect, mAngle - 90, 90, false, mArcPaint);
    }
}
