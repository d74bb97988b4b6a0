// Backend stand-in (see BackendServer): the paths of the sub-agent sign-up: region, bank, MCC and dictionary lookups, card images, fee products, addAgent.
package com.fentetec.hbpay.backend;

import static com.fentetec.hbpay.backend.BackendServer.fail;
import static com.fentetec.hbpay.backend.BackendServer.ok;

import com.google.gson.JsonObject;

/** Registers its paths on the server and keeps their data in the server's store. */
final class JoinRoutes {
    private final BackendServer s;

    JoinRoutes(BackendServer server) {
        s = server;
    }
}
