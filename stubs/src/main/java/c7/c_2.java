// Stand-in for the event transport library's client-metrics store role.
package c7;

public interface c_2 {
}
