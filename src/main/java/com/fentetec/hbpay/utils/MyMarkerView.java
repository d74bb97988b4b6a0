/*
 * Formats the touched chart entry into one text view and places the marker so its bottom centre
 * sits on the point.
 */
package com.fentetec.hbpay.utils;

import android.content.Context;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * The line chart's marker: the touched value's label (its data) and amount, centred above the point.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Example: data "Mon" with y 12.5 shows "Mon: 12.5"; with no data, only "12.5".
        tvContent.setText((e.getData() == null ? "" : e.getData() + ": ") + e.getY());
        // Called after setText, so the library measures the marker with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Example: width 120 and height 60 give (-60, -60), centring the marker horizontally with
        // its bottom edge on the point.
        return new MPPointF(-getWidth() / 2f, -getHeight());
    }
}
