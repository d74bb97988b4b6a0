/*
 * Ends the app at once by killing its own process.
 */
package com.drabetec.util;

import android.os.Process;

public class App {
    public static void ExitApp() {
        Process.killProcess(Process.myPid());
    }
}
