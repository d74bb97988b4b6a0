/*
 * Reads the "isCheck" string from the private "videocheck" preferences, returning "0" when that
 * key has never been written.
 */
package com.fentetec.hbpay.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class VideoCheckUtil {
    private String mVideoCheck;
    private Context context;

    public VideoCheckUtil(Context context){
        this.context=context;
    }

    public String CheckVideo(){
        SharedPreferences check = context.getSharedPreferences("videocheck", Context.MODE_PRIVATE);
        return check.getString("isCheck", "0");
    }
}
