// Stand-in for the camera library's deferrable surface.
package androidx.camera.core.impl;

import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicInteger;

public class DeferrableSurface {
    public static final AtomicInteger activeCount = new AtomicInteger();
    public static final AtomicInteger totalCount = new AtomicInteger();
    public final Object lock = new Object();
    public boolean closed;
    public int useCount;
    /** Completed when the surface is terminated. */
    public final CallbackToFutureAdapter.Completer terminationFuture = new CallbackToFutureAdapter.Completer();

    /**
     * These counts rise on every construction here; the library counts only while debug logging is
     * on.
     */
    public DeferrableSurface() {
        activeCount.incrementAndGet();
        totalCount.incrementAndGet();
    }

    public void log(String message, int active, int total) {
        Log.d("DeferrableSurface", message + " [active " + active + ", total " + total + "] " + this);
    }
}
