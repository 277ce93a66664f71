// Stand-in for the crash reporter's replay cache (kept in memory).
package io.sentry.android.replay;

import io.sentry.ReplayRecording;

import java.util.ArrayList;
import java.util.List;

public class ReplayCache {
    public final List<ReplayRecording> recordings = new ArrayList<>();

    public synchronized void persistRecordings(List<ReplayRecording> list) {
        recordings.clear();
        recordings.addAll(list);
    }
}
