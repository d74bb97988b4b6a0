// Plain stand-in for the QQ SDK's Tencent (not rebuilt): QQ is not on this device, so nothing goes to QQ;
// it only keeps the session values it is handed.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {
    private String mAccessToken;
    private String mExpiresIn;
    private String mOpenId;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }
}
