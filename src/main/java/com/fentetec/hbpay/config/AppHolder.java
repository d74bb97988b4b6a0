package com.fentetec.hbpay.config;

/**
 * Holds the merchant number that the video check is run for.
 */
public class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();
    private String mercNum;

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }
}
