/*
 * Supplies the dispatchers and locks used elsewhere: the main dispatcher, a dispatcher over
 * AsyncTask's shared pool, a new fixed-size pool on request, and new reentrant locks. It also
 * reports whether the calling thread is the main thread. A flag records that a JVM shutdown hook
 * has run.
 */
package app.platform;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;

import app.data.convert.SceneLock;
import app.data.convert.TimeProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

public final class CoroutineThreads implements TimeProvider {
    public final CoroutineDispatcher sharedDispatcher;
    public final CoroutineDispatcher poolDispatcher;

    /**
     * Set to true only by the shutdown hook registered in the constructor; isValid returns it
     * unchanged.
     */
    public boolean shutdownRequested;

    @Override
    public boolean isClosed() {
        boolean onMainThread;
        // On API 23 and above Looper.isCurrentThread answers directly. Older versions compare the
        // current thread with the main looper's thread.
        if (Build.VERSION.SDK_INT >= 23) {
            Looper mainLooper = Looper.getMainLooper();
            Intrinsics.checkNotNullExpressionValue(mainLooper, "Looper.getMainLooper()");
            onMainThread = mainLooper.isCurrentThread();
        } else {
            Thread thread = Thread.currentThread();
            Looper mainLooper = Looper.getMainLooper();
            Intrinsics.checkNotNullExpressionValue(mainLooper, "Looper.getMainLooper()");
            onMainThread = thread == mainLooper.getThread();
        }

        return onMainThread;
    }

    @Override
    public boolean isValid() {
        return this.shutdownRequested;
    }

    @Override
    public CoroutineDispatcher getBegin() {
        return this.sharedDispatcher;
    }

    @Override
    public CoroutineDispatcher getEnd() {
        return this.poolDispatcher;
    }

    /**
     * A SceneLock that delegates to one ReentrantLock, so the same thread may lock again. Each
     * lock call needs a matching unlock.
     */
    public static final class ReentrantGuard implements SceneLock {
        public final ReentrantLock reentrantLock = new ReentrantLock();

        @Override
        public void lock() {
            this.reentrantLock.lock();
        }

        @Override
        public void unlock() {
            this.reentrantLock.unlock();
        }
    }

    @Override
    public SceneLock getFormat() {
        // Each call returns a new lock, so two callers lock together only if they share the same
        // instance.
        return new ReentrantGuard();
    }

    @Override
    public CoroutineDispatcher getAt(int numThreads) {
        // Every call creates a new pool of numThreads threads. Executors.newFixedThreadPool throws
        // IllegalArgumentException when numThreads is zero or negative.
        ExecutorService service = Executors.newFixedThreadPool(numThreads);
        Intrinsics.checkNotNullExpressionValue(service, "Executors.newFixedThreadPool(numThreads)");
        return ExecutorsKt.from(service);
    }

    public CoroutineThreads() {
        // The hook runs on its own thread at JVM shutdown and only flips the flag.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                shutdownRequested = true;
            }
        });
        Executor it = AsyncTask.THREAD_POOL_EXECUTOR;
        Intrinsics.checkNotNullExpressionValue(it, "AsyncTask.THREAD_POOL_EXECUTOR");
        this.poolDispatcher = ExecutorsKt.from(it);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // getBegin returns the main dispatcher; getEnd returns the AsyncTask pool dispatcher.
        this.sharedDispatcher = Dispatchers.getMain();
    }
}
