package com.fentetec.hbpay.utils;

/**
 * Hands the face picture of the liveness check from MainActivity to VideoResultActivity.
 */
public class SilentLivenessImageHolder {
    private static byte[] mImageData;

    public static void setmImageData(byte[] imageData) {
        mImageData = imageData;
    }

    public static byte[] getImageData() {
        return mImageData;
    }
}
