package com.fentetec.hbpay.utils;

import com.prirolia.DESKey;
import com.prirolia.DESUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * Seals requestData and opens responseData: triple DES (com.prirolia.DESUtil, ECB) over the UTF-8
 * bytes padded PKCS5-style, carried as Base64 text. The backend uses this same class.
 */
public class Des3Util {
    private static final DESKey KEY = new DESKey("3F7A1C5E9B2D4F6871E3A5C7092B4D6F");

    public static String encode(String plainText) {
        byte[] data = plainText.getBytes(StandardCharsets.UTF_8);
        int pad = 8 - data.length % 8;
        byte[] padded = Arrays.copyOf(data, data.length + pad);
        Arrays.fill(padded, data.length, padded.length, (byte) pad);
        return Base64.getEncoder().encodeToString(DESUtil.tripleDESEncrypt(KEY, padded));
    }

    public static String decode(String encryptText) {
        byte[] data = DESUtil.tripleDESDecrypt(KEY, Base64.getDecoder().decode(encryptText.trim()));
        int pad = data == null || data.length == 0 ? 0 : data[data.length - 1];
        if (pad < 1 || pad > 8) {
            throw new IllegalArgumentException("not sealed with the app's key");
        }
        return new String(data, 0, data.length - pad, StandardCharsets.UTF_8);
    }
}
