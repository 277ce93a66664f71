// Stand-in for the event transport library's payload transformer.
package s6;

public interface e_2 {
    Object apply(Object obj);
}
