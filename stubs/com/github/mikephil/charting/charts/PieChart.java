// Stands in for MPAndroidChart's PieChart: slices in the data set's colours round a hole holding the centre text,
// each slice's share in percent written through the data's formatter, inside or outside on a line; a tap pulls
// the slice out by the selection shift. There is no rotation engine: that switch is only kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private CharSequence mCenterText = "";
    private boolean mDrawEntryLabels = true;
    private boolean mRotationEnabled = true;
    /** Where each slice ends, in degrees clockwise from the top; kept for touches. */
    private float[] mSliceEnds = new float[0];
    private float mCenterX, mCenterY, mRadius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    /**
     * Only the flag is stored and handed back by isRotationEnabled; this stub has no touch
     * rotation, unlike MPAndroidChart, where the switch lets the user spin the pie by dragging.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    @Override
    protected boolean hasValues() {
        return mData.getDataSet() != null && mData.getDataSet().getEntryCount() > 0;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        int count = set.getEntryCount();
        float total = 0;
        for (int i = 0; i < count; i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        if (total == 0) {
            return;
        }
        float shift = dp(set.getSelectionShift());
        float part1 = set.getValueLinePart1Length(), part2 = set.getValueLinePart2Length();
        mPaint.setTextSize(dp(set.getValueTextSize()));
        boolean outside = set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(area.width(), area.height()) / 2 - shift;
        if (outside) {
            float textWidth = mPaint.measureText("100.0 %");
            radius = Math.min((radius - mPaint.getFontSpacing()) / (1 + part1),
                    (area.width() / 2 - shift - textWidth) / (1 + part1 + part2));
        }
        mCenterX = area.centerX();
        mCenterY = area.centerY();
        mRadius = radius;
        mSliceEnds = new float[count];
        int selected = mHighlight == null ? -1 : (int) mHighlight.getX();
        RectF oval = new RectF();
        float angle = 0;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            float sweep = 360 * Math.abs(set.getEntryForIndex(i).getY()) / total;
            double mid = Math.toRadians(angle + sweep / 2 - 90);
            float off = i == selected ? shift : 0;
            float cx = mCenterX + (float) Math.cos(mid) * off, cy = mCenterY + (float) Math.sin(mid) * off;
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle - 90, sweep, true, mPaint);
            if (i == selected) {
                mHighlight.setDraw(cx + (float) Math.cos(mid) * radius, cy + (float) Math.sin(mid) * radius);
            }
            angle += sweep;
            mSliceEnds[i] = angle;
        }
        // Slice space is drawn here as white lines over the slice borders, while MPAndroidChart
        // cuts the gaps out of the slices themselves.
        if (set.getSliceSpace() > 0 && count > 1) {
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(dp(set.getSliceSpace()));
            for (float end : mSliceEnds) {
                double a = Math.toRadians(end - 90);
                canvas.drawLine(mCenterX, mCenterY, mCenterX + (float) Math.cos(a) * (radius + shift),
                        mCenterY + (float) Math.sin(a) * (radius + shift), mPaint);
            }
        }
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mCenterX, mCenterY, radius / 2, mPaint);
        if (!TextUtils.isEmpty(mCenterText)) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(dp(12));
            StaticLayout layout = new StaticLayout(mCenterText, textPaint, (int) (radius * 0.9f),
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(mCenterX - layout.getWidth() / 2f, mCenterY - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
        ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : new PercentFormatter();
        angle = 0;
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float share = Math.abs(e.getY()) / total;
            double mid = Math.toRadians(angle + share * 180 - 90);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            angle += share * 360;
            String label = set.getEntryForIndex(i).getLabel();
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setStyle(Paint.Style.FILL);
            if (mDrawEntryLabels && label != null) {
                mPaint.setColor(Color.WHITE);
                canvas.drawText(label, mCenterX + cos * radius * 0.75f, mCenterY + sin * radius * 0.75f, mPaint);
            }
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            // The formatter always gets the slice's percent of the total, as MPAndroidChart does
            // only when percent values are switched on; otherwise the library passes the raw y
            // value.
            String value = formatter.getFormattedValue(share * 100);
            mPaint.setColor(set.getValueTextColor());
            if (!outside) {
                canvas.drawText(value, mCenterX + cos * radius * 0.75f,
                        mCenterY + sin * radius * 0.75f + mPaint.getFontSpacing(), mPaint);
                continue;
            }
            float start = radius * set.getValueLinePart1OffsetPercentage() / 100, bend = radius * (1 + part1);
            float bendX = mCenterX + cos * bend, bendY = mCenterY + sin * bend;
            float endX = bendX + (cos >= 0 ? 1 : -1) * radius * part2;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(set.getColor(i));
            canvas.drawLine(mCenterX + cos * start, mCenterY + sin * start, bendX, bendY, mPaint);
            canvas.drawLine(bendX, bendY, endX, bendY, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(value, endX + (cos >= 0 ? dp(2) : -dp(2)), bendY - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCenterX, dy = y - mCenterY;
        if (Math.hypot(dx, dy) > mRadius) {
            return null;
        }
        float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360);
        for (int i = 0; i < mSliceEnds.length; i++) {
            if (angle <= mSliceEnds[i]) {
                return new Highlight(i, mData.getDataSet().getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        int index = (int) h.getX();
        return index < mData.getDataSet().getEntryCount() ? mData.getDataSet().getEntryForIndex(index) : null;
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors, List<Float> formSizes) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            labels.add(label == null ? "" : label);
            colors.add(set.getColor(i));
            formSizes.add(set.getFormSize());
        }
    }
}
