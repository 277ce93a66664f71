// Stand-in for the event transport library's event store.
package persistence;

public interface EventStore extends c7.d {
}
