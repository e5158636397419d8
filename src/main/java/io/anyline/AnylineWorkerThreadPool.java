package io.anyline;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The AnylineWorkerThreadPool is an ~singleton that holds AnylineWorkerRunnables and can start and stop them.
 */
public class AnylineWorkerThreadPool {
    /**
     * volatile is what makes the unlocked first check in getInstance() see a fully built instance.
     */
    private static volatile AnylineWorkerThreadPool instance;
    /**
     * Static and package-visible, so it is shared beyond the instance. AnylineController removes
     * entries directly, without taking lock.
     */
    static ConcurrentHashMap<String, AnylineWorkerRunnable> runnables = new ConcurrentHashMap<>();
    private final Object lock = new Object();
    /**
     * A single thread, so callables and runnables sent through execute() run one at a time, in
     * submission order.
     */
    private final ListeningExecutorService listeningExecutor =
            MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    /**
     * Workers go to a separate cached pool, so each running worker gets its own thread.
     */
    private final ExecutorService executor =
            Executors.newCachedThreadPool();

    private AnylineWorkerThreadPool() {
    }

    /**
     * Method for retrieving the Threadpool instance
     *
     * @return A instance of th {@linkplain AnylineWorkerThreadPool}
     */
    public static AnylineWorkerThreadPool getInstance() {
        if (instance == null) {
            synchronized (AnylineWorkerThreadPool.class) {
                if (instance == null) {
                    instance = new AnylineWorkerThreadPool();
                }
            }
        }
        return instance;

    }

    /**
     * An unknown id is ignored without error.
     */
    void startById(String id) {
        synchronized (lock) {
            AnylineWorkerRunnable runnable = runnables.get(id);
            if (runnable != null) {
                runnable.stopped = false;
                executor.execute(runnable);
            }
        }
    }

    /**
     * Adds a Runnable to the thread pool
     *
     * @param id       The plugin id
     * @param runnable The runnable that needs be added
     */
    public void addRunnable(String id, AnylineWorkerRunnable runnable) {
        synchronized (lock) {
            // The first runnable registered under an id wins; later ones are dropped.
            if (!runnables.containsKey(id)) {
                runnables.put(id, runnable);
            }
        }
    }

    /**
     * Convenience method to submit a callable to the listeningExecutor
     *
     * @param callable the callable which should be executed.
     */
    public <T> ListenableFuture<T> execute(Callable<T> callable) {
        return listeningExecutor.submit(callable);
    }

    /**
     * Shut down the pool and all its contained runnables, use with caution!
     */
    public void shutDownPool() {
        synchronized (lock) {
            // This interrupts running workers and makes later execute() calls on this pool throw.
            // The listening executor is not affected.
            executor.shutdownNow();
        }
    }

    /**
     * Starts all runnables that are not running yet
     */
    public void start() {
        synchronized (lock) {
            for (AnylineWorkerRunnable runnable : runnables.values()) {
                // Only workers whose isRunning is false are submitted, unlike startById().
                if (!runnable.isRunning) {
                    runnable.stopped = false;
                    executor.execute(runnable);
                }
            }
        }
    }

    /**
     * Signals all running runnables to stop
     */
    public void stop() {
        synchronized (lock) {
            for (AnylineWorkerRunnable runnable : runnables.values()) {
                if (runnable.isRunning) {
                    // Workers stop only when they read this flag themselves.
                    runnable.stopped = true;
                }
            }
        }
    }

    public void stopById(String id) {
        synchronized (lock) {
            AnylineWorkerRunnable runnable = runnables.get(id);
            if (runnable != null) {
                runnable.stopped = true;
            }
        }
    }

    /**
     * This locks on the instance, not on lock, so it does not exclude the locked methods.
     */
    public synchronized void execute(Runnable runnable) {
        listeningExecutor.execute(runnable);
    }

    /**
     * Shuts down the listening executor
     */
    public void cancel() {
        // Tasks already queued still run; new submissions are rejected after this.
        listeningExecutor.shutdown();
    }
}
