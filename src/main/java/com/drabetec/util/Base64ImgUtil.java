package com.drabetec.util;

import android.util.Base64;

public class Base64ImgUtil {
    /**
     * Base64 text of an image or data buffer, on one line; null for null.
     */
    public static String GetImageStr(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
