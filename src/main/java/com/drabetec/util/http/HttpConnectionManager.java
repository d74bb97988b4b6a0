/*
 * Builds one pooled Apache HttpClient on first use and hands that same instance to every caller of
 * getHttpClient().
 */
package com.drabetec.util.http;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * The HTTP client of the photo upload, shared by its connections (plain http only).
 */
public class HttpConnectionManager {
    private static HttpClient mHttpClient;

    /**
     * Synchronized so that two threads arriving while mHttpClient is still null cannot both build
     * a client.
     */
    public static synchronized HttpClient getHttpClient() {
        if (mHttpClient == null) {
            mHttpClient = create(30000);
        }
        return mHttpClient;
    }

    static HttpClient create(int iTimeoutMs) {
        PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory()).build());
        // The one value bounds connecting, waiting for data on the socket and leasing a connection
        // from the pool; getHttpClient passes 30000, so each limit is 30 s.
        RequestConfig config = RequestConfig.custom().setConnectTimeout(iTimeoutMs)
                .setSocketTimeout(iTimeoutMs).setConnectionRequestTimeout(iTimeoutMs).build();
        return HttpClients.custom().setConnectionManager(cm).setDefaultRequestConfig(config).build();
    }
}
