/*
 * A Robolectric shadow for YuvImage.compressToJpeg: the Y bytes inside the requested rectangle
 * become a grey ARGB bitmap, which Bitmap.compress writes as a JPEG at the given quality. Only the
 * first width×height bytes of the YUV data are read, so colour data is ignored.
 */
package com.fentetec.hbpay;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

/** Robolectric has no YuvImage encoder: the frame's brightness (its Y plane) becomes the JPEG. */
@Implements(YuvImage.class)
public class ShadowYuvImage {
    @RealObject
    private YuvImage real;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        int[] pixels = new int[rect.width() * rect.height()];
        for (int y = 0; y < rect.height(); y++) {
            for (int x = 0; x < rect.width(); x++) {
                // The row stride is the full image width; masking with 0xFF turns the signed byte
                // into 0 to 255, and multiplying by 0x010101 copies it into red, green and blue,
                // so 0x80 becomes 0xFF808080.
                int luma = real.getYuvData()[(rect.top + y) * real.getWidth() + rect.left + x] & 0xFF;
                pixels[y * rect.width() + x] = 0xFF000000 | luma * 0x010101;
            }
        }
        return Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }
}
