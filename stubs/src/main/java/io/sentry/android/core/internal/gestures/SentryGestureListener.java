// Stand-in for the crash reporter's gesture tracker.
package io.sentry.android.core.internal.gestures;

import io.sentry.IScope;

public class SentryGestureListener {
    public volatile IScope scope;

    // Scope callback: keeps the scope the tracker was configured with.
    public static void setScope(SentryGestureListener listener, IScope scope) {
        listener.scope = scope;
    }
}
