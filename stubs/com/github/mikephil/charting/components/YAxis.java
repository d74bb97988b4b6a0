// Stands in for MPAndroidChart's YAxis: a vertical axis, which may be made to start at zero.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean mStartAtZero;

    public boolean isStartAtZero() {
        return mStartAtZero;
    }

    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }
}
