// Stand-in for the event transport library's synchronization guard.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    Object runCriticalSection(CriticalSection section);

    // Stand-in for the event transport library's critical section.
    interface CriticalSection {
        Object execute();
    }
}
