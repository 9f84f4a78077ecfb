/*
 * Draws one line of text centred in the view, with a fraction of its width from one edge in the
 * change colour and the rest in the origin colour. It does this by drawing the whole string twice,
 * each time clipped to its own horizontal range. Setters store the value and redraw; text and size
 * changes also request layout, since onMeasure sizes the view from the text.
 */
package com.soltenia.uhelp.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 随进度变色的文字：progress 部分用 changeColor 绘制，其余用 originColor 绘制
 */
public class ColorTrackView extends View {

    /**
     * The change colour fills from the left edge.
     */
    public static final int DIRECTION_LEFT = 0;
    /**
     * The change colour fills from the right edge.
     */
    public static final int DIRECTION_RIGHT = 1;

    private Paint mPaint;
    private String mText = "";
    private int mTextOriginColor = Color.BLACK;
    private int mTextChangeColor = Color.RED;
    private float mProgress;
    private int mDirection = DIRECTION_LEFT;

    public ColorTrackView(Context context) {
        this(context, null);
    }

    public ColorTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Default of 14sp, converted with the scaled density so it follows the user's font scale.
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    /**
     * @param textSize 字号 (px)
     */
    public void setTextSize(int textSize) {
        // A size of 0 (no text appearance found) keeps the default.
        if (textSize > 0) {
            mPaint.setTextSize(textSize);
            requestLayout();
            invalidate();
        }
    }

    public void setTextOriginColor(int textOriginColor) {
        mTextOriginColor = textOriginColor;
        invalidate();
    }

    public void setTextChangeColor(int textChangeColor) {
        mTextChangeColor = textChangeColor;
        invalidate();
    }

    /**
     * @param progress 0..1
     */
    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setDirection(int direction) {
        mDirection = direction;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetricsInt fm = mPaint.getFontMetricsInt();
        // Asks for the text width and line height plus padding; resolveSize keeps this within an
        // AT_MOST limit or replaces it with an EXACTLY size.
        int width = (int) Math.ceil(mPaint.measureText(mText)) + getPaddingLeft() + getPaddingRight();
        int height = fm.descent - fm.ascent + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textWidth = mPaint.measureText(mText);
        float startX = (getWidth() - textWidth) / 2;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centres the span between the font's top and bottom. Example: height 100, top -40, bottom
        // 10 give a baseline at 65, so the glyphs occupy 25 to 75.
        float baseline = (getHeight() - fm.bottom - fm.top) / 2;
        // Example: text 100px wide at progress 0.3 gives 30px; DIRECTION_LEFT colours the first
        // 30px, DIRECTION_RIGHT the last 30px.
        float split = textWidth * mProgress;
        if (mDirection == DIRECTION_LEFT) {
            drawClipped(canvas, mTextChangeColor, startX, baseline, startX, startX + split);
            drawClipped(canvas, mTextOriginColor, startX, baseline, startX + split, startX + textWidth);
        } else {
            drawClipped(canvas, mTextOriginColor, startX, baseline, startX, startX + textWidth - split);
            drawClipped(canvas, mTextChangeColor, startX, baseline, startX + textWidth - split, startX + textWidth);
        }
    }

    private void drawClipped(Canvas canvas, int color, float x, float baseline, float left, float right) {
        // Skips empty ranges, such as at progress 0 or 1, where one colour covers the whole text.
        if (right <= left) {
            return;
        }
        mPaint.setColor(color);
        // save and restore keep this clip from affecting the second call or later drawing.
        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        canvas.drawText(mText, x, baseline, mPaint);
        canvas.restore();
    }
}
