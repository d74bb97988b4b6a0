/*
 * Empty subclass of the charting library's Entry, adding no fields or behavior.
 */
package com.fentetec.hbpay.utils;

import com.github.mikephil.charting.data.Entry;

public class MyEnty extends Entry {
}
