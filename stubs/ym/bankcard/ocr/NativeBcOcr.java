// Plain stand-in for the native bank card OCR library; no native code is loaded. It finds a card
// in any frame or existing image file it is given and reads no digits.
package ym.bankcard.ocr;

import android.os.Handler;

import java.io.File;
import java.nio.charset.Charset;

/**
 * Loads no native code: frames of at least width*height bytes, and RecognizeFile paths naming an
 * existing file, return 1. Initialize and startOCR return 1, the engine handle being 1. The rest
 * return 0 or nothing and fill no buffers.
 */
public class NativeBcOcr {

    public NativeBcOcr() {
    }

    public NativeBcOcr(Handler handler) {
    }

    private static int rec(byte[] yuv, int width, int height) {
        return yuv != null && width > 0 && height > 0 && yuv.length >= width * height ? 1 : 0;
    }

    public int RecYuvImg(byte[] yuv, int width, int height, int[] rect, int[] lineRect, byte[] license) {
        return rec(yuv, width, height);
    }

    public int RecYuvImg(byte[] yuv, int width, int height, int[] rect, int[] lineRect, byte[] license, byte[] nameDataPath) {
        return rec(yuv, width, height);
    }

    public int RecYuvImgVertical(byte[] yuv, int width, int height, int[] rect, int[] lineRect, byte[] license) {
        return rec(yuv, width, height);
    }

    /**
     * imgPath is UTF-16LE, closed by a 0 character.
     */
    public int RecognizeFile(byte[] imgPath, byte[] text, int size, byte[] license) {
        String path = new String(imgPath, Charset.forName("UTF-16LE"));
        int end = path.indexOf('\0');
        return new File(end >= 0 ? path.substring(0, end) : path).isFile() ? 1 : 0;
    }

    public int RecognizeFile(byte[] imgPath, byte[] text, int size, byte[] license, byte[] nameDataPath) {
        return RecognizeFile(imgPath, text, size, license);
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

    public int CheckTextBinInfo(byte[] cardNum, byte[] binInfo, int size) {
        return 0;
    }

    public void LicenseStr(byte[] buffer) {
    }

    public int Initialize() {
        return 1;
    }

    public int startOCR(long[] ppEngine, byte[] dataPath, byte[] cfgPath) {
        ppEngine[0] = 1;
        return 1;
    }

    public long loadImageMem(long pEngine, long pBuffer, int width, int height, int component) {
        return 0;
    }

    public int doLineOCR(long pEngine, long pImage, byte[] text, int size) {
        return 0;
    }

    public int SaveImageJpg(long pImage, byte[] path) {
        return 0;
    }

    public int freeImage(long pEngine, long[] ppImage) {
        return 0;
    }

    public int closeOCR(long[] ppEngine) {
        return 0;
    }
}
