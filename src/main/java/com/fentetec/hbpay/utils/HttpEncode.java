/*
 * Delegates sealing and opening of JSON text to Des3Util, keeping an instance API with declared
 * exceptions for callers.
 */
package com.fentetec.hbpay.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Seals and opens MyGson's JSON with the app's Des3Util.
 */
public class HttpEncode {

    public String createEncode(String json) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // Des3Util.encode declares none of these checked exceptions; they stay in the signature
        // for callers.
        return Des3Util.encode(json);
    }

    public String parseDecode(String encode) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // Des3Util.decode throws an unchecked IllegalArgumentException when the last padding byte
        // is outside 1 to 8, which is not among the declared exceptions.
        return Des3Util.decode(encode);
    }
}
