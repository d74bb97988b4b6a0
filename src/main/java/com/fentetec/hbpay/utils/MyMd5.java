/*
 * Returns the MD5 digest of a string as hex text from StringTools, or null if MD5 is unavailable.
 */
package com.fentetec.hbpay.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyMd5 {

    /**
     * MD5摘要
     */
    public static String getMD5Code(String strObj) {
        String resultString = null;
        try {
            resultString = new String(strObj);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so hashes of non-ASCII text depend on
            // it.
            resultString = StringTools.byteToHexString(md.digest(strObj.getBytes()));
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            return null;
        }
        return resultString;
    }



}
