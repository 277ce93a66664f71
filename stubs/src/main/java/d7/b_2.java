// Stand-in for the event transport library's store critical section.
package d7;

public interface b_2 extends synchronization.CriticalSection {
    Object g();

    @Override
    default Object execute() {
        return g();
    }
}
