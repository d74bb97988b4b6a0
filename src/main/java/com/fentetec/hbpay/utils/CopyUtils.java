package com.fentetec.hbpay.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtils {
    /**
     * Replaces the current clipboard content with text, as plain text under a fixed label.
     */
    public static void setCopy(Context context,String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", text));
    }
}
