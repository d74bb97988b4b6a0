// Stand-in for xUtils 2's BitmapUtils: loads images (OkHttp 3 for http(s), BitmapFactory for files) off the main thread.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BitmapUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Memory is the only cache, capped at 8 MiB of bitmap bytes; xUtils also keeps loaded images
     * in a disk cache.
     */
    private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** The uri each container asked for last, so that a late load for a reused view is dropped. */
    private final Map<View, String> wanted = new WeakHashMap<>();
    private final BitmapDisplayConfig config = new BitmapDisplayConfig();

    /**
     * The context is unused; xUtils needs it to place its disk cache.
     */
    public BitmapUtils(Context context) {
    }

    /**
     * Only onLoadCompleted or onLoadFailed is called; xUtils also reports the load's start and
     * progress to the callback.
     */
    public <T extends View> void display(final T container, final String uri, final BitmapLoadCallBack<T> callBack) {
        wanted.put(container, uri);
        Bitmap cached = memory.get(uri);
        if (cached != null) {
            callBack.onLoadCompleted(container, uri, cached, config, BitmapLoadFrom.MEMORY_CACHE);
            return;
        }
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap loaded = null;
                try {
                    loaded = load(uri);
                } catch (IOException | RuntimeException e) {
                    // reported below as a failed load
                }
                final Bitmap bitmap = loaded;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!uri.equals(wanted.get(container))) return;
                        if (bitmap == null) {
                            callBack.onLoadFailed(container, uri, null);
                        } else {
                            memory.put(uri, bitmap);
                            callBack.onLoadCompleted(container, uri, bitmap, config, BitmapLoadFrom.URI);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap load(String uri) throws IOException {
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            return BitmapFactory.decodeFile(uri);
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(uri).build()).execute()) {
            return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
        }
    }
}
