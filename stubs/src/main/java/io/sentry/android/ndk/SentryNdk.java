// Stand-in for the crash reporter's native layer.
package io.sentry.android.ndk;

import java.util.concurrent.atomic.AtomicInteger;

public final class SentryNdk {
    public static final AtomicInteger runs = new AtomicInteger();

    // One native step; the count tells how often it ran.
    public static void a() {
        runs.incrementAndGet();
    }
}
