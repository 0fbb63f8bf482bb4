/*
 * Runs each submitted job on a cached thread pool, which reuses idle threads and starts new ones
 * when none is free.
 */
package com.elvoria.pay.http.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs request jobs off the main thread.
 */
public class RequestExecutor {
    public static RequestExecutor instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public void submit(Runnable job) {
        executor.execute(job);
    }
}
