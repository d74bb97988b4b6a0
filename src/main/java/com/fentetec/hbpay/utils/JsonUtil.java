package com.fentetec.hbpay.utils;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the code and msg of a backend reply.
 */
public class JsonUtil {

    /** True when the reply's code is "0000"; false for any other code or a reply that is no JSON. */
    public static boolean checkCode(String json) {
        try {
            return "0000".equals(new JSONObject(json).optString("code"));
        } catch (JSONException e) {
            return false;
        }
    }

    public static String getMsg(String json) {
        try {
            return new JSONObject(json).optString("msg");
        } catch (JSONException e) {
            return "";
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
