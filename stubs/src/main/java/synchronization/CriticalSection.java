// Stand-in for the event transport library's critical section.
package synchronization;

public interface CriticalSection {
    Object execute();
}
