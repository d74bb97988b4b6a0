/*
 * Wraps an activity's onKeyDown to require a second back press within the interval before
 * finishing.
 */
package com.fentetec.hbpay.utils;

import android.app.Activity;
import android.view.KeyEvent;

/**
 * Back twice within two seconds closes the screen; the first press only says so.
 */
public class DoubleClickExitHelper {
    private static final long INTERVAL = 2000;
    private final Activity activity;
    /**
     * Starts at 0, so the first press always shows the hint.
     */
    private long lastBackTime;

    public DoubleClickExitHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Example: presses at t and t+1500 finish the activity; at t+2500 the hint shows again and
        // a new window starts.
        if (now - lastBackTime < INTERVAL) {
            activity.finish();
        } else {
            lastBackTime = now;
            ToastUtil.ToastShort(activity, "再按一次退出程序");
        }
        // Returning true consumes the back key, so the activity's default back handling does not
        // run.
        return true;
    }
}
