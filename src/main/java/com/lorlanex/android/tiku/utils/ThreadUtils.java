/*
 * Holds one process-wide cached thread pool, which reuses idle threads and creates new ones on
 * demand.
 */
package com.lorlanex.android.tiku.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return executor;
    }
}
