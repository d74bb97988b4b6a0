// Stands in for MPAndroidChart's Chart: the view holding a chart's data, description, legend and marker, drawn
// plainly; a tap highlights the nearest value and shows the marker there. There is no animation engine.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the values check, the drawing of the plot, the mapping from a touch point to a
 * Highlight and back to its Entry, and the legend's labels, colors and form sizes. onDraw paints
 * the legend, then the description, then drawChart. The legend takes its strip off the plot area
 * unless it is drawn inside. drawChart must store the highlight's pixel point, because the marker
 * is drawn there afterwards. A tap without a drag toggles the highlight on the nearest value. A
 * drag past the touch slop moves the highlight while highlight-per-drag is on.
 */
public abstract class Chart<T> extends View {
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected T mData;
    protected Highlight mHighlight;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private IMarker mMarker;
    private boolean mDrawMarkers = true;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mDragged;
    private float mDownX;
    private float mDownY;
    private String mNoDataText = "No chart data available.";

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    /**
     * This redraws at once and clears the highlight, whereas MPAndroidChart's setData leaves the
     * redraw to a later invalidate() call.
     */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    /** Draws the data at once; there is no animation. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected abstract boolean hasValues();

    /** Draws the data inside area and sets the draw point of mHighlight. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight h);

    protected abstract void legendEntries(List<String> labels, List<Integer> colors, List<Float> formSizes);

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        // Data whose sets hold no entries also shows the no-data text here, while MPAndroidChart
        // shows it only when the data is null.
        if (mData == null || !hasValues()) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (mLegend.isEnabled()) {
            drawLegend(canvas, area);
        }
        if (mDescription.isEnabled() && !TextUtils.isEmpty(mDescription.getText())) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(dp(mDescription.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), area.right - dp(mDescription.getXOffset()), area.bottom - dp(5), mPaint);
        }
        drawChart(canvas, area);
        if (mHighlight != null && mDrawMarkers && mMarker != null) {
            Entry e = getEntryForHighlight(mHighlight);
            if (e != null) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, mHighlight.getDrawX(), mHighlight.getDrawY());
            }
        }
    }

    /** Lays the legend out in rows and takes its strip off the area unless it is drawn inside. */
    private void drawLegend(Canvas canvas, RectF area) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<Float> formSizes = new ArrayList<>();
        legendEntries(labels, colors, formSizes);
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        float gap = dp(mLegend.getFormToTextSpace()), space = dp(8), lineHeight = mPaint.getFontSpacing();
        List<List<Integer>> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            float form = formSizes.get(i).isNaN() ? dp(mLegend.getFormSize()) : dp(formSizes.get(i));
            lineHeight = Math.max(lineHeight, form);
            float width = form + gap + mPaint.measureText(labels.get(i));
            int last = rows.size() - 1;
            if (last < 0 || mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    || rowWidths.get(last) + space + width > area.width()) {
                rows.add(new ArrayList<Integer>());
                rowWidths.add(width);
            } else {
                rowWidths.set(last, rowWidths.get(last) + space + width);
            }
            rows.get(rows.size() - 1).add(i);
        }
        float height = rows.size() * (lineHeight + dp(4)) + dp(4);
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? area.top + dp(4) : area.bottom - height + dp(4);
        for (int r = 0; r < rows.size(); r++) {
            Legend.LegendHorizontalAlignment align = mLegend.getHorizontalAlignment();
            float x = align == Legend.LegendHorizontalAlignment.LEFT ? area.left
                    : align == Legend.LegendHorizontalAlignment.CENTER ? area.centerX() - rowWidths.get(r) / 2
                    : area.right - rowWidths.get(r);
            float centerY = y + lineHeight / 2;
            for (int i : rows.get(r)) {
                float form = formSizes.get(i).isNaN() ? dp(mLegend.getFormSize()) : dp(formSizes.get(i));
                mPaint.setColor(colors.get(i));
                if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + form / 2, centerY, form / 2, mPaint);
                } else {
                    canvas.drawRect(x, centerY - form / 2, x + form, centerY + form / 2, mPaint);
                }
                x += form + gap;
                mPaint.setColor(Color.BLACK);
                canvas.drawText(labels.get(i), x, centerY - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
                x += mPaint.measureText(labels.get(i)) + space;
            }
            y += lineHeight + dp(4);
        }
        if (!mLegend.isDrawInsideEnabled()) {
            if (top) {
                area.top += height;
            } else {
                area.bottom -= height;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || !hasValues()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragged = false;
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mHighlightPerDragEnabled && (mDragged || Math.hypot(event.getX() - mDownX, event.getY() - mDownY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    mDragged = true;
                    mHighlight = getHighlightByTouchPoint(event.getX(), event.getY());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragged) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    mHighlight = h == null || h.equalTo(mHighlight) ? null : h;
                    invalidate();
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
