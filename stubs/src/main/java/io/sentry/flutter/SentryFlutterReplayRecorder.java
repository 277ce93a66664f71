// Stand-in for the crash reporter's Flutter replay recorder.
package io.sentry.flutter;

import io.sentry.IScope;

public class SentryFlutterReplayRecorder {
    // Scope callback: the recorder's reference cell receives the scope's replay id.
    public static void readReplayId(kotlin.jvm.internal.Ref.ObjectRef ref, IScope scope) {
        ref.element = scope.getReplayId();
    }
}
