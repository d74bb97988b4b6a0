// Stand-in for the face-verification server (SharedPrefCfgInstance's server address): answers UploadHelperThread's polls of /input.
package com.fentetec.hbpay.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Each poll of /input gets a session cookie on its first call (HttpConnection sends it back) and
 * the answer {"session", "polls": polls of that session so far, and the posted form fields}.
 */
public class FaceServer {

    public static HttpServer start(int port) throws IOException {
        final Map<String, Integer> polls = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/input", exchange -> {
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            String session = cookie != null && cookie.startsWith("JSESSIONID=") ? cookie.substring(11) : null;
            if (session == null || !polls.containsKey(session)) {
                session = UUID.randomUUID().toString();
                exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
            }
            polls.merge(session, 1, Integer::sum);
            JsonObject answer = new JsonObject();
            answer.addProperty("session", session);
            answer.addProperty("polls", polls.get(session));
            ByteArrayOutputStream form = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                for (int b; (b = in.read()) >= 0; ) {
                    form.write(b);
                }
            }
            for (String pair : form.toString("UTF-8").split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2) {
                    answer.addProperty(URLDecoder.decode(field[0], "UTF-8"), URLDecoder.decode(field[1], "UTF-8"));
                }
            }
            BackendServer.send(exchange, 200, "application/json", answer.toString());
        });
        server.start();
        return server;
    }
}
