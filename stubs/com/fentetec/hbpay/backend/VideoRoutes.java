// Backend stand-in (see BackendServer): the paths of the merchant video check.
package com.fentetec.hbpay.backend;

import static com.fentetec.hbpay.backend.BackendServer.fail;
import static com.fentetec.hbpay.backend.BackendServer.ok;

import com.google.gson.JsonObject;

/** Registers its paths on the server and keeps their data in the server's store. */
final class VideoRoutes {
    private final BackendServer s;

    VideoRoutes(BackendServer server) {
        s = server;
    }
}
