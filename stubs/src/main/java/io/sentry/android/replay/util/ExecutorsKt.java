// Stand-in for the crash reporter's replay executor helpers.
package io.sentry.android.replay.util;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public final class ExecutorsKt {
    // Runs the task; a Throwable is logged through the options' logger under the task name.
    public static void runSafely(Runnable task, SentryOptions options, String name) {
        try {
            task.run();
        } catch (Throwable e) {
            options.getLogger().log(SentryLevel.ERROR, e, "Failed to execute task " + name);
        }
    }
}
