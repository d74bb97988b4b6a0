package com.fentetec.hbpay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fentetec.hbpay.activity.LoginActivity;
import com.fentetec.hbpay.backend.BackendServer;
import com.fentetec.hbpay.backend.FaceServer;
import com.fentetec.hbpay.config.URLManager;

import org.robolectric.Robolectric;

import java.net.URI;
import java.util.concurrent.Callable;

/** Starts the backend stand-in afresh for each test, and walks the app's screens as a user would. */
final class TestBackend {
    private static boolean faceServer;

    private TestBackend() {
    }

    /**
     * A backend holding the seed data only, so that no test sees another's changes. The one running
     * is found in the system properties: Robolectric loads the classes afresh for each test
     * configuration (such as a graphics mode), each with its own statics.
     */
    static synchronized void start() throws Exception {
        Object running = System.getProperties().remove(BackendServer.class.getName());
        if (running instanceof Runnable) {
            ((Runnable) running).run();
        }
        BackendServer server = BackendServer.start(URI.create(URLManager.BASE_URL).getPort());
        System.getProperties().put(BackendServer.class.getName(), (Runnable) server::stop);
    }

    /** The face-verification stand-in, at the app's default face-server address. */
    static synchronized void startFace() throws Exception {
        if (!faceServer) {
            FaceServer.start(8090);
            faceServer = true;
        }
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Logs in from the launcher screen and opens the main screen it leads to. */
    static MainActivity login(String agent, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.agent_num)).setText(agent);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_service)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** Taps the view and opens the screen that the tap starts. */
    static <T extends Activity> T open(Activity from, int viewId) throws Exception {
        tap(from.findViewById(viewId));
        return next(from);
    }

    /** Taps the view, as a user can only when it is shown, once the taps before it have settled. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown", view.isShown());
        view.performClick();
    }

    /** Opens the screen that the activity started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        T activity = (T) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
