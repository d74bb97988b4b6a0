// Stands in for MPAndroidChart's LineChart: axes with labels and grid, and one line with dots per data set; a tap
// marks the nearest point. There is no zoom, drag or fling engine: those switches are only kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * On each draw, drawChart recomputes the x and y ranges from every entry. It pads the top of the y
 * range by a tenth, and the bottom too unless the left axis starts at zero with no negative
 * values. Tick steps are 1, 2 or 5 times a power of ten, and the x step doubles until its labels
 * fit. The plot rectangle is then set inside the axis labels, and px and py map values into it, so
 * they hold only after that step. Grid, axes and each set follow, and the highlighted point's
 * pixel position is stored for the marker Chart draws next.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final RectF mPlot = new RectF();
    private float mXMin, mXMax, mYMin, mYMax;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mDragEnabled = true;
    private boolean mDragDecelerationEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoomEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return mDragDecelerationEnabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    @Override
    protected boolean hasValues() {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    private float px(float x) {
        return mPlot.left + (x - mXMin) / (mXMax - mXMin) * mPlot.width();
    }

    private float py(float y) {
        return mPlot.bottom - (y - mYMin) / (mYMax - mYMin) * mPlot.height();
    }

    /** 1, 2 or 5 times a power of ten, at least raw. */
    private static float niceStep(float raw) {
        if (!(raw > 0)) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / magnitude;
        return (float) ((r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10) * magnitude);
    }

    /** The multiples of step from min to max (at most 100). */
    private static float[] ticks(float min, float max, float step) {
        long first = (long) Math.ceil(min / step), last = (long) Math.floor(max / step);
        float[] values = new float[(int) Math.max(0, Math.min(last - first + 1, 100))];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) ((first + i) * (double) step);
        }
        return values;
    }

    private static String label(AxisBase axis, float value, float step) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value);
        }
        int digits = step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step));
        return new DecimalFormat(digits == 0 ? "#,##0" : "#,##0." + new String(new char[digits]).replace('\0', '0'))
                .format(value);
    }

    private void computeRanges() {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (mAxisLeft.isStartAtZero()) {
            mYMin = Math.min(mYMin, 0);
            mYMax = Math.max(mYMax, 0);
        }
        float range = mYMax - mYMin;
        if (range == 0) {
            range = mYMax == 0 ? 1 : Math.abs(mYMax);
        }
        mYMax += range * 0.1f;
        if (!mAxisLeft.isStartAtZero() || mYMin < 0) {
            mYMin -= range * 0.1f;
        }
        if (mXMax == mXMin) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        computeRanges();
        Paint grid = new Paint(Paint.ANTI_ALIAS_FLAG);
        grid.setStyle(Paint.Style.STROKE);
        grid.setColor(Color.LTGRAY);
        grid.setStrokeWidth(dp(1));
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        mPaint.setColor(Color.DKGRAY);
        float textHeight = mPaint.getFontSpacing();
        float yStep = niceStep((mYMax - mYMin) / 5);
        float labelWidth = 0;
        float[] yTicks = ticks(mYMin, mYMax, yStep);
        for (float v : yTicks) {
            labelWidth = Math.max(labelWidth, mPaint.measureText(label(mAxisLeft, v, yStep)));
        }
        float left = mAxisLeft.isEnabled() ? labelWidth + dp(mAxisLeft.getXOffset()) : 0;
        float right = mAxisRight.isEnabled() ? labelWidth + dp(mAxisRight.getXOffset()) : 0;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float xHeight = mXAxis.isEnabled() ? textHeight + dp(5) : 0;
        mPlot.set(area.left + left + dp(8), area.top + dp(8) + (xTop ? xHeight : 0),
                area.right - right - dp(8), area.bottom - dp(8) - (xTop ? 0 : xHeight));
        if (mDrawGridBackground) {
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mPlot, mPaint);
            mPaint.setColor(Color.DKGRAY);
        }

        float[] dash = mAxisLeft.getGridDash();
        grid.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dash[2]));
        for (float v : yTicks) {
            float y = py(v);
            String text = label(mAxisLeft, v, yStep);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()
                    || mAxisRight.isEnabled() && mAxisRight.isDrawGridLinesEnabled()) {
                canvas.drawLine(mPlot.left, y, mPlot.right, y, grid);
            }
            if (mAxisLeft.isEnabled()) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(text, mPlot.left - dp(mAxisLeft.getXOffset()), y + textHeight / 3, mPaint);
            }
            // The right axis repeats the left axis's values, formatter and text size, and the grid
            // uses the left axis's dash; MPAndroidChart formats and styles each axis from its own
            // settings.
            if (mAxisRight.isEnabled()) {
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(text, mPlot.right + dp(mAxisRight.getXOffset()), y + textHeight / 3, mPaint);
            }
        }
        grid.setPathEffect(null);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(mPlot.left, mPlot.top, mPlot.left, mPlot.bottom, grid);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(mPlot.right, mPlot.top, mPlot.right, mPlot.bottom, grid);
        }

        if (mXAxis.isEnabled()) {
            float xStep = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : niceStep((mXMax - mXMin) / 6);
            float widest = Math.max(mPaint.measureText(label(mXAxis, mXMin, xStep)),
                    mPaint.measureText(label(mXAxis, mXMax, xStep)));
            while (xStep < mXMax - mXMin && (mXMax - mXMin) / xStep * (widest + dp(8)) > mPlot.width()) {
                xStep *= 2;
            }
            mPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = xTop ? mPlot.top - dp(5) - mPaint.descent() : mPlot.bottom + dp(5) - mPaint.ascent();
            for (float v : ticks(mXMin, mXMax, xStep)) {
                float x = px(v);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(x, mPlot.top, x, mPlot.bottom, grid);
                }
                canvas.drawText(label(mXAxis, v, xStep), x, baseline, mPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                float y = xTop ? mPlot.top : mPlot.bottom;
                canvas.drawLine(mPlot.left, y, mPlot.right, y, grid);
            }
        }
        if (mDrawBorders) {
            canvas.drawRect(mPlot, grid);
        }

        List<ILineDataSet> sets = mData.getDataSets();
        for (ILineDataSet set : sets) {
            drawSet(canvas, set);
        }
        if (mHighlight != null) {
            Entry e = getEntryForHighlight(mHighlight);
            if (e != null) {
                float x = px(e.getX()), y = py(e.getY());
                grid.setColor(sets.get(mHighlight.getDataSetIndex()).getHighLightColor());
                // Only a vertical highlight line is drawn, in the grid paint's width;
                // MPAndroidChart by default also draws a horizontal one through the point.
                canvas.drawLine(x, mPlot.top, x, mPlot.bottom, grid);
                mHighlight.setDraw(x, y);
            }
        }
    }

    private void drawSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                line.moveTo(px(e.getX()), py(e.getY()));
            } else {
                line.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(set.getEntryForIndex(count - 1).getX()), mPlot.bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), mPlot.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            // The fill takes the line's color at a fixed alpha of 60, whereas MPAndroidChart uses
            // the set's own fill color and fill alpha, 85 by default.
            mPaint.setColor(set.getColor());
            mPaint.setAlpha(60);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(line, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        float radius = dp(set.getCircleRadius()), hole = dp(set.getCircleHoleRadius());
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(set.getValueTextSize()));
        // Dots are drawn for every set, with a white hole whenever the hole radius is the smaller
        // one; MPAndroidChart draws them only while the set's isDrawCirclesEnabled is on and fills
        // the hole with the set's hole color.
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(e.getY());
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, mPaint);
            if (hole < radius) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, hole, mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getValueTextColor());
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY()) : label(mAxisLeft, e.getY(), 0.01f);
                canvas.drawText(text, x, y - radius - dp(4), mPaint);
            }
        }
    }

    /** The point nearest across, then nearest up or down. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (int i = 0; i < sets.get(s).getEntryCount(); i++) {
                Entry e = sets.get(s).getEntryForIndex(i);
                float dx = Math.abs(px(e.getX()) - x), dy = Math.abs(py(e.getY()) - y);
                if (dx < bestDx - 1 || dx <= bestDx + 1 && dy < bestDy) {
                    best = new Highlight(e.getX(), e.getY(), s);
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (h.getDataSetIndex() >= mData.getDataSets().size()) {
            return null;
        }
        ILineDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors, List<Float> formSizes) {
        for (ILineDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel() == null ? "" : set.getLabel());
            colors.add(set.getColor());
            formSizes.add(set.getFormSize());
        }
    }
}
