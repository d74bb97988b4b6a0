/*
 * Writes info-level messages to the platform log under one fixed tag.
 */
package com.drabetec.util;

public class Log {
    private static final String TAG = "drabetec";

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
    }
}
