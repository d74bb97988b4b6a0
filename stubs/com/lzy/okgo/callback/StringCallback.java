// Stand-in for OkGo 2's StringCallback: receives the response body as a String on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    /** {@code response} is null when no response came (network failure). */
    public void onError(Call call, Response response, Exception e) {
    }
}
