// Stand-in for the Kotlin runtime's object reference cell.
package refs;

public class Ref {
    public Object element;
}
