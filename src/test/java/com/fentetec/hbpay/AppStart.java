/*
 * Runs the app from its launcher intent and saves screenshots along the way. It starts the backend
 * and the face service, fills the login form from the agent and password system properties, ticks
 * the agreement, and waits for success or a toast. On refusal it prints the toast and stops;
 * otherwise it builds the main screen from the started intent and saves each of the five tabs
 * after a wait of 1.5 s.
 */
package com.fentetec.hbpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command: the backend stand-in, then the app from its launcher activity. It
 * logs in as -Dagent (default 80010001) with -Dpassword (default 888888), opens the five tabs, and
 * saves a PNG of each screen in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Relative to the working directory in which the tests run.
     */
    private final File dir = new File("target/screens");

    @Test
    public void start() throws Exception {
        TestBackend.start();
        TestBackend.startFace();
        dir.mkdirs();
        // The launcher intent comes from the package manager, so the first screen is whichever
        // activity the manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity login = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ((EditText) login.findViewById(R.id.agent_num)).setText(System.getProperty("agent", "80010001"));
        ((EditText) login.findViewById(R.id.password)).setText(System.getProperty("password", "888888"));
        ((CheckBox) login.findViewById(R.id.cb_service)).setChecked(true);
        save(login, "1-login");
        // Counting toasts before the click lets the wait tell a new toast from older ones.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.login).performClick();
        // Login either finishes the activity on success or shows a new toast on refusal.
        TestBackend.await(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        save(login, "2-login-answer");
        Intent next = shadowOf(login).getNextStartedActivity();
        // No started activity means login was refused.
        if (next == null) {
            System.out.println("login refused: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[] tabs = {R.id.ll_home, R.id.ll_trans, R.id.ll_code, R.id.ll_wallet, R.id.ll_setting};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Waits 1.5 s of real time on each tab, so that its requests can answer before the
            // screenshot.
            long end = System.currentTimeMillis() + 1500;
            TestBackend.await(() -> System.currentTimeMillis() > end);
            save(main, (3 + i) + "-main-tab" + i);
        }
    }

    private void save(Activity activity, String name) throws Exception {
        // Runs pending main-looper work, then measures and lays out the window at exactly 720 by
        // 1280 and draws it; NATIVE graphics mode gives real pixels.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + new File(dir, name + ".png"));
    }
}
