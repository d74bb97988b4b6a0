// Stand-in for OkGo 2's OkGo: starts requests and holds the shared OkHttp 3 client and common headers.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private static Application context;
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, String> commonHeaders = new LinkedHashMap<>();

    /** Called once by the application. */
    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Sends this header with every later request, replacing an earlier value of the same name. */
    public synchronized void addCommonHeader(String name, String value) {
        commonHeaders.put(name, value);
    }

    public synchronized Map<String, String> getCommonHeaders() {
        return new LinkedHashMap<>(commonHeaders);
    }

    /** Cancels every request in flight; their callbacks are not called. */
    public void cancelAll() {
        client.dispatcher().cancelAll();
    }
}
