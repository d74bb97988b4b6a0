package com.fenvatia.android.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.fenvatia.android.vo.IDCard;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Iterator;

/**
 * The ID card engine for whole images (a photo or a camera frame). The engine's result text is a
 * GBK JSON object whose keys name the fields (one with "Name", one with "Num" for the card number,
 * one with "Valid" for the period start-end), each value a string or an object with "value".
 */
public class OcrEngine extends com.fenvatia.cc.idcard.engine.OcrEngine {

    public OcrEngine() {
        super(null);
    }

    /**
     * Reads the ID card in an image file. The engine writes the card it found to cutImagePath and
     * its portrait to headImagePath. Status 0 when the file is no image.
     */
    public IDCard recognize(Context context, String imagePath, String cutImagePath, String headImagePath) {
        Bitmap bmp = BitmapFactory.decodeFile(imagePath);
        if (bmp == null) {
            return new IDCard(0, new byte[0], null, null, null);
        }
        // The engine takes NV21; its grey (Y) plane is enough to read, so the colour planes stay
        // neutral.
        int w = bmp.getWidth() & ~1;
        int h = bmp.getHeight() & ~1;
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] yuv = new byte[w * h * 3 / 2];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            yuv[i] = (byte) ((((p >> 16) & 0xFF) * 299 + ((p >> 8) & 0xFF) * 587 + (p & 0xFF) * 114) / 1000);
        }
        Arrays.fill(yuv, w * h, yuv.length, (byte) 128);
        int status = RecYuvImg(yuv, w, h, new Rect(0, 0, w, h), getLicenseBytes(), headImagePath, cutImagePath);
        byte[] charInfo = getResultBytes();
        String name = null;
        String cardNo = null;
        String period = null;
        try {
            JSONObject json = new JSONObject(new String(charInfo, "gbk"));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                JSONObject field = json.optJSONObject(key);
                String value = field != null ? field.optString("value") : json.optString(key);
                if (key.contains("Name")) {
                    name = value;
                } else if (key.contains("Num")) {
                    cardNo = value;
                } else if (key.contains("Valid")) {
                    period = value;
                }
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new IDCard(status, charInfo, name, cardNo, period);
    }

    /**
     * The engine's licence string, as the RecYuvImg calls take it.
     */
    public byte[] getLicenseBytes() {
        return getLicense().trim().getBytes();
    }

    /**
     * The result text of the last reading, without the unused end of the buffer.
     */
    public byte[] getResultBytes() {
        byte[] buffer = new byte[4096];
        int len = GetResult(buffer);
        return Arrays.copyOf(buffer, Math.max(0, Math.min(len, buffer.length)));
    }
}
