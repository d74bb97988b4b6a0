// Stand-in for xUtils 2's HttpHandler: the handle of a running download, wrapping its OkHttp call.
package com.lidroid.xutils.http;

import okhttp3.Call;

public class HttpHandler {
    private final Call call;

    public HttpHandler(Call call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }
}
