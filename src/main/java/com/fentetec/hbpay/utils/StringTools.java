package com.fentetec.hbpay.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * Image, storage and text helpers.
 */
public class StringTools {

    public static String bitmapToBase64(Bitmap bitmap) {
        return BitmapUtils.bitmapToBase64(bitmap);
    }

    /** The picture at path, scaled down to fit 800 x 480 for upload. */
    public static Bitmap getimage(String path) {
        return Base64Utils.compressBitmap(path, 800, 480);
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** JSON laid out over indented lines for the log; other text comes back as it is. */
    public static String format(String json) {
        try {
            return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            return json;
        }
    }

    /** Lower-case hex, two digits a byte. */
    public static String byteToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
