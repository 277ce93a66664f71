// Stand-in for the event transport library's event store role.
package c7;

public interface d {
}
