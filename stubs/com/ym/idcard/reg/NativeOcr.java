// Plain stand-in for the native ID card OCR library; no native code is loaded. It finds a card in
// any frame it is given and reads no characters: the result text is an empty JSON object.
package com.ym.idcard.reg;

import android.content.Context;
import android.os.Handler;

import java.nio.charset.Charset;

/**
 * Loads no native code: each RecYuvImg variant returns 1 and stores the GBK bytes of "{}" when the
 * frame holds at least width*height bytes, else 0 and empty bytes; GetResult copies up to size of
 * them, ClearAll empties them, the rest return 0.
 */
public class NativeOcr {
    private byte[] mResult = new byte[0];

    public NativeOcr(Handler handler) {
    }

    private int rec(byte[] yuv, int width, int height) {
        boolean found = yuv != null && width > 0 && height > 0 && yuv.length >= width * height;
        mResult = (found ? "{}" : "").getBytes(Charset.forName("GBK"));
        return found ? 1 : 0;
    }

    public int RecYuvImg(byte[] yuv, int width, int height, int[] rect, byte[] license, byte[] headPath, byte[] imgPath) {
        return rec(yuv, width, height);
    }

    public int RecYuvImg(byte[] yuv, int width, int height, int[] rect, byte[] license) {
        return rec(yuv, width, height);
    }

    public int RecYuvImg(byte[] yuv, int width, int height, int[] rect, byte[] license, int ver) {
        return rec(yuv, width, height);
    }

    public int RecYuvImg(byte[] yuv, int width, int height, int[] rect, byte[] license, int ver, int angle) {
        return rec(yuv, width, height);
    }

    public int RecYuvImg(byte[] yuv, int width, int height, int[] rect, byte[] license, int ver, Context context) {
        return rec(yuv, width, height);
    }

    public int RecYuvImgNew(byte[] yuv, int width, int height, int[] rect, byte[] license, int ver, int type, int selfControl) {
        return rec(yuv, width, height);
    }

    /**
     * Copies the last result text into buffer; its length.
     */
    public int GetResult(byte[] buffer, int size) {
        int len = Math.min(size, mResult.length);
        System.arraycopy(mResult, 0, buffer, 0, len);
        return len;
    }

    public int GetResultNew(byte[] buffer, int size) {
        return GetResult(buffer, size);
    }

    public int GetCardNum(byte[] num, int size) {
        return 0;
    }

    public long GetTrnImageThread() {
        return 0;
    }

    public int GetCardNumRectThread(int[] rect) {
        return 0;
    }

    public int GetCharInfoThread(int[] charInfo, int size) {
        return 0;
    }

    public int GetCardBinInfo(long pEngine, byte[] binInfo, int size) {
        return 0;
    }

    public long GetHeadInfo(int[] charInfo) {
        return 0;
    }

    public long DupImage(long pImage, int[] charInfo) {
        return 0;
    }

    public int checkingCopyID(long pImage) {
        return 0;
    }

    public int Interupt(int interrupt) {
        return 0;
    }

    public void ClearAll(int clearAll) {
        mResult = new byte[0];
    }

    public void LicenseStr(byte[] buffer) {
    }

    public int SaveImage(long pImage, byte[] path) {
        return 0;
    }

    public int freeImage(long pEngine, long[] ppImage) {
        return 0;
    }

    public int closeOCR(long[] ppEngine) {
        return 0;
    }
}
