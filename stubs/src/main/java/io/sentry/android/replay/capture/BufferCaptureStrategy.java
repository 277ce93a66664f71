// Stand-in for the crash reporter's replay buffer mode.
package io.sentry.android.replay.capture;

import io.sentry.IScope;
import io.sentry.protocol.SentryId;

import java.io.File;

public class BufferCaptureStrategy {
    public volatile SentryId currentReplayId = new SentryId();

    // Buffer-file cleanup.
    public static void deleteBufferFile(File file, BufferCaptureStrategy strategy) {
        file.delete();
    }

    // Scope callback: the scope takes this strategy's replay id.
    public static void applyReplayId(BufferCaptureStrategy strategy, IScope scope) {
        scope.setReplayId(strategy.currentReplayId);
    }
}
