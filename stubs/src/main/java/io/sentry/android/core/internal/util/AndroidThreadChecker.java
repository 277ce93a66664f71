// Stand-in for the crash reporter's main-thread checker.
package io.sentry.android.core.internal.util;

public final class AndroidThreadChecker {
    public static volatile long mainThreadId = -1;

    // Records the calling thread as the main thread.
    public static void setMainThread() {
        mainThreadId = Thread.currentThread().getId();
    }
}
