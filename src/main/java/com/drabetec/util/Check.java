package com.drabetec.util;

public class Check {
    /**
     * null, "" and "null" count as empty.
     */
    public static boolean IsStringNULL(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * The number in str, or 0 when it is not one.
     */
    public static int IsNum(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
