/*
 * Lazily creates one shared thread pool; the synchronized getter gives concurrent first callers
 * the same instance.
 */
package com.fentetec.hbpay.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MyThreadPool {
    private static ThreadPoolExecutor myThreadPool;
    private MyThreadPool() { }
    public static synchronized ThreadPoolExecutor createThreadPool() {
        if (myThreadPool == null) {
            // Up to five threads and ten queued tasks; beyond that, the oldest queued task is
            // silently discarded.
            myThreadPool =new ThreadPoolExecutor(3, 5, 1, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(10),new ThreadPoolExecutor.DiscardOldestPolicy());
        }
        return myThreadPool;
    }
}
