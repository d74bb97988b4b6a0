package com.fenvatia.android.other;

import java.io.UnsupportedEncodingException;

public class StringUtil {
    /**
     * GBK bytes with a closing 0, as the native engine takes paths; null for null.
     */
    public static byte[] convertUnicodeToGbk(String str) {
        if (str == null) {
            return null;
        }
        try {
            return (str + '\0').getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
