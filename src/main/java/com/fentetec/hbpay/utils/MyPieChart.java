/*
 * Adds nothing to the library PieChart and has only the attribute constructor, so it is created
 * from XML layouts.
 */
package com.fentetec.hbpay.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * The data screen's pie chart.
 */
public class MyPieChart extends PieChart {

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
