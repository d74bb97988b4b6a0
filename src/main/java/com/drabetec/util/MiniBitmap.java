/*
 * Scales a bitmap evenly to a given width or height; the other side is rounded down by integer
 * division and kept at least 1.
 */
package com.drabetec.util;

import android.graphics.Bitmap;

public class MiniBitmap {
    /**
     * Scales evenly to the given width.
     */
    public Bitmap resizeBitmap(Bitmap bmp, int iWidth) {
        // A null bitmap or a size of 0 or less returns the input unchanged.
        if (bmp == null || iWidth <= 0) {
            return bmp;
        }
        // Example: 640x480 to width 320 gives height 480 * 320 / 640 = 240.
        return Bitmap.createScaledBitmap(bmp, iWidth, Math.max(1, bmp.getHeight() * iWidth / bmp.getWidth()), true);
    }

    /**
     * Scales evenly to the given height.
     */
    public Bitmap resizeBitmapY(Bitmap bmp, int iHeight) {
        if (bmp == null || iHeight <= 0) {
            return bmp;
        }
        return Bitmap.createScaledBitmap(bmp, Math.max(1, bmp.getWidth() * iHeight / bmp.getHeight()), iHeight, true);
    }
}
