package com.drabetec.util;

/**
 * Counters for tuning the checks.
 */
public class gCount {
    private static int iIDEDropFrame = 0;

    public static void IDEDropFrameCount() {
        iIDEDropFrame++;
    }
}
