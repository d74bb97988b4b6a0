package com.drabetec.util.http;

import org.apache.http.client.HttpClient;

/**
 * A client of its own for the helper thread's polling, with short time-outs, so that it never
 * waits behind the photo upload.
 */
public class HttpConnectionHelpManager {
    private static HttpClient mHttpClient;

    public static synchronized HttpClient getHttpClient() {
        if (mHttpClient == null) {
            mHttpClient = HttpConnectionManager.create(5000);
        }
        return mHttpClient;
    }
}
