package com.fentetec.hbpay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fentetec.hbpay.backend.BackendServer;
import com.fentetec.hbpay.backend.FaceServer;
import com.fentetec.hbpay.config.URLManager;

import java.net.URI;
import java.util.concurrent.Callable;

/** Starts the backend stand-in once for the test JVM and waits for the app's answers. */
final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    static synchronized void start() throws Exception {
        if (server == null) {
            server = BackendServer.start(URI.create(URLManager.BASE_URL).getPort());
            FaceServer.start(8090);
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
}
