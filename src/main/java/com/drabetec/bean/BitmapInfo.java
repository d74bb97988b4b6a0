/*
 * Keeps a score that is fixed at construction and a bitmap that setBitmap may replace later.
 */
package com.drabetec.bean;

import android.graphics.Bitmap;

/**
 * A captured frame with its clarity score.
 */
public class BitmapInfo {
    private int mScore;
    private Bitmap mBitmap;

    public BitmapInfo(int score, Bitmap bitmap) {
        mScore = score;
        mBitmap = bitmap;
    }

    public int getScore() {
        return mScore;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
