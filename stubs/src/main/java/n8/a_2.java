// Stand-in for the task library's continuation.
package n8;

public interface a_2 {
    Object e(h_2 task);
}
