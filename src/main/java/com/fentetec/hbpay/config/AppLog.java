package com.fentetec.hbpay.config;

import android.util.Log;

/**
 * The app's log, handed on to android.util.Log.
 */
public class AppLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
