// Stand-in for the crash reporter's replay recording list.
package io.sentry.android.replay.util;

import io.sentry.ReplayRecording;
import io.sentry.android.replay.ReplayCache;

import java.util.ArrayList;
import java.util.LinkedList;

public class PersistableLinkedList extends LinkedList<ReplayRecording> {
    // Persist step after the recording was added: the cache gets the list's current contents.
    public static void persist(PersistableLinkedList list, ReplayRecording recording, ReplayCache cache) {
        ArrayList<ReplayRecording> copy;
        synchronized (list) {
            copy = new ArrayList<>(list);
        }
        cache.persistRecordings(copy);
    }
}
