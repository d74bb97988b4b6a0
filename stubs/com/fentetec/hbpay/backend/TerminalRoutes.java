// Backend stand-in (see BackendServer): the paths of the terminals: stock-in and hand-out.
package com.fentetec.hbpay.backend;

import static com.fentetec.hbpay.backend.BackendServer.fail;
import static com.fentetec.hbpay.backend.BackendServer.ok;

import com.google.gson.JsonObject;

/** Registers its paths on the server and keeps their data in the server's store. */
final class TerminalRoutes {
    private final BackendServer s;

    TerminalRoutes(BackendServer server) {
        s = server;
    }
}
