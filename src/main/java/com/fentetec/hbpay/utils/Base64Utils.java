package com.fentetec.hbpay.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads pictures small enough to send as Base64.
 */
public class Base64Utils {

    /** The picture at path, sampled down by powers of two until it fits maxWidth x maxHeight either way round. */
    public static Bitmap compressBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int sample = 1;
        while (longSide / sample > Math.max(maxWidth, maxHeight) || shortSide / sample > Math.min(maxWidth, maxHeight)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
