// Stand-in for the crash reporter's Flutter replay recorder.
package io.sentry.flutter;

import io.sentry.IScope;

import kotlin.jvm.internal.Ref;

public class SentryFlutterReplayRecorder {
    // Scope callback: the recorder's reference cell receives the scope's replay id.
    public static void readReplayId(Ref.ObjectRef ref, IScope scope) {
        ref.element = scope.getReplayId();
    }
}
