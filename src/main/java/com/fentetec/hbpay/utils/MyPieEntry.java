/*
 * Pie chart entry that only forwards a value and a label to PieEntry.
 */
package com.fentetec.hbpay.utils;

import com.github.mikephil.charting.data.PieEntry;

public class MyPieEntry extends PieEntry {

    public MyPieEntry(float value, String label) {
        super(value, label);
    }
}
