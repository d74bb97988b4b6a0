// Backend stand-in (see BackendServer): the paths of the account jobs: forgotten and changed passwords, the verification codes, the notice centre.
package com.fentetec.hbpay.backend;

import static com.fentetec.hbpay.backend.BackendServer.fail;
import static com.fentetec.hbpay.backend.BackendServer.ok;

import com.google.gson.JsonObject;

/** Registers its paths on the server and keeps their data in the server's store. */
final class AccountRoutes {
    private final BackendServer s;

    AccountRoutes(BackendServer server) {
        s = server;
    }
}
