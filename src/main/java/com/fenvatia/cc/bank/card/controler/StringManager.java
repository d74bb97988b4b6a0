package com.fenvatia.cc.bank.card.controler;

import java.nio.charset.Charset;

/**
 * Strings as the bank card engine takes them, each closed by a 0 character.
 */
public class StringManager {
    /**
     * UTF-16LE; null for null.
     */
    public static byte[] convertToUnicode(String str) {
        return str == null ? null : (str + '\0').getBytes(Charset.forName("UTF-16LE"));
    }

    /**
     * One byte a character; null for null.
     */
    public static byte[] convertUnicodeToAscii(String str) {
        return str == null ? null : (str + '\0').getBytes(Charset.forName("US-ASCII"));
    }
}
