// Stand-in for the event transport library's synchronization guard.
package synchronization;

public interface SynchronizationGuard {
    Object runCriticalSection(CriticalSection section);
}
