// Stand-in for the crash reporter's replay session mode.
package io.sentry.android.replay.capture;

import io.sentry.IScope;
import io.sentry.protocol.SentryId;

public class SessionCaptureStrategy {
    public volatile SentryId currentReplayId = new SentryId();

    // Scope callback: the scope takes this session's replay id.
    public static void applyReplayId(SessionCaptureStrategy strategy, IScope scope) {
        scope.setReplayId(strategy.currentReplayId);
    }
}
