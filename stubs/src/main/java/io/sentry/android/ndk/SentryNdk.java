// Stand-in for the crash reporter's native layer (there are no native libraries to load here).
package io.sentry.android.ndk;

import java.util.concurrent.CountDownLatch;

public final class SentryNdk {
    /** Released once the native libraries are loaded. */
    public static final CountDownLatch loadLibraryLatch = new CountDownLatch(1);

    // The loading step: nothing to load, so it only releases those waiting for it.
    public static void loadNativeLibraries() {
        loadLibraryLatch.countDown();
    }
}
