package com.drabetec.util;

/**
 * A worker whose run() loops until ThreadEnd() is called.
 */
public class BaseThread extends Thread {
    private volatile boolean mExit = false;

    public void ThreadBegin() {
        mExit = false;
        start();
    }

    public void ThreadEnd() {
        mExit = true;
    }

    public boolean IsExit() {
        return mExit;
    }
}
