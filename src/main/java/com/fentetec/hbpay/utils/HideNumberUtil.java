/*
 * Masks a card number by replacing every character except a kept prefix and suffix with an
 * asterisk.
 */
package com.fentetec.hbpay.utils;

public class HideNumberUtil {

    public static String hideCardNo(String cardNo) {
        int length = cardNo.length();
        int beforeLength = 6;
        int afterLength = 4;
        String replaceSymbol = "*";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Example: a 16-character number keeps indexes 0 to 5 and 12 to 15 and masks the six
            // between; with 10 or fewer characters nothing is masked.
            if (i >= beforeLength && i < length - afterLength) {
                sb.append(replaceSymbol);
            } else {
                sb.append(cardNo.charAt(i));
            }
        }
        return sb.toString();
    }

    public static String hideCardNo(int beforeLength, int afterLength, String cardNo) {
        int length = cardNo.length();
        String replaceSymbol = "*";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // The kept lengths are used as given; if they add up to the length or more, cardNo
            // comes back unmasked.
            if (i >= beforeLength && i < length - afterLength) {
                sb.append(replaceSymbol);
            } else {
                sb.append(cardNo.charAt(i));
            }
        }
        return sb.toString();
    }
}
