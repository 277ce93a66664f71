// Stand-in for a Kotlin runtime reference cell (the Flutter replay recorder's callback).
package te;

public class q_2 {
    public volatile Object element;
}
