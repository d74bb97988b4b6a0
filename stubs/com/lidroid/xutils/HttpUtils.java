// Stand-in for xUtils 2's HttpUtils: sends requests with OkHttp 3 and calls back on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private OkHttpClient client = new OkHttpClient();
    /**
     * Zero until configured, so by default no GET result is cached; xUtils caches GET results by
     * default.
     */
    private long cacheExpiry;
    /** GET results by url, and the time each stays valid until. */
    private final Map<String, String> cache = new HashMap<>();
    private final Map<String, Long> cacheUntil = new HashMap<>();

    /** How long, in ms, a GET result is reused for the same url. */
    public void configCurrentHttpCacheExpiry(long expiry) {
        cacheExpiry = expiry;
    }

    public void configTimeout(int timeout) {
        client = client.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS).build();
    }

    public void configSoTimeout(int timeout) {
        client = client.newBuilder().readTimeout(timeout, TimeUnit.MILLISECONDS).build();
    }

    /**
     * Neither send overload returns anything, so a request cannot be cancelled; xUtils returns an
     * HttpHandler from send.
     */
    public void send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
        send(method, url, new RequestParams(), callBack);
    }

    public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                     final RequestCallBack<String> callBack) {
        Request request = params.toRequest(method, url);
        final String key = method == HttpRequest.HttpMethod.GET ? request.url().toString() : null;
        synchronized (cache) {
            Long until = cacheUntil.get(key);
            if (until != null && until > System.currentTimeMillis()) {
                success(callBack, cache.get(key));
                return;
            }
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(callBack, e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        failure(callBack, response.code() + " " + response.message(), null);
                        return;
                    }
                    if (key != null && cacheExpiry > 0) {
                        synchronized (cache) {
                            cache.put(key, body);
                            cacheUntil.put(key, System.currentTimeMillis() + cacheExpiry);
                        }
                    }
                    success(callBack, body);
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    /**
     * Saves {@code url} to {@code target}; with resume, an existing part is kept and the rest is
     * asked for; with autoRename, the file then takes the last name of the url's path.
     */
    public HttpHandler download(String url, String target, boolean resume, final boolean autoRename,
                                final RequestCallBack<File> callBack) {
        final File file = new File(target);
        Request.Builder request = new Request.Builder().url(url);
        if (resume && file.exists()) {
            request.header("Range", "bytes=" + file.length() + "-");
        }
        Call call = client.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(callBack, e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        failure(callBack, response.code() + " " + response.message(), null);
                        return;
                    }
                    BufferedSink sink = Okio.buffer(response.code() == 206 ? Okio.appendingSink(file) : Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                    response.close();
                    File done = file;
                    // The new name is the url's last path segment; xUtils takes it from the
                    // response's Content-Disposition header and keeps the target name when that
                    // gives none.
                    List<String> path = response.request().url().pathSegments();
                    File named = new File(file.getParentFile(), path.get(path.size() - 1));
                    if (autoRename && file.renameTo(named)) {
                        done = named;
                    }
                    success(callBack, done);
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
        return new HttpHandler(call);
    }

    /**
     * Only onSuccess and onFailure are ever called; xUtils also calls onStart and reports progress
     * through onLoading.
     */
    private static <T> void success(final RequestCallBack<T> callBack, final T result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(new ResponseInfo<>(result));
            }
        });
    }

    private static void failure(final RequestCallBack<?> callBack, final String msg, Throwable cause) {
        final HttpException error = new HttpException(msg, cause);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }
}
