/*
 * Stand-in for MPAndroidChart v3.0 (com.github.PhilJay:MPAndroidChart is JitPack-only, not served
 * here): a View that keeps its LineData and draws it: the no-data text, the left/right y axes
 * with grid lines and labels, the x axis with labels from its IAxisValueFormatter, then each data
 * set as a straight or cubic line with optional fill and circles. animateX reveals the lines from
 * left to right. Touch, drag and zoom are not offered, nor borders or a grid background; their
 * setters are kept and do nothing.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * Description and legend are only returned by their getters and never drawn in this stub,
     * unlike MPAndroidChart, which draws the description text and the legend on the chart.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private float mPhaseX = 1f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private final Path mGridPath = new Path();
    private final Path mLinePath = new Path();
    private final Path mFillPath = new Path();
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setBorderColor(int color) {
    }

    public void setBorderWidth(float width) {
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    /**
     * Recomputes the axis ranges from the data.
     */
    public void notifyDataSetChanged() {
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        // Only the left axis's custom minimum is read, and it is used for both y axes; no custom
        // maximum is read. MPAndroidChart gives each y axis its own range and honors both custom
        // bounds.
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin();
        mXMax = Math.max(mData.getXMax(), mXMin);
        if (mXMax == mXMin) {
            mXMax = mXMin + 1f;
        }
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        if (yMax == yMin) {
            yMax += 1f;
            yMin -= 1f;
        }
        float range = yMax - yMin;
        mYMax = yMax + range * 0.1f;
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : yMin - range * 0.1f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        mPaint.setTextAlign(Paint.Align.LEFT);

        List<Float> yTicks = ticks(mAxisLeft, mYMin, mYMax);
        List<Float> xTicks = ticks(mXAxis, mXMin, mXMax);

        // 内容区域
        float left = dp(8);
        float right = dp(8);
        float top = dp(8);
        float bottom = dp(8);
        String[] leftLabels = labels(mAxisLeft, yTicks);
        // Right-axis labels reuse the left axis's ticks, so the right axis's own label count and
        // granularity are ignored here, unlike MPAndroidChart, where each axis computes its own
        // labels.
        String[] rightLabels = labels(mAxisRight, yTicks);
        if (leftLabels != null) {
            mPaint.setTextSize(sp(mAxisLeft.getTextSize()));
            left += maxLabelWidth(leftLabels) + dp(4);
        }
        if (rightLabels != null) {
            mPaint.setTextSize(sp(mAxisRight.getTextSize()));
            right += maxLabelWidth(rightLabels) + dp(4);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setTextSize(sp(mXAxis.getTextSize()));
            float h = mPaint.getFontSpacing() + dp(4);
            // Any position other than TOP, including BOTH_SIDED and the inside variants, is laid
            // out as labels below the content here; MPAndroidChart places labels according to each
            // position.
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += h;
            } else {
                bottom += h;
            }
        }
        mContent.set(left, top, getWidth() - right, getHeight() - bottom);
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }

        drawYAxis(canvas, mAxisLeft, yTicks, leftLabels, true);
        drawYAxis(canvas, mAxisRight, yTicks, rightLabels, false);
        drawXAxis(canvas, xTicks);
        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
    }

    /**
     * The y axis's label texts, one per tick, or null when it shows none.
     */
    private String[] labels(YAxis axis, List<Float> ticks) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return null;
        }
        String[] labels = new String[ticks.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = axis.getFormattedLabel(ticks.get(i));
        }
        return labels;
    }

    private float maxLabelWidth(String[] labels) {
        float max = 0;
        for (String label : labels) {
            max = Math.max(max, mPaint.measureText(label));
        }
        return max;
    }

    /**
     * Label positions: about labelCount steps over the range, no finer than the granularity.
     */
    private List<Float> ticks(AxisBase axis, float min, float max) {
        List<Float> ticks = new ArrayList<>();
        int count = axis.getLabelCount();
        float range = max - min;
        // The interval is used as computed, e.g. a range of 7 with 4 labels gives steps of about
        // 2.33 here; MPAndroidChart rounds the interval to a rounder value first, so tick
        // positions can differ.
        float interval = range / (count - 1);
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        if (interval <= 0) {
            ticks.add(min);
            return ticks;
        }
        double first = Math.ceil(min / interval) * interval;
        for (double v = first; v <= max + interval * 0.001; v += interval) {
            ticks.add((float) v);
        }
        return ticks;
    }

    private float px(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> ticks, String[] labels, boolean isLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawGridLinesEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(axis.getGridColor());
            mPaint.setStrokeWidth(dp(1));
            mPaint.setPathEffect(axis.getGridDashPathEffect());
            for (float v : ticks) {
                mGridPath.reset();
                mGridPath.moveTo(mContent.left, py(v));
                mGridPath.lineTo(mContent.right, py(v));
                canvas.drawPath(mGridPath, mPaint);
            }
            mPaint.setPathEffect(null);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            float x = isLeft ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
        if (labels != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(axis.getTextColor());
            mPaint.setTextSize(sp(axis.getTextSize()));
            mPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = isLeft ? mContent.left - dp(4) : mContent.right + dp(4);
            for (int i = 0; i < labels.length; i++) {
                canvas.drawText(labels[i], x, py(ticks.get(i)) + mPaint.getTextSize() / 3, mPaint);
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private void drawXAxis(Canvas canvas, List<Float> ticks) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean atTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float axisY = atTop ? mContent.top : mContent.bottom;
        // X grid lines ignore the axis's dash path effect here, which MPAndroidChart applies to
        // them.
        if (mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(dp(1));
            for (float v : ticks) {
                canvas.drawLine(px(v), mContent.top, px(v), mContent.bottom, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mPaint);
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(sp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            float y = atTop ? axisY - dp(4) : axisY + dp(4) + mPaint.getTextSize();
            for (int i = 0; i < ticks.size(); i++) {
                float v = ticks.get(i);
                canvas.drawText(mXAxis.getFormattedLabel(v), px(v), y, mPaint);
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> all = set.getValues();
        if (all.isEmpty()) {
            return;
        }
        // animateX: only the part of the line up to the current phase
        float limit = mXMin + (mXMax - mXMin) * mPhaseX;
        List<float[]> pts = new ArrayList<>();
        for (Entry e : all) {
            if (e.getX() <= limit || pts.isEmpty()) {
                pts.add(new float[]{px(e.getX()), py(e.getY())});
            }
        }
        Path line = mLinePath;
        line.reset();
        line.moveTo(pts.get(0)[0], pts.get(0)[1]);
        // HORIZONTAL_BEZIER is drawn with the same curve as CUBIC_BEZIER, and any other mode, such
        // as STEPPED, as straight segments; MPAndroidChart draws horizontal-tangent curves and
        // steps for those.
        boolean cubic = set.getMode() == LineDataSet.Mode.CUBIC_BEZIER
                || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER;
        for (int i = 1; i < pts.size(); i++) {
            float[] prev = pts.get(i - 1);
            float[] cur = pts.get(i);
            if (cubic) {
                // Fixed at 0.2 here; MPAndroidChart reads the set's own cubic intensity, whose
                // default is 0.2.
                float intensity = 0.2f;
                float[] prevPrev = pts.get(Math.max(i - 2, 0));
                float[] next = pts.get(Math.min(i + 1, pts.size() - 1));
                float prevDx = (cur[0] - prevPrev[0]) * intensity;
                float prevDy = (cur[1] - prevPrev[1]) * intensity;
                float curDx = (next[0] - prev[0]) * intensity;
                float curDy = (next[1] - prev[1]) * intensity;
                line.cubicTo(prev[0] + prevDx, prev[1] + prevDy, cur[0] - curDx, cur[1] - curDy, cur[0], cur[1]);
            } else {
                line.lineTo(cur[0], cur[1]);
            }
        }

        if (set.isDrawFilledEnabled() && pts.size() > 1) {
            Path fill = mFillPath;
            fill.set(line);
            // The fill always goes down to the content bottom; MPAndroidChart asks the set's fill
            // formatter, whose default fills to zero when the data crosses it.
            fill.lineTo(pts.get(pts.size() - 1)[0], mContent.bottom);
            fill.lineTo(pts.get(0)[0], mContent.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, mPaint);

        // No circle holes or value texts are drawn; MPAndroidChart draws both by default for a
        // line data set.
        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            for (float[] p : pts) {
                canvas.drawCircle(p[0], p[1], dp(set.getCircleRadius()), mPaint);
            }
        }
    }
}
