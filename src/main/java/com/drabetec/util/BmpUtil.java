package com.drabetec.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers. Where a method takes bRecycle, true recycles the source once a new bitmap has
 * been made from it.
 */
public class BmpUtil {
    /**
     * Scales down so that the longer side is at most iMaxSize; a smaller bitmap is returned as it
     * is.
     */
    public static Bitmap getScaleBitmap(Bitmap src, int iMaxSize, boolean bRecycle) {
        if (src == null) {
            return null;
        }
        int iMax = Math.max(src.getWidth(), src.getHeight());
        if (iMax <= iMaxSize) {
            return src;
        }
        Matrix matrix = new Matrix();
        float fScale = (float) iMaxSize / iMax;
        matrix.postScale(fScale, fScale);
        return getBitmap(src, matrix, bRecycle);
    }

    public static Bitmap getBitmap(Bitmap src, Matrix matrix, boolean bRecycle) {
        if (src == null) {
            return null;
        }
        Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        if (bRecycle && dst != src) {
            src.recycle();
        }
        return dst;
    }

    public static Bitmap getRotateBitmap(Bitmap src, float fDegrees, boolean bRecycle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(fDegrees);
        return getBitmap(src, matrix, bRecycle);
    }

    /**
     * JPEG bytes at quality 100, or null for null.
     */
    public static byte[] Bitmap2Bytes(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    public static Bitmap Bytes2Bitmap(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static boolean saveBmpFile(Bitmap bmp, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                return bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
