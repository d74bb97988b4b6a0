package com.drabetec.util;

import android.graphics.Bitmap;

/**
 * Turns a bitmap into 8-bit grey values, one byte a pixel, row by row, as the face detector
 * takes them.
 */
public class GrayBmpUtil {
    private byte[] mGray;
    private int mWidth;
    private int mHeight;

    public void PutImg(Bitmap bmp) {
        mWidth = bmp.getWidth();
        mHeight = bmp.getHeight();
        int[] pixels = new int[mWidth * mHeight];
        bmp.getPixels(pixels, 0, mWidth, 0, 0, mWidth, mHeight);
        if (mGray == null || mGray.length != pixels.length) {
            mGray = new byte[pixels.length];
        }
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            mGray[i] = (byte) ((((p >> 16) & 0xFF) * 299 + ((p >> 8) & 0xFF) * 587 + (p & 0xFF) * 114) / 1000);
        }
    }

    public byte[] getGrayImg() {
        return mGray;
    }

    public int getGrayWidth() {
        return mWidth;
    }

    public int getGrayHeight() {
        return mHeight;
    }
}
