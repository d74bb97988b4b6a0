// Backend stand-in (see BackendServer): the paths of profit, event rewards, advances, failed payments and examine orders.
package com.fentetec.hbpay.backend;

import static com.fentetec.hbpay.backend.BackendServer.fail;
import static com.fentetec.hbpay.backend.BackendServer.ok;

import com.google.gson.JsonObject;

/** Registers its paths on the server and keeps their data in the server's store. */
final class ProfitRoutes {
    private final BackendServer s;

    ProfitRoutes(BackendServer server) {
        s = server;
    }
}
